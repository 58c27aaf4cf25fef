/*
 * Tests UpdateService against a local ApiServer that reports version 7 as the latest and answers
 * the access call with an empty body. Each check builds and creates the service, waits until it
 * stops itself, and reads notification 432. The checks share state kept between them: the last
 * check time in the update_service preferences, and the update_automatic switch.
 */
package me.cyvavan.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.yixia.zi.preference.APreference;

import me.cyvavan.vplayer.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private ApiServer server;

	@Before
	public void serveNewerVersion() throws Exception {
		server = new ApiServer(app);
		server.answers.put("/api/apps/vplayer/version", "7");
		server.answers.put("/api/access", "");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the service and waits until its check has stopped it; the update notice or null. */
	private Notification check() throws InterruptedException {
		ShadowService service = shadowOf(Robolectric.buildService(UpdateService.class).create().get());
		// Polls up to 1000 times, 10 ms apart (about 10 s), for stopSelf, then requires it.
		for (int i = 0; i < 1000 && !service.isStoppedBySelf(); i++)
			Thread.sleep(10);
		assertTrue(service.isStoppedBySelf());
		return shadowOf(notifications).getNotification(432);
	}

	@Test
	public void notifiesOfANewerVersionOnceADayUnlessTheSwitchIsOff() throws Exception {
		// The newer version is announced by a notice that opens the download address of version 7,
		// after an access request.
		Notification update = check();
		assertEquals(server.url("apps/vplayer/7/download"),
				shadowOf(update.contentIntent).getSavedIntent().getDataString());
		assertTrue(server.requests.contains("GET /api/access "));

		// Checked again with update_time still set: no notice, and not one new request.
		notifications.cancelAll();
		int requests = server.requests.size();
		assertNull(check());
		assertEquals(requests, server.requests.size());

		// Clearing update_time allows a new check; with the switch off the server is still
		// contacted, but no notice is posted.
		app.getSharedPreferences("update_service", Context.MODE_PRIVATE).edit().putLong("update_time", 0).commit();
		new APreference(app).put("update_automatic", "false");
		assertNull(check());
		assertTrue(server.requests.size() > requests);
	}
}
