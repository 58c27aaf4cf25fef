/*
 * Saves an edited entry when its dialog button is pressed. The title, the _data text and the group
 * id picked in the spinner are written to the row at uri, and then the dialog closes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import me.cyvavan.media.explorer.base.BaseFragment.Group;

public final class FolderEditDialogListener implements DialogInterface.OnClickListener {
    private EditText contentBox;
    /**
     * Must list groups in the same order as the spinner items, because the selected position
     * indexes this list.
     */
    private ArrayList groups;
    private ContentResolver resolver;
    private Spinner spinner;
    private EditText titleBox;
    private Uri uri;

    public FolderEditDialogListener(EditText titleBox, EditText contentBox, Spinner spinner, ArrayList groups, ContentResolver resolver, Uri uri) {
        this.titleBox = titleBox;
        this.contentBox = contentBox;
        this.spinner = spinner;
        this.groups = groups;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ContentValues values = new ContentValues();
        values.put("title", this.titleBox.getText().toString());
        values.put("_data", this.contentBox.getText().toString());

        int position = spinner.getSelectedItemPosition();
        // With no selection the spinner reports a negative position and the entry goes to group 0.
        // Position 2 would store the id of groups.get(2).
        int groupId = position >= 0 ? ((Group) groups.get(position)).id : 0;
        values.put("parent_id", groupId);
        // The where clause and selection arguments are null, so the update is bounded only by uri.
        resolver.update(this.uri, values, null, null);
        dialog.dismiss();
    }
}
