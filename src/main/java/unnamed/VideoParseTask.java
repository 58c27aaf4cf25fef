/*
 * Resolves a page or media URI into a playable video in the background, then launches the player
 * activity with the result. The URI and a keep-open flag arrive as the two execute parameters and
 * are stored in fields so onPostExecute can reuse them. onPreExecute starts the loading animation.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.yixia.vparser.model.Video;
import com.yixia.zi.utils.Media;

import me.cyvavan.vplayer.VideoPlayActivity;

public final class VideoParseTask extends AsyncTask {
    private VideoPlayActivity activity;
    private Uri uri = null;
    private boolean keepOpen = false;

    public VideoParseTask(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    protected final Object doInBackground(Object... params) {
        Video video;
        String action = this.activity.getIntent().getAction();
        // params[0] must be a Uri and params[1] a Boolean, or the casts throw ClassCastException.
        this.uri = (Uri) params[0];
        this.keepOpen = ((Boolean) params[1]).booleanValue();
        // Shared media files are played directly, anything else goes through the parser
        if (Intent.ACTION_SEND.equals(action) && Media.isVideoOrAudio(this.uri.toString())) {
            video = new Video();
            video.videoUri = this.uri.toString();
        } else {
            // When the result is null or has no video URI, onPostExecute falls back to the
            // original URI.
            video = VideoPlayActivity.getParser(this.activity).parse(this.uri.toString());
        }
        return video;
    }

    protected final void onPostExecute(Object result) {
        Video video = (Video) result;
        String title;
        VideoPlayActivity.getVideoView(this.activity).setVisibility(View.GONE);
        String uri = this.uri.toString();
        // The "urlName" extra wins as display name. The parsed title is used only when that extra
        // is empty, and a null title becomes an empty name.
        String displayName = VideoPlayActivity.getLaunchIntent(this.activity).getStringExtra("urlName");
        int groupId = VideoPlayActivity.getLaunchIntent(this.activity).getIntExtra("groupId", 0);
        if (!(video == null || video.videoUri == null)) {
            uri = video.videoUri;
            if (TextUtils.isEmpty(displayName)) {
                title = video.title;
                if (title == null) {
                    title = "";
                }
                displayName = title;
            }
        }
        // The URL, name and group are saved as the last session only when the intent targets this
        // exact activity class and a nonzero group id was passed.
        if (this.activity.getIntent().getComponent().getClassName().equals(this.activity.getClass().getName()) && groupId != 0) {
            VideoPlayActivity.getSession(this.activity).put("LAST_URL", uri);
            VideoPlayActivity.getSession(this.activity).put("LAST_URL_NAME", displayName);
            VideoPlayActivity.getSession(this.activity).put("LAST_GROUP", groupId);
        }
        // Launches the player through an explicit component in another package, passing the group
        // id as parentId and the parsed HTTP headers when a result exists. Request code 1 lets
        // this activity receive the result.
        ComponentName componentName = new ComponentName("me.cyvavan.vplayer.t", "me.cyvavan.vplayer.VideoActivity");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setComponent(componentName);
        intent.putExtra("saveUri", true);
        intent.putExtra("parentId", groupId);
        if (video != null) {
            intent.putExtra("httpHeader", video.header);
        }
        intent.putExtra("displayName", displayName);
        this.activity.startActivityForResult(intent, 1);
        // When keepOpen is false the activity finishes right after launching; when it is
        // true the activity stays open.
        if (!this.keepOpen) {
            this.activity.finish();
        }
    }

    protected final void onPreExecute() {
        // Starts the loading animation on the UI thread before the background parse begins.
        VideoPlayActivity.getLoadingView(this.activity).startAnimation(AnimationUtils.loadAnimation(this.activity, 2130968590));
    }
}
