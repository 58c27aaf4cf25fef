/*
 * Acts on the confirm button of a plugin dialog. An installed plugin gets the system uninstall
 * screen, through ACTION_DELETE on a package: URI. Any other plugin's uri is opened with
 * ACTION_VIEW.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import me.cyvavan.zi.widget.dialog.CommonAlertDialog;

import me.cyvavan.media.explorer.model.PluginsItem;
import me.cyvavan.vplayer.plug.PluginsActivity;

/**
 * Click handler, the action for downloading/deleting plugins
 */
public final class PluginActionClickListener implements
		CommonAlertDialog.OnDialogItemClick {

	public PluginActionClickListener(PluginsActivity activity, PluginsItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onConfirmClick(View v) {
		// PluginScanTask sets installed to true for packages found on the device and to false for
		// catalogue entries, which carry the uri.
		if (item.installed) {
			activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.package_name)));
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.uri)));
		}
	}
	
	private PluginsActivity activity;
	private PluginsItem item;

}
