/*
 * Icon click handler that reads the clicked view's tag and hands it to the adapter's icon click
 * listener. Clicks are ignored when no listener is set.
 */
package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.MediaFolderCursorAdapter;

public final class FolderIconClickListener implements View.OnClickListener {

	private MediaFolderCursorAdapter adapter;

	public FolderIconClickListener(MediaFolderCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		if (MediaFolderCursorAdapter.getIconClickListener(adapter) != null) {
			// The tag must be a String, or this cast throws.
			String tag = (String) view.getTag();
			MediaFolderCursorAdapter.getIconClickListener(adapter).onIconClick(
					tag);
		}
	}

}
