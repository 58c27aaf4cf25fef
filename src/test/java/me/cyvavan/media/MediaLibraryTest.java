package me.cyvavan.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import io.vov.vitamio.MediaScannerConnection;
import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UnhideVideosListener;

@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Context app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	/** Scans root (a.mp4, sub/b.MKV, notes.txt) and waits for the scanner's broadcasts. */
	private void scan(File root) throws Exception {
		File sub = new File(root, "sub");
		sub.mkdir();
		new File(root, "a.mp4").createNewFile();
		new File(sub, "b.MKV").createNewFile();
		new File(root, "notes.txt").createNewFile();
		final List<String> actions = new ArrayList<String>();
		IntentFilter filter = new IntentFilter(MediaScannerConnection.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(MediaScannerConnection.ACTION_MEDIA_SCANNER_FINISHED);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				actions.add(intent.getAction());
			}
		}, filter, Context.RECEIVER_NOT_EXPORTED);
		MediaScannerConnection.scanDirectory(app, root.getPath(), null);
		for (int i = 0; i < 250 && actions.size() < 2; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void unhiddenFolderShowsAgain() throws Exception {
		File root = tmp.newFolder("movies");
		scan(root);
		ContentValues hide = new ContentValues();
		hide.put("hidden", "1");
		resolver.update(Media.CONTENT_URI, hide, "_directory = ?", new String[] { root.getPath() });
		new UnhideVideosListener(new ArrayList<String>(Arrays.asList(root.getPath())), app).onClick(null, 0);
		Cursor c = resolver.query(Media.CONTENT_URI, null, "hidden = 0", null, null);
		assertEquals(2, c.getCount());
		c.close();
	}
}
