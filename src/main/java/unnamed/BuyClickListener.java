/*
 * Dialog button handler that starts the license purchase flow from the given activity, whichever
 * button index it is attached to.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import me.cyvavan.vplayer.VPlayerLicense;

public final class BuyClickListener implements DialogInterface.OnClickListener {
    private Activity activity;

    public BuyClickListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        VPlayerLicense.buy(this.activity);
    }
}
