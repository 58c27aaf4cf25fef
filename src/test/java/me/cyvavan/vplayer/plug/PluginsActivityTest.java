/*
 * Checks with Robolectric that the plugins screen combines the server catalogue with plugins
 * installed on the device, and that it acts on taps. Setup gives the test server a two-entry
 * catalogue, installs one plugin with a launcher activity in the shadow package manager and makes
 * AsyncTask work run inline. The test then expects three rows with the installed plugin first. A
 * tap on that plugin's row must launch it, and a long press on a catalogue entry must show a
 * dialog whose OK button opens the entry's uri.
 */
package me.cyvavan.vplayer.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import me.cyvavan.vplayer.R;
import me.cyvavan.vplayer.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PluginsActivityTest {
	private static final String PLUGIN = "me.cyvavan.vplayer.t.plugs.subtitles";
	private ApiServer server;

	@Before
	public void serveCatalogueAndInstallPlugin() throws Exception {
		server = new ApiServer(RuntimeEnvironment.getApplication());
		// These two catalogue entries, together with the plugin installed below, make the three
		// rows the test expects.
		server.answers.put("/api/apps", "[{\"title\":\"Codec pack\",\"pkg\":\"me.cyvavan.vplayer.t.plugs.codec\","
				+ "\"uri\":\"market://details?id=me.cyvavan.vplayer.t.plugs.codec\",\"description\":\"More formats\"},"
				+ "{\"title\":\"Micro video\",\"pkg\":\"com.yixia.microvideo\",\"uri\":\"http://127.0.0.1/micro.apk\"}]");

		PackageInfo plugin = new PackageInfo();
		plugin.packageName = PLUGIN;
		plugin.applicationInfo = new ApplicationInfo();
		plugin.applicationInfo.packageName = PLUGIN;
		plugin.applicationInfo.nonLocalizedLabel = "Subtitles";
		// The plugin is installed in Robolectric's package manager with an activity that answers
		// MAIN/LAUNCHER, and a tap on its row must start that activity.
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.installPackage(plugin);
		ComponentName main = new ComponentName(PLUGIN, PLUGIN + ".Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, launcher);
		// AsyncTask work then runs on the posting thread, so the loading is done once the main
		// looper has been idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void listsPluginsLaunchesTheInstalledOneAndLongPressShowsOnlyTheDialog() {
		PluginsActivity activity = Robolectric.buildActivity(PluginsActivity.class).setup().get();
		// Lets the loading and any posted messages finish before the rows are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListView list = activity.findViewById(android.R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		// A removal and then an addition of the same package go through the screen's package
		// broadcasts. The count staying at three shows that the rescan rebuilds the list instead
		// of adding the plugin a second time.
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PLUGIN)));
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PLUGIN)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, list.getAdapter().getCount());

		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(PLUGIN + ".Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		View codec = list.getChildAt(1);
		// getTop is relative to the list, so x and y are the row's centre in the list's own
		// coordinates, which is the frame dispatchTouchEvent expects.
		float x = codec.getWidth() / 2f, y = codec.getTop() + codec.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Holding the finger down for a second, longer than the platform's long-press timeout,
		// turns the touch into a long press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// The long press must not also count as a click that starts something.
		assertNull(shadowOf(activity).getNextStartedActivity());

		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_ok).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The dialog's OK opens the long-pressed entry's catalogue uri as a VIEW intent.
		assertEquals("market://details?id=me.cyvavan.vplayer.t.plugs.codec", view.getDataString());
	}
}
