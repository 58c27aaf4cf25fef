/*
 * Forces the folder fragment's loader with id 1 to reload whenever the observed content changes,
 * as long as the fragment is still attached to an activity.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.Loader;

import me.cyvavan.media.explorer.FragmentStreamFolder;

public final class FolderContentObserver extends ContentObserver {

	private FragmentStreamFolder folder;

	public FolderContentObserver(FragmentStreamFolder folder, Handler handler) {
		super(handler);
		this.folder = folder;
	}

	@Override
	public final void onChange(boolean selfChange) {
		// A null activity means the fragment is detached, so its loader manager is left alone.
		if (folder.getActivity() != null) {
			Loader<Cursor> loader = folder
					.getLoaderManager().getLoader(1);
			if (loader != null)
				loader.forceLoad();
		}
	}

}
