/*
 * Lists plugin items, launching an installed one's app by package name and otherwise offering an
 * install or uninstall dialog. onCreate wires the list and empty views and the click listeners,
 * registers a receiver for package add and remove broadcasts, and starts a PluginScanTask. The
 * static accessors hand the adapter, list view, empty view and a reload hook to the helper objects
 * built with this activity. The receiver registered in onCreate is released in onDestroy, so the
 * two calls must stay paired.
 */
package me.cyvavan.vplayer.plug;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yixia.zi.utils.IntentHelper;
import me.cyvavan.zi.widget.dialog.CommonAlertDialog;

import me.cyvavan.media.explorer.model.PluginsItem;
import me.cyvavan.vplayer.res.R;
import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.PackageChangeReceiver;
import unnamed.PluginActionClickListener;
import unnamed.PluginListAdapter;
import unnamed.PluginScanTask;

public class PluginsActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private PluginListAdapter adapter;
    private ListView listView;
    private View emptyView;
    public View mListLoading;

    /**
     * Built with this activity when the object is created, but it receives broadcasts only after
     * onCreate registers it.
     */
    private BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

    // Accessors used by the helper classes in the unnamed package.
    public static PluginListAdapter setAdapter(PluginsActivity activity, PluginListAdapter adapter) {
        // Returns the adapter it stored so a caller can assign it and use it in one expression.
        activity.adapter = adapter;
        return adapter;
    }

    public static void refresh(PluginsActivity activity) {
        // Each call starts a fresh scan task; nothing here cancels a scan still running.
        activity.loadPlugins();
    }

    public static PluginListAdapter getAdapter(PluginsActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(PluginsActivity activity) {
        return activity.listView;
    }

    public static View getEmptyView(PluginsActivity activity) {
        return activity.emptyView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903090);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.action_plug);

        listView = (ListView) findViewById(android.R.id.list);
        emptyView = findViewById(2131427493);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        mListLoading = findViewById(2131427456);

        IntentFilter intentFilter = new IntentFilter();
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        intentFilter.addDataScheme("package");
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        this.registerReceiver(packageReceiver, intentFilter);

        loadPlugins();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	// Portrait shows the empty view only when an adapter exists with three or fewer items: 2
    	// items shows it, while 4 leaves its visibility unchanged. Any other orientation hides it.
    	if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
    		if (adapter != null && adapter.getCount() <= 3) {
                emptyView.setVisibility(View.VISIBLE);
            }
    	} else {
    		emptyView.setVisibility(View.GONE);
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onCreate having registered it.
        this.unregisterReceiver(packageReceiver);
    }

    private void loadPlugins() {
        new PluginScanTask(this).execute();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The cast requires every adapter entry to be a PluginsItem.
        PluginsItem item = (PluginsItem) adapter.getItem(position);
        // A tap on an installed plugin launches it; a tap on any other item opens the dialog. A
        // long press opens the dialog for both.
        if (item.installed) {
            IntentHelper.startApkActivity(this, item.package_name);
        } else {
            showActionDialog(item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        showActionDialog((PluginsItem) adapter.getItem(position));
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    private void showActionDialog(PluginsItem item) {
        String installText = getString(R.string.plugins_install);
        String btn_install = null;
        // The positive button reads uninstall for installed items and install otherwise.
        // PluginActionClickListener gets the same item to act on.
        if (item.installed) {
            btn_install = getString(R.string.plugins_uninstall);
        } else {
            btn_install = installText;
        }
        String btn_cancel = getString(android.R.string.cancel);
        CommonAlertDialog dialog = new CommonAlertDialog(this, 2131361954, item.title, item.description,
                btn_install, btn_cancel, new PluginActionClickListener(this, item));
        dialog.show();
    }
}
