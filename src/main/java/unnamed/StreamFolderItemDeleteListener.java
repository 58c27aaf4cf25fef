/*
 * On dialog confirmation, deletes the stream folder with the given id through
 * FragmentStreamFolder.deleteFolder. If that call throws, a cannot-delete toast is shown on the
 * fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.yixia.zi.utils.ToastHelper;

import me.cyvavan.media.explorer.FragmentStreamFolder;

public final class StreamFolderItemDeleteListener implements DialogInterface.OnClickListener {

	private FragmentStreamFolder folder;
	private long folderId;

	public StreamFolderItemDeleteListener(FragmentStreamFolder folder,
			long folderId) {
		this.folder = folder;
		this.folderId = folderId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		try {
			FragmentStreamFolder.deleteFolder(folder, folderId);
		} catch (Exception e) {
			ToastHelper.showToast(folder.getActivity(), R.string.media_cannot_deleted);
		}
	}

}
