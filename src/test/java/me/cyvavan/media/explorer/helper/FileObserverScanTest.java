/*
 * Checks that FileObserverScan adds a video to the media library when told that a file in its
 * folder was closed after writing. The event is delivered by calling onEvent directly. The test
 * then polls the library up to 250 times, 20 ms apart, for a row with the file's path, and checks
 * that its _directory is the watched folder.
 */
package me.cyvavan.media.explorer.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.os.FileObserver;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileObserverScanTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void videoWrittenIntoWatchedFolderBecomesARow() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File dir = tmp.newFolder("watched");
		new File(dir, "new.mp4").createNewFile();
		new FileObserverScan(app, dir.getPath(), FileObserver.CLOSE_WRITE).onEvent(FileObserver.CLOSE_WRITE, "new.mp4");
		Cursor c = null;
		for (int i = 0; i < 250 && (c == null || c.getCount() == 0); i++) {
			// Each empty cursor is closed before the next try.
			if (c != null) c.close();
			Thread.sleep(20);
			c = app.getContentResolver().query(Media.CONTENT_URI, new String[] { "_directory" }, "_data = ?",
					new String[] { new File(dir, "new.mp4").getPath() }, null);
		}
		c.moveToFirst();
		assertEquals(dir.getPath(), c.getString(0));
		c.close();
	}
}
