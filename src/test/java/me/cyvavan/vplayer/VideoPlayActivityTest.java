/*
 * Robolectric tests that send a web address to VideoPlayActivity in three ways: a typed address
 * carrying a name and a group, a plain-text share, and a browsable VIEW intent. A loopback
 * HttpServer serves the pages and media path behind those addresses. Each test reads the player
 * intent the activity started for request 1, then often hands a result code back and checks what
 * the activity does next. The setup must register every path before the server starts, and must
 * run the page parse inline, so that by the time a test idles the main looper the player has
 * already been started.
 */
package me.cyvavan.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import io.vov.vitamio.VitamioConnection;

import java.net.InetSocketAddress;

import me.cyvavan.vplayer.settings.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
	/**
	 * Robolectric's application for the current test; every intent, preference and package lookup
	 * here goes through it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	private String base;

	@Before
	public void serve() throws Exception {
		// the parse runs at once, so its result is posted by the time the activity is set up
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system pick a free port, so the real port is only known through
		// getAddress() afterwards; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The only link on this page leads to a path the server doesn't serve, so parsing it finds
		// no media.
		serve("/none.html", "text/html", "<html><title>None</title><a href=\"/about.html\">about</a></html>");
		// The relative link resolves against /one.html to /media/clip.mp4, which is the address
		// the share test expects the player to get.
		serve("/one.html", "text/html; charset=utf-8", "<html><title>Clip</title><a href='media/clip.mp4'>watch</a></html>");
		// The body is not a playable video; the tests check only the address and name handed to
		// the player.
		serve("/media/clip.mp4", "video/mp4", "not really a video");
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// the player, when a test runs it, binds this service
		VitamioConnection.initNativeLibs(app, 0, null);
		// Makes bindService for the VPlayerService component return the binder of a really created
		// service instead of nothing.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPlayerService.class),
				Robolectric.buildService(VPlayerService.class).create().get().onBind(new Intent()));
	}

	@After
	public void stop() {
		// A delay of 0 closes the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	/**
	 * HttpServer matches contexts by path prefix, and this handler answers every request there
	 * with 200 and the fixed UTF-8 body under the given Content-Type.
	 */
	private void serve(String path, final String type, String body) throws Exception {
		final byte[] bytes = body.getBytes("UTF-8");
		server.createContext(path, exchange -> {
			exchange.getResponseHeaders().set("Content-Type", type);
			// The length sent here must equal the bytes written next, or the client sees a short
			// or broken response.
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
	}

	private VideoPlayActivity open(Intent intent) {
		VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
		// setup() runs the create, start and resume steps; idling then delivers whatever the parse
		// posted to the main looper, including the call that starts the player.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Opens url as a browser hands it on: the manifest routes it here. */
	private VideoPlayActivity view(String url) {
		// The BROWSABLE category limits resolution to activities the manifest opens from a
		// browser, so if the manifest stops routing such addresses, handler is null and the test
		// fails there.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
		ResolveInfo handler = app.getPackageManager().resolveActivity(intent, 0);
		return open(intent.setClassName(app, handler.activityInfo.name));
	}

	/** The player the activity started, for request 1. */
	private static Intent player(Activity activity) {
		// Returns null if nothing was started, so a missing player fails on the next line;
		// otherwise it checks request code 1 and the VideoActivity target.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(VideoActivity.class.getName(), started.intent.getComponent().getClassName());
		return started.intent;
	}

	@Test
	public void typedMediaAddressPlaysUnderItsNameAndGroupAndIsRemembered() {
		String url = base + "/media/clip.mp4";
		// as the open-URL dialog sends it
		Intent intent = new Intent(app, VideoPlayActivity.class).setAction(Intent.ACTION_SEND).setData(Uri.parse(url));
		Intent play = player(open(intent.putExtra("urlName", "My clip").putExtra("groupId", 3)));
		assertEquals(url, play.getDataString());
		assertEquals("My clip", play.getStringExtra("displayName"));
		assertEquals(3, play.getIntExtra("parentId", 0));
		assertTrue(play.getBooleanExtra("saveUri", false));
		Session session = new Session(app);
		assertEquals(url, session.getString("LAST_URL", null));
		assertEquals("My clip", session.getString("LAST_URL_NAME", null));
		// The group id is stored as text, so 3 is read back as "3".
		assertEquals("3", session.getString("LAST_GROUP", null));
	}

	@Test
	public void pageSharedAsTextWhoseOnlyLinkIsMediaPlaysThatMediaThenCloses() {
		// as another app shares a link: text/plain, the address in EXTRA_TEXT
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, base + "/one.html");
		// Whatever activity the manifest declares for a text/plain SEND receives the share, which
		// is then opened by class name.
		VideoPlayActivity activity = open(share.setClassName(app, app.getPackageManager().resolveActivity(share, 0).activityInfo.name));
		Intent play = player(activity);
		assertEquals(base + "/media/clip.mp4", play.getDataString());
		// The name shown is the page's title, taken from the shared page and not from the media
		// file.
		assertEquals("Clip", play.getStringExtra("displayName"));
		// played to its end, the player answers -1 and nothing is left to show here
		shadowOf(activity).receiveResult(play, -1, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageWithoutMediaShowsInTheWebViewWhoseLinksAreParsedAgain() {
		String url = base + "/none.html";
		VideoPlayActivity activity = view(url);
		Intent play = player(activity);
		assertEquals(url, play.getDataString());
		// the player, given the page itself, can't open it and answers -7
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-7, shadowOf(video).getResultCode());
		shadowOf(activity).receiveResult(play, -7, null);
		// Unlike -1, -7 keeps the activity open so that it can show the page itself.
		assertFalse(activity.isFinishing());
		WebView web = (WebView) activity.findViewById(R.id.player_webview);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(url, shadowOf(web).getLastLoadedUrl());

		// a link followed in the page is not loaded there but opened again
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/one.html"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(base + "/media/clip.mp4", player(activity).getDataString());
	}
}
