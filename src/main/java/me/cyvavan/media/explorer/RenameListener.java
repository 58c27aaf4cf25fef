/*
 * Renames the explorer's selected file to the text in the dialog's field when the button is
 * pressed.
 */
package me.cyvavan.media.explorer;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Renames the selected file to the entered name.
 */
final class RenameListener implements DialogInterface.OnClickListener {
    private FileExplorer explorer;
    private EditText name;

    RenameListener(FileExplorer explorer, EditText name) {
        this.explorer = explorer;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text goes over as typed, neither trimmed nor checked for being empty.
        explorer.renameFile(explorer.selectedFile, name.getText().toString());
    }
}
