/*
 * Builds the plugin list progressively. onPreExecute attaches a fresh adapter and shows the
 * loading view. The background pass then publishes each installed package whose name starts with
 * one of two prefixes, and afterwards each catalogue app from AppAPI whose package was not found
 * installed. Each published item is added on the UI thread, and the first one swaps the loading
 * view for the list. onPostExecute shows the list either way and may show the empty notice.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;

import com.yixia.zi.utils.Log;

import java.util.ArrayList;
import java.util.List;

import me.cyvavan.media.explorer.model.PluginsItem;
import me.cyvavan.vplayer.api.AppAPI;
import me.cyvavan.vplayer.api.model.App;
import me.cyvavan.vplayer.plug.PluginsActivity;

public final class PluginScanTask extends AsyncTask<Void, PluginsItem, Void> {

	public PluginScanTask(PluginsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return scanPlugins();
	}
	
	@Override
	protected void onPostExecute(Void result) {
		activity.mListLoading.setVisibility(View.GONE);
		PluginsActivity.getListView(activity).setVisibility(View.VISIBLE);
		PluginsActivity.getListView(activity).scheduleLayoutAnimation();
		
		// display a empty notice
		if ( adapter.getCount() <= 3 ) {
			PluginsActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onProgressUpdate(PluginsItem... values) {
		super.onProgressUpdate(values);
		// Only the first update switches from the loading view to the list, so items appear while
		// the scan is still running. Later updates skip this step.
		if ( activity.mListLoading.getVisibility() != View.GONE) {
			activity.mListLoading.setVisibility(View.GONE);
			PluginsActivity.getListView(activity).setVisibility(View.VISIBLE);
		}
		// Every publishProgress call passes exactly one item, so only values[0] is read.
		adapter.add(values[0]);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPreExecute() {
		// A new adapter is made on each run and stored on the activity before the list view takes
		// it. This must happen here, on the UI thread, before any onProgressUpdate uses the field.
		PluginsActivity.setAdapter(activity, adapter = new PluginListAdapter(activity));
		PluginsActivity.getListView(activity).setAdapter(PluginsActivity.getAdapter(activity));
		activity.mListLoading.setVisibility(View.VISIBLE);
		PluginsActivity.getListView(activity).setVisibility(View.GONE);
		PluginsActivity.getAdapter(activity).clear();
	}
	
	private Void scanPlugins() {
		ArrayList<String> installed = new ArrayList<String>();
		
		try {
			PackageManager pm = activity.getPackageManager();
			// try all the packages installed in the device
			for (PackageInfo pkg : pm.getInstalledPackages(0)) {
				// get our plugins we have made
				if ( !pkg.packageName.startsWith("me.cyvavan.vplayer.t.plugs") && !pkg.packageName.startsWith("com.yixia.microvideo") ) {
					// Packages without either prefix are skipped.
					continue;
				}
				
				// restore the plugin info from the package info
				PluginsItem item = new PluginsItem();
				item.package_name = pkg.packageName;
				CharSequence title = pm.getApplicationLabel(pkg.applicationInfo);
				// A null label becomes an empty title.
				item.title = title == null ? "" : title.toString();
				item.installed = true;
				item.app_icon = pkg.applicationInfo.loadIcon(pm); 
				CharSequence desc = pkg.applicationInfo.loadDescription(activity.getPackageManager());
				item.description = desc == null ? "" : desc.toString();
				// The package name is recorded so the catalogue pass skips the same plugin. For
				// example, a catalogue app whose getPkg equals an installed name is not listed
				// twice.
				installed.add(item.package_name);
				publishProgress(item);
			}
		} catch ( Exception e ) {
			// Any failure while reading packages is only logged. Items already published stay in
			// the list, and the catalogue pass still runs.
			Log.e("doInBackground", e);
		}

		// The catalogue is fetched here on the background thread, after all installed items have
		// been published.
		AppAPI api = new AppAPI(activity);
		List<App> apps = api.getApps();
		for ( App app : apps ){
			if (!installed.contains(app.getPkg())) {
				PluginsItem item = new PluginsItem();
				item.package_name = app.getPkg();
				item.icon = app.getIcon();
				item.app_icon = null;
				item.description = app.getDescription();
				item.title = app.getTitle();
				item.uri = app.getUri();
				item.installed = false;
				publishProgress(item);
			}
		}
		
		// Void result, so null.
		return null;
	}
	
	private PluginsActivity activity;
	private PluginListAdapter adapter;
}
