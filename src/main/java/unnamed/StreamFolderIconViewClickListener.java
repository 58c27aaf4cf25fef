/*
 * Passes the FileExplorerItem tagged on a clicked icon view to the stream folder adapter's icon
 * click listener.
 */
package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.StreamFolderCursorAdapter;
import me.cyvavan.media.explorer.model.FileExplorerItem;

public final class StreamFolderIconViewClickListener implements View.OnClickListener {

	private StreamFolderCursorAdapter adapter;

	public StreamFolderIconViewClickListener(StreamFolderCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		FileExplorerItem item = (FileExplorerItem) view.getTag();
		// There is no null check here, so the adapter must have an icon click listener before
		// clicks arrive.
		StreamFolderCursorAdapter.getIconClickListener(adapter).onIconClick(
				item);
	}

}
