/*
 * Creates a new top-level stream folder from the name typed in the dialog, after making sure the
 * root directory record exists.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.EditText;

import me.cyvavan.media.explorer.FragmentStreamFolder;
import me.cyvavan.media.explorer.helper.MediaHelper;
import me.cyvavan.media.provider.StreamProvider;

public final class StreamFolderCreateListener implements DialogInterface.OnClickListener {
    private FragmentStreamFolder folder;
    private EditText nameEdit;

    public StreamFolderCreateListener(FragmentStreamFolder folder, EditText nameEdit) {
        this.folder = folder;
        this.nameEdit = nameEdit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaHelper.checkRootDirectory(this.folder.getContentResolver(), FragmentStreamFolder.getHostContext(this.folder));
        String newName = this.nameEdit.getText().toString().trim();
        // Blank or whitespace-only names are dropped without any message.
        if (newName != null && !newName.trim().equals("")) {
            // Names are checked among entries with parent 0. A clash shows a toast with the name,
            // and nothing is inserted.
            if (this.folder.checkNameExists(0, newName)) {
                this.folder.showToast(2131296327, newName);
                return;
            }
            ContentValues values = new ContentValues();
            values.put("title", newName);
            // The new row is a directory at parent 0, with access count 0 and the current time in
            // milliseconds as its modification time.
            values.put("is_directory", "1");
            values.put("modify_time", System.currentTimeMillis());
            values.put("access_count", 0);
            values.put("parent_id", 0);
            this.folder.getActivity().getContentResolver().insert(StreamProvider.CONTENT_URI, values);
        }
    }
}
