/*
 * Handles the result of the query for the selected stream entry. When rows are found, it builds a
 * playback url and starts the player; otherwise it shows a toast.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.ToastHelper;

import me.cyvavan.media.explorer.FragmentStreamFolder;

public final class StreamFolderQueryHandler extends AsyncQueryHandler {
    private FragmentStreamFolder folder;

    /**
     * Instantiates a new folder query handler.
     */
    public StreamFolderQueryHandler(FragmentStreamFolder folder,
                                    ContentResolver cr) {
        super(cr);
        this.folder = folder;
    }

    @Override
    protected final void onQueryComplete(int token, Object cookie, Cursor c) {
        try {
            // A null or empty cursor, or one that cannot move to its first row, stops here, and
            // the finally block still runs.
            if (c == null || c.getCount() == 0 || !c.moveToFirst()) {
                ToastHelper.showToast(FragmentStreamFolder.getHostContext(this.folder),
                        2131296316);
                return;
            }
            // The url is built from the selected item's id and name together with the cursor,
            // which is now on its first row. A null url starts nothing.
            String url = FragmentStreamFolder.getStreamUrl(
                    FragmentStreamFolder.getSelectedItem(this.folder)._id,
                    FragmentStreamFolder.getSelectedItem(this.folder).name, c);
            if (url != null)
                this.folder.startPlayer(url, true, 1);
        } finally {
            // Runs on every path, so the cursor is closed whether or not playback starts.
            IOUtils.closeSilently(c);
        }
    }
}
