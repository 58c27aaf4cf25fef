/*
 * On any button click, deletes every row under StreamProvider.CONTENT_URI, since a null selection
 * matches all rows, and then clears the whole given APreference store.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.yixia.zi.preference.APreference;

import me.cyvavan.media.provider.StreamProvider;

public final class ClearStreamCacheListener implements DialogInterface.OnClickListener {
	
	public ClearStreamCacheListener(Context context, APreference preferences) {
		this.context = context;
		this.preferences = preferences;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		context.getContentResolver()
			.delete(StreamProvider.CONTENT_URI, null, null);
		preferences.clear();
	}
	
	private Context context;
	private APreference preferences;

}
