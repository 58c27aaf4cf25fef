package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.cyvavan.vplayer.plug.PluginsActivity;

/**
 * Rescans the plugins whenever a package is installed or removed.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
	private PluginsActivity activity;

	public PackageChangeReceiver(PluginsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PluginsActivity.refresh(activity);
	}
}
