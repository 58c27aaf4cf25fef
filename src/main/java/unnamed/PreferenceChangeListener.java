/*
 * On any preference change, posts message 5 to the video activity's handler, which PlayerHandler
 * answers by reapplying the activity's settings.
 */
package unnamed;

import com.yixia.zi.preference.APreference.OnPreferenceChangedListener;

import me.cyvavan.vplayer.VideoActivity;

public final class PreferenceChangeListener implements OnPreferenceChangedListener {
    private VideoActivity activity;

    public PreferenceChangeListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    public final void onPreferenceChanged() {
        VideoActivity.getHandler(this.activity).sendEmptyMessage(5);
    }
}
