/*
 * Drives FileExplorerContainer through Robolectric across several starts, checking what each start
 * does. The first start finishes and hands off to InitActivity, whose close button brings the
 * container back with three tabs; the tab last chosen comes back on the next start. With the
 * native libraries initialised, a start shows the new-feature dialog, and a start eight days later
 * shows the error dialog whose button opens a market page. The container's messages to
 * RemoteVPlayerService are recorded through a bound Messenger, from register through kill to
 * unregister, alongside the update check and the menu's activities.
 */
package me.cyvavan.media.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v7.app.ActionBar;

import io.vov.vitamio.VitamioConnection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.cyvavan.vitamio.InitActivity;
import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.UpdateService;
import me.cyvavan.vplayer.plug.PluginsActivity;
import me.cyvavan.vplayer.settings.VPreferenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerContainerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Copies of every message the bound service receives, in arrival order; the menu test reads
	 * them by index.
	 */
	private final List<Message> serviceMessages = new ArrayList<Message>();

	/** The remote player service, as a Messenger that records what it is sent. */
	@Before
	public void linkPlayerService() {
		Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain(msg) copies the message because the Looper recycles the original
				// after handleMessage returns, which would clear what and replyTo.
				serviceMessages.add(Message.obtain(msg));
			}
		});
		ComponentName name = new ComponentName(app, RemoteVPlayerService.class);
		// Any bindService for an intent naming RemoteVPlayerService now connects to this
		// Messenger's binder.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, service.getBinder());
	}

	private FileExplorerContainer start() {
		// setup runs create, start, postCreate, resume and visible, so each call returns a new,
		// fully started activity.
		return Robolectric.buildActivity(FileExplorerContainer.class).setup().get();
	}

	private CharSequence latestDialogTitle() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle();
	}

	@Test
	public void firstStartRunsInitThenShowsThreeTabsAndReopensOnTheLastOne() {
		FileExplorerContainer first = start();
		// On the first start the container finishes itself and starts InitActivity, whose intent
		// is captured next.
		assertTrue(first.isFinishing());
		Intent init = shadowOf(first).getNextStartedActivity();
		// AsyncTasks now run inline, so any task InitActivity starts completes synchronously.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		InitActivity initActivity = Robolectric.buildActivity(InitActivity.class, init).setup().get();
		initActivity.findViewById(R.id.btn_close).performClick();
		// Idling delivers what the close click posted, after which InitActivity has started the
		// container again.
		shadowOf(Looper.getMainLooper()).idle();
		Intent back = shadowOf(initActivity).getNextStartedActivity();
		assertEquals(FileExplorerContainer.class.getName(), back.getComponent().getClassName());

		FileExplorerContainer container = Robolectric.buildActivity(FileExplorerContainer.class, back).setup().get();
		ActionBar bar = container.getSupportActionBar();
		assertEquals(3, bar.getTabCount());
		// Selecting the third tab moves the pager to index 2; the fresh start below must restore
		// both pager and action bar to it.
		bar.selectTab(bar.getTabAt(2));
		assertEquals(2, FileExplorerContainer.getPager(container).getCurrentItem());

		FileExplorerContainer again = start();
		assertEquals(2, FileExplorerContainer.getPager(again).getCurrentItem());
		assertEquals(2, again.getSupportActionBar().getSelectedNavigationIndex());
	}

	@Test
	@Config(instrumentedPackages = "me.cyvavan.vplayer")
	public void newVersionDialogOnceThenInvalidLicenceDialogAWeekOnWithBuyButton() {
		// With the native libraries initialised, the start below is expected to show its dialog
		// rather than stop at the init step checked in the first test.
		VitamioConnection.initNativeLibs(app, 0, null);
		start();
		assertEquals(app.getString(R.string.new_feature_title), latestDialogTitle());
		// Eight days passes the week after which the licence dialog is due; the count below allows
		// exactly one new dialog, so the new-feature dialog does not return.
		ShadowSystemClock.advanceBy(Duration.ofDays(8));
		int shown = ShadowDialog.getShownDialogs().size();
		FileExplorerContainer later = start();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertEquals(app.getString(R.string.title_error), latestDialogTitle());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's action is delivered through the looper; after idling, the started
		// activity's data is the URI asserted next.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=me.cyvavan.vplayer.unlocker", shadowOf(later).getNextStartedActivity().getDataString());
	}

	@Test
	public void playerServiceLinkUpdateCheckAndMenu() {
		VitamioConnection.initNativeLibs(app, 0, null);
		ActivityController<FileExplorerContainer> controller = Robolectric.buildActivity(FileExplorerContainer.class).setup();
		FileExplorerContainer container = controller.get();
		// Idling delivers the service connection and what is sent over it: register with the
		// container's reply Messenger, then a request for the current item.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RemoteVPlayerService.MSG_REGISTER_CLIENT, serviceMessages.get(0).what);
		assertEquals(FileExplorerContainer.getReplyMessenger(container), serviceMessages.get(0).replyTo);
		assertEquals(RemoteVPlayerService.MSG_GET_CURRENT, serviceMessages.get(1).what);
		// Launch also starts UpdateService.
		assertEquals(UpdateService.class.getName(), shadowOf(container).getNextStartedService().getComponent().getClassName());

		// clickMenuItem returns true when the activity handled the item; each handled item starts
		// the activity checked on the next line.
		assertTrue(shadowOf(container).clickMenuItem(R.id.menu_preferences));
		assertEquals(VPreferenceActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(container).clickMenuItem(R.id.menu_plugins));
		assertEquals(PluginsActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());

		// Quit sends MSG_KILL_PROCESS as the third message and finishes the activity;
		// unregistering is checked only after destroy, as the fourth.
		assertTrue(shadowOf(container).clickMenuItem(R.id.menu_quit));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RemoteVPlayerService.MSG_KILL_PROCESS, serviceMessages.get(2).what);
		assertTrue(container.isFinishing());
		// Destroying unbinds and sends MSG_UNREGISTER_CLIENT with the same reply Messenger that
		// was registered.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RemoteVPlayerService.MSG_UNREGISTER_CLIENT, serviceMessages.get(3).what);
		assertEquals(FileExplorerContainer.getReplyMessenger(container), serviceMessages.get(3).replyTo);
	}
}
