/*
 * When the dialog is confirmed, deletes the chosen stream entries one by one, by id.
 */
package unnamed;

import android.content.DialogInterface;

import com.yixia.zi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

import me.cyvavan.media.explorer.FragmentStreamFolder;

public final class StreamFolderDeleteListener implements DialogInterface.OnClickListener {
    private FragmentStreamFolder folder;
    /**
     * Each element must be a Long, or the cast throws.
     */
    private ArrayList ids;

    public StreamFolderDeleteListener(FragmentStreamFolder folder, ArrayList ids) {
        this.folder = folder;
        this.ids = ids;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Iterator iterator = this.ids.iterator();
            while (iterator.hasNext()) {
                FragmentStreamFolder.deleteItem(this.folder, (Long) iterator.next());
            }
        } catch (Exception e) {
            ToastHelper.showToast(this.folder.getActivity(), 2131296319);
        }
    }
}
