/*
 * Icon click handler that passes the clicked view's tagged item to the media adapter's icon click
 * listener. It does nothing when no listener is registered.
 */
package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.MediaCursorAdapter;
import me.cyvavan.media.explorer.model.FileExplorerItem;

public final class MediaItemClickListener implements View.OnClickListener {

	private MediaCursorAdapter adapter;

	public MediaItemClickListener(MediaCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		if (MediaCursorAdapter.getIconClickListener(adapter) != null) {
			// The view must carry a FileExplorerItem tag, or this cast throws.
			FileExplorerItem item = (FileExplorerItem) view.getTag();
			MediaCursorAdapter.getIconClickListener(adapter).onIconClick(item);
		}

	}

}
