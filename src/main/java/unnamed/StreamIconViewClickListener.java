/*
 * Hands the FileExplorerItem tagged on a clicked view to the stream adapter's icon click listener.
 * That listener must be set, since it is called without a null check.
 */
package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.StreamCursorAdapter;
import me.cyvavan.media.explorer.model.FileExplorerItem;

public final class StreamIconViewClickListener implements View.OnClickListener {

	private StreamCursorAdapter adapter;

	public StreamIconViewClickListener(StreamCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		FileExplorerItem item = (FileExplorerItem) view.getTag();
		StreamCursorAdapter.getIconClickListener(adapter).onIconClick(item);
	}

}
