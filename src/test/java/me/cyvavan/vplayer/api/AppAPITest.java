/*
 * Checks that AppAPI, against an ApiServer that first answers 404 and then answers with text that
 * isn't the expected data, returns an empty app list and a latest version of 0 both times.
 */
package me.cyvavan.vplayer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppAPITest {
	@Test
	public void aMissingOrGarbledAnswerGivesAnEmptyCatalogueAndNoVersion() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The server is created first, so the API URL preference already points at it when AppAPI
		// is built.
		ApiServer server = new ApiServer(app);
		try {
			AppAPI api = new AppAPI(app);
			assertTrue(api.getApps().isEmpty());
			assertEquals(0, api.getLatestVersion("vplayer"));
			// These paths are the full paths, under /api/, at which AppAPI asks for the catalogue
			// and the version.
			server.answers.put("/api/apps", "<html>busy</html>");
			server.answers.put("/api/apps/vplayer/version", "busy");
			assertTrue(api.getApps().isEmpty());
			assertEquals(0, api.getLatestVersion("vplayer"));
		} finally {
			// Runs even when an assertion fails, so the port is freed.
			server.stop();
		}
	}
}
