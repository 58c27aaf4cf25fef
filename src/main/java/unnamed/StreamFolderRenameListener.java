/*
 * Renames one stream entry, identified by itemId, to the trimmed name typed in the dialog.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import me.cyvavan.media.explorer.FragmentStreamFolder;
import me.cyvavan.media.provider.StreamProvider;

public final class StreamFolderRenameListener implements DialogInterface.OnClickListener {
    private FragmentStreamFolder folder;
    private long itemId;
    private EditText nameEdit;
    private String oldTitle;

    public StreamFolderRenameListener(FragmentStreamFolder folder, EditText nameEdit, String oldTitle, long itemId) {
        this.folder = folder;
        this.nameEdit = nameEdit;
        this.oldTitle = oldTitle;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String newName = this.nameEdit.getText().toString().trim();
        // Example: an old title "News" and the input " News " trim to the same text, so nothing
        // happens. An empty result is skipped too.
        if (!TextUtils.isEmpty(newName) && !newName.trim().equals(this.oldTitle)) {
            // Clashes are looked up under parent 0. A duplicate shows a toast with the name and
            // leaves the row unchanged.
            if (this.folder.checkNameExists(0, newName)) {
                this.folder.showToast(2131296327, newName);
                return;
            }
            ContentValues values = new ContentValues();
            values.put("title", newName);
            // Only the title column changes, on the single row at CONTENT_URI with itemId
            // appended.
            this.folder.getContentResolver().update(ContentUris.withAppendedId(StreamProvider.CONTENT_URI, this.itemId), values, null, null);
        }
    }
}
