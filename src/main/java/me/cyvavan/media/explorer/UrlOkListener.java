/*
 * Trims the address typed in the open-URL dialog, and when anything remains, saves it as the last
 * address and plays it.
 */
package me.cyvavan.media.explorer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Remembers the entered address and plays it; a blank one starts nothing.
 */
final class UrlOkListener implements DialogInterface.OnClickListener {
    private FileExplorer explorer;
    private EditText url;

    UrlOkListener(FileExplorer explorer, EditText url) {
        this.explorer = explorer;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String address = url.getText().toString().trim();
        // Input made only of spaces trims to empty, so nothing is saved or played.
        if (!TextUtils.isEmpty(address)) {
            explorer.saveLastUrl(address);
            explorer.playUrl(address);
        }
    }
}
