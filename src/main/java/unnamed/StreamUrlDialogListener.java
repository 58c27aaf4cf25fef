/*
 * Launches VideoPlayActivity for a stream address typed into a dialog, tagged with the chosen
 * group id, and then removes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import me.cyvavan.media.explorer.FragmentStreamFolder;
import me.cyvavan.media.explorer.base.BaseFragment.Group;
import me.cyvavan.vplayer.VideoPlayActivity;

/**
 * Opens the player for an entered stream. The url is read from urlEdit and the display name from
 * urlNameEdit.
 */
public final class StreamUrlDialogListener implements DialogInterface.OnClickListener {
    private FragmentStreamFolder folder;
    private Spinner groupSpinner;
    /**
     * Indexed by the spinner's selected position, so its order must match the spinner's items.
     */
    private ArrayList groups;
    private EditText urlEdit;
    private EditText urlNameEdit;

    public StreamUrlDialogListener(FragmentStreamFolder folder, EditText urlEdit, Spinner groupSpinner, ArrayList groups, EditText urlNameEdit) {
        this.folder = folder;
        this.urlEdit = urlEdit;
        this.groupSpinner = groupSpinner;
        this.groups = groups;
        this.urlNameEdit = urlNameEdit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String url = this.urlEdit.getText().toString().trim();
        // A blank address starts nothing, but the dialog is still removed below.
        if (!TextUtils.isEmpty(url)) {
            int position = this.groupSpinner.getSelectedItemPosition();
            // A negative position means nothing is selected, which gives group 0.
            int groupId = position >= 0 ? ((Group) this.groups.get(position)).id : 0;
            Intent intent = new Intent(this.folder.getActivity(), VideoPlayActivity.class);
            intent.setAction(Intent.ACTION_SEND);
            // The name is sent as typed, without trimming, unlike the address.
            intent.putExtra("urlName", this.urlNameEdit.getText().toString());
            intent.putExtra("groupId", groupId);
            // The trimmed address becomes the intent data; Uri.parse does not check its format.
            intent.setData(Uri.parse(url));
            this.folder.startActivity(intent);
        }
        // Runs on both paths, so the dialog is removed whether or not the player was started.
        this.folder.removeDialog(1);
    }
}
