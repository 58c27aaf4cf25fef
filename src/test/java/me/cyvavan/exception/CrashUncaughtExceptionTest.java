/*
 * Checks that, once the application's onCreate has run, an exception escaping any thread is posted
 * to ApiServer as a crash report carrying its stack trace, and is still handed to the default
 * handler that was set before onCreate.
 */
package me.cyvavan.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.URLDecoder;

import me.cyvavan.vplayer.api.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashUncaughtExceptionTest {
	@Test
	public void anExceptionOnAThreadIsReportedWithItsStackTraceThenPassedOn() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ApiServer server = new ApiServer(app);
		// The previous default handler is saved so the finally block can put it back; otherwise
		// the recording lambda would outlive this test.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Throwable[] passedOn = new Throwable[1];
		// Installed before app.onCreate, so the handler onCreate sets up finds this one as the
		// existing default and must forward to it.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e);
		try {
			app.onCreate();
			Thread crashing = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			crashing.start();
			crashing.join();

			// The request is URL-decoded before matching so the stack trace's newline and tab
			// appear literally.
			String report = URLDecoder.decode(server.requests.get(0), "UTF-8");
			assertTrue(report, report.startsWith("POST /api/crash "));
			assertTrue(report, report.contains("body=java.lang.IllegalStateException: boom\n\tat "
					+ CrashUncaughtExceptionTest.class.getName()));
			assertEquals("boom", passedOn[0].getMessage());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
			server.stop();
		}
	}
}
