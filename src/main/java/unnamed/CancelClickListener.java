/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
