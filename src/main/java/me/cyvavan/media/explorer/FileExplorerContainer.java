/*
 * Builds the tabbed launcher in a fixed order inside onCreate. It returns early to InitActivity
 * when the native decoders are missing. Otherwise it restores the last tab, links the tabs and the
 * pager, runs the once-per-version and licence dialogs, and binds to RemoteVPlayerService through
 * a Messenger. The three tab fragments are held in fields filled by the static setters and by
 * onAttachFragment, and getFragment maps a pager position to one of them. Back presses go to
 * currentFragment first, and onDestroy undoes the root-folder watch and the service binding, each
 * behind its own guard.
 */
package me.cyvavan.media.explorer;

import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.yixia.zi.preference.APreference;

import io.vov.vitamio.MediaScannerConnection;
import io.vov.vitamio.VitamioInstaller;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.helper.FileObserverScan;
import me.cyvavan.media.explorer.helper.StreamsBackupHelper;
import me.cyvavan.vitamio.InitActivity;
import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.UpdateService;
import me.cyvavan.vplayer.VPlayerLicense;
import me.cyvavan.vplayer.plug.PluginsActivity;
import me.cyvavan.vplayer.settings.VP;
import me.cyvavan.vplayer.settings.VPreferenceActivity;
import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.ExplorerPageChangeListener;
import unnamed.ExplorerPagerAdapter;
import unnamed.MediaScanCompletedListener;
import unnamed.PlayerMessageHandler;
import unnamed.PlayerServiceConnection;

/**
 * The launcher: media folders, stream groups and files as action-bar tabs over a ViewPager,
 * reopened on the last tab. Before that it sends a first start through InitActivity, checks the
 * licence, shows the new-version dialog once per version, starts the update check and links to the
 * remote player service.
 */
public class FileExplorerContainer extends BaseActivity implements ActionBar.TabListener {
	/**
	 * Log tag for the service binding and messaging lines below.
	 */
	private static final String TAG = "VPlayer[Explorer]";

	/**
	 * Preferences private to this activity (Activity.getPreferences), holding the last tab and the
	 * last version that showed the new-feature dialog.
	 */
	private SharedPreferences preferences;
	private ViewPager pager;
	/**
	 * Receives back presses first; it may be null, which onBackPressed allows for.
	 */
	private BaseFragment currentFragment;
	private FragmentMediaFolder mediaFolderFragment;
	private FragmentStreamFolder streamFolderFragment;
	private FragmentFile fileFragment;
	/**
	 * Stays null when automatic scanning is off, which is why onDestroy checks it.
	 */
	private FileObserverScan rootObserver;

	/**
	 * Set from bindService's result and cleared in onDestroy (setServiceBound can also change it);
	 * it guards unbindService, which Android rejects for a connection it does not hold.
	 */
	private boolean serviceBound;
	private Messenger serviceMessenger;
	/**
	 * One reply Messenger for the activity's lifetime; onDestroy puts it in replyTo of the
	 * unregister message.
	 */
	private final Messenger replyMessenger = new Messenger(new PlayerMessageHandler());
	/**
	 * The same ServiceConnection instance goes to bindService and unbindService, since Android
	 * matches the unbind by this object.
	 */
	private final ServiceConnection serviceConnection = new PlayerServiceConnection(this);

	/**
	 * The static get/set pairs give code outside this class access to private fields, and each
	 * setter returns what it stored. Within this class serviceMessenger is written only through
	 * setServiceMessenger, so it stays null until that is called.
	 */
	public static BaseFragment setCurrentFragment(FileExplorerContainer container, BaseFragment fragment) {
		container.currentFragment = fragment;
		return fragment;
	}

	/**
	 * Position 0 is media folders, 1 stream groups and 2 files; any other position gives null, and
	 * so does a page whose fragment field is still unset.
	 */
	public static BaseFragment getFragment(FileExplorerContainer container, int position) {
		switch (position) {
			case 0:
				return container.mediaFolderFragment;
			case 1:
				return container.streamFolderFragment;
			case 2:
				return container.fileFragment;
			default:
				return null;
		}
	}

	public static SharedPreferences getPreferences(FileExplorerContainer container) {
		return container.preferences;
	}

	public static ViewPager getPager(FileExplorerContainer container) {
		return container.pager;
	}

	public static FragmentMediaFolder setMediaFolderFragment(FileExplorerContainer container, FragmentMediaFolder fragment) {
		container.mediaFolderFragment = fragment;
		return fragment;
	}

	public static FragmentMediaFolder getMediaFolderFragment(FileExplorerContainer container) {
		return container.mediaFolderFragment;
	}

	public static FragmentStreamFolder setStreamFolderFragment(FileExplorerContainer container, FragmentStreamFolder fragment) {
		container.streamFolderFragment = fragment;
		return fragment;
	}

	public static FragmentStreamFolder getStreamFolderFragment(FileExplorerContainer container) {
		return container.streamFolderFragment;
	}

	public static FragmentFile setFileFragment(FileExplorerContainer container, FragmentFile fragment) {
		container.fileFragment = fragment;
		return fragment;
	}

	public static FragmentFile getFileFragment(FileExplorerContainer container) {
		return container.fileFragment;
	}

	public static Messenger setServiceMessenger(FileExplorerContainer container, Messenger messenger) {
		container.serviceMessenger = messenger;
		return messenger;
	}

	public static Messenger getServiceMessenger(FileExplorerContainer container) {
		return container.serviceMessenger;
	}

	public static Messenger getReplyMessenger(FileExplorerContainer container) {
		return container.replyMessenger;
	}

	public static boolean setServiceBound(FileExplorerContainer container, boolean bound) {
		container.serviceBound = bound;
		return bound;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A first start sets up the decoders in InitActivity, which then starts this screen again.
		if (!VitamioInstaller.isNativeLibsInited(this)) {
			Intent intent = new Intent(this, InitActivity.class);
			// The launch intent's data is passed along, together with this screen's package and
			// class names.
			intent.setData(getIntent().getData());
			intent.putExtra("package", getPackageName());
			intent.putExtra("className", FileExplorerContainer.class.getName());
			startActivity(intent);
			finish();
			// Returning before setContentView skips everything below; onDestroy still runs and
			// finds rootObserver null and serviceBound false, so both of its steps are skipped.
			return;
		}
		setContentView(R.layout.file_explorer_container);
		// The int argument selects Activity.getPreferences, not the static
		// getPreferences(FileExplorerContainer) overload above.
		preferences = getPreferences(MODE_PRIVATE);
		// Defaults to 0, the media folders tab, when nothing is stored.
		int lastTab = preferences.getInt("last_tab", 0);
		// May be null here, because the pager has not made its pages yet unless onAttachFragment
		// already received restored ones.
		currentFragment = getFragment(this, lastTab);

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ExplorerPagerAdapter(this, getSupportFragmentManager()));
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		for (String title : getResources().getStringArray(R.array.navigation_tabs))
			actionBar.addTab(actionBar.newTab().setText(title).setTabListener(this));
		// The listener is set before setCurrentItem, so a move to a restored tab other than 0 is
		// reported to it; for tab 0 the pager does not move.
		pager.setOnPageChangeListener(new ExplorerPageChangeListener(this));
		pager.setCurrentItem(lastTab);

		String version = getString(R.string.version_name);
		// A null stored value also differs, so a first install shows the dialog. The new version
		// is written before showing, so a restart does not show it again.
		if (!version.equals(preferences.getString("VPLAYER_VERSION", null))) {
			preferences.edit().putString("VPLAYER_VERSION", version).commit();
			// showDialog goes through onCreateDialog below with this id.
			showDialog(FileExplorer.DIALOG_NEW_FEATURE);
		}
		if (!VPlayerLicense.checkValid(this))
			showDialog(VPlayerLicense.DIALOG_INVALID);

		// Only on a fresh start: a recreation, for example after rotation, has saved state and
		// skips the update check.
		if (savedInstanceState == null)
			startService(new Intent(this, UpdateService.class));
		// BIND_AUTO_CREATE creates the service if it is not running. The result is kept so that
		// onDestroy unbinds only a link that was made.
		serviceBound = bindService(new Intent(this, RemoteVPlayerService.class), serviceConnection, BIND_AUTO_CREATE);
		Log.i(TAG, "RemoteVPlayerService bind");

		// Nothing else fills the media library: the root folder is scanned at start and watched.
		APreference preference = new APreference(this);
		// Defaults to true, so without a stored choice both the scan and the watch happen.
		if (preference.getBoolean(VP.SCANNER_AUTOMATIC, true)) {
			String root = preference.getString(VP.ROOT_FOLDER, VP.DEFAULT_ROOT_FOLDER);
			// Like the update check, the full scan runs once per fresh start, while the observer
			// below is created on every onCreate.
			if (savedInstanceState == null)
				MediaScannerConnection.scanDirectory(this, root, new MediaScanCompletedListener());
			// Reacts to a file that was written and closed, or moved into the watched path;
			// onDestroy stops it.
			rootObserver = new FileObserverScan(getApplicationContext(), root, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO);
			rootObserver.startWatching();
		}
	}

	/** Pages restored after a restart come back without ExplorerPagerAdapter.getItem. */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Any other fragment type leaves the three fields as they are.
		if (fragment instanceof FragmentMediaFolder)
			mediaFolderFragment = (FragmentMediaFolder) fragment;
		else if (fragment instanceof FragmentStreamFolder)
			streamFolderFragment = (FragmentStreamFolder) fragment;
		else if (fragment instanceof FragmentFile)
			fileFragment = (FragmentFile) fragment;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs: Android calls this the first time an id is shown and reuses the result
		// afterwards.
		switch (id) {
			case VPlayerLicense.DIALOG_INVALID:
				return VPlayerLicense.createInvalidDialog(this);
			case FileExplorer.DIALOG_NEW_FEATURE:
				// The new-feature dialog also comes from VPlayerLicense, although its id is
				// FileExplorer's.
				return VPlayerLicense.createNewFeatureDialog(this);
			default:
				return super.onCreateDialog(id);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_explorer, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_preferences:
				startActivity(new Intent(this, VPreferenceActivity.class));
				return true;
			case R.id.menu_plugins:
				startActivity(new Intent(this, PluginsActivity.class));
				return true;
			case R.id.menu_backup:
				StreamsBackupHelper.backup(this);
				return true;
			case R.id.menu_restore:
				StreamsBackupHelper.restore(this);
				return true;
			case R.id.menu_quit:
				// MSG_KILL_PROCESS stops the player service and ends its process.
				if (serviceMessenger != null)
					try {
						serviceMessenger.send(Message.obtain(null, RemoteVPlayerService.MSG_KILL_PROCESS));
					} catch (RemoteException e) {
						Log.e(TAG, "quit", e);
					}
				// finish runs whether or not the kill message went out; the unbind happens later,
				// in onDestroy.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment gets the press first and returns true when it handled it; a null fragment
		// or false lets the activity go back.
		if (currentFragment == null || !currentFragment.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when automatic scanning is off or onCreate returned early.
		if (rootObserver != null)
			rootObserver.stopWatching();
		if (serviceBound) {
			if (serviceMessenger != null)
				try {
					// Sent before unbindService, while serviceMessenger still reaches the service,
					// with replyTo carrying the reply Messenger.
					Message msg = Message.obtain(null, RemoteVPlayerService.MSG_UNREGISTER_CLIENT);
					msg.replyTo = replyMessenger;
					serviceMessenger.send(msg);
				} catch (RemoteException e) {
					Log.e(TAG, "unregister", e);
				}
			unbindService(serviceConnection);
			serviceBound = false;
			Log.i(TAG, "RemoteVPlayerService unbind");
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab's position is used as the pager position directly, so tab order and page order
		// must agree.
		pager.setCurrentItem(tab.getPosition());
	}

	/**
	 * Leaving a tab needs no work.
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	/**
	 * Tapping the current tab again does nothing.
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
