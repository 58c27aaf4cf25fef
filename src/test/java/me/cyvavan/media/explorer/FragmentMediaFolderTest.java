/*
 * Robolectric tests of the media-folder tab of FileExplorerContainer, run on real empty video
 * files that the setup creates under external storage and lets the explorer scan into the library.
 * The setup leaves the tab with one row per folder. Each test reads rows through the adapter, acts
 * on them through the row menu or a tap, and waits on the main looper for the list to change.
 * Scanning and list loading finish on other threads, so steps that change data are followed by a
 * bounded wait on a condition rather than a fixed pause.
 */
package me.cyvavan.media.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.yixia.zi.preference.APreference;

import io.vov.vitamio.MediaScannerConnection;
import io.vov.vitamio.VitamioConnection;
import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMediaFolderTest {
	/**
	 * Shared application context; the preference, content resolver and broadcasts in these tests
	 * all go through it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set in the setup: the two folders and their three videos, kept so the tests can check which
	 * files still exist on disk.
	 */
	private File one, two, a, b, c;
	private FileExplorerContainer container;
	private FragmentMediaFolder tab;

	/** Folder one holds a.mp4 and b.mp4, folder two c.mp4; the launcher scans them at start. */
	@Before
	public void startOnAScannedRoot() throws Exception {
		// Storage is marked mounted before any folder is made or the explorer starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Resolved to its canonical form before it is stored below as the explorer's root.
		File root = new File(Environment.getExternalStorageDirectory(), "Movies").getCanonicalFile();
		one = new File(root, "one");
		two = new File(root, "two");
		one.mkdirs();
		two.mkdirs();
		a = new File(one, "a.mp4");
		b = new File(one, "b.mp4");
		c = new File(two, "c.mp4");
		for (File f : new File[] { a, b, c })
			f.createNewFile();
		// Stores the root under the explorer_root_folder key before the container is built.
		new APreference(app).put("explorer_root_folder", root.getPath());
		VitamioConnection.initNativeLibs(app, 0, null);
		// Binding to the remote player service fails at once, so the container starts without it.
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, RemoteVPlayerService.class));
		container = Robolectric.buildActivity(FileExplorerContainer.class).setup().get();
		// Runs the tasks the activity posted to the main looper while it was starting.
		shadowOf(Looper.getMainLooper()).idle();
		tab = FileExplorerContainer.getMediaFolderFragment(container);
		// Two rows, one per folder, and no scan running; waitFor does not fail on timeout, so a
		// setup that never gets there shows up in the tests' own asserts.
		waitFor(() -> tab.getListAdapter().getCount() == 2 && !MediaScannerStatusReceiver.isScanning(app));
	}

	/**
	 * Polls done up to 250 times, 20 ms apart (about 5 s), running the main looper's due tasks
	 * after each sleep so results posted from other threads are delivered; it returns quietly on
	 * timeout.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Builds a fresh view for the row at position, with no view to recycle, and returns the
	 * FileExplorerRow holder kept in its tag.
	 */
	private static FileExplorerRow row(BaseFragment page, int position) {
		return (FileExplorerRow) page.getListAdapter().getView(position, null, page.getListView()).getTag();
	}

	/** Opens the menu of a row by its icon, picks an action and confirms it. */
	private static void confirmRowAction(BaseFragment page, int position, int action) {
		// The icon opens the row menu; the item at index action is picked in its list, and the
		// confirmation dialog shown next is accepted.
		row(page, position).iconWrapper.performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, action, action);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Delivers the work the confirmed action posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Text of the list's empty view, which shows when the adapter has no rows.
	 */
	private String text(BaseFragment page) {
		return ((TextView) page.getView().findViewById(android.R.id.empty)).getText().toString();
	}

	@Test
	public void tabListsScannedFoldersWithCountsHidesOneAndRemovesOneFromTheLibrary() throws Exception {
		// Folders are listed by name with their video counts: one holds 2 files, two holds 1.
		assertEquals("one", row(tab, 0).name.getText().toString());
		assertEquals(app.getString(R.string.file_explorer_videos, 2), row(tab, 0).size.getText().toString());
		assertEquals("two", row(tab, 1).name.getText().toString());
		assertEquals(app.getString(R.string.file_explorer_videos, 1), row(tab, 1).size.getText().toString());

		// Menu item 1 hides folder one, leaving only two.
		confirmRowAction(tab, 0, 1);
		waitFor(() -> tab.getListAdapter().getCount() == 1);
		assertEquals("two", row(tab, 0).name.getText().toString());

		// Menu item 2 removes folder two from the library; c.mp4 stays on disk and the empty view
		// shows the no-media text.
		confirmRowAction(tab, 0, 2);
		waitFor(() -> tab.getListAdapter().getCount() == 0);
		assertEquals(0, tab.getListAdapter().getCount());
		assertTrue(c.exists());
		assertEquals(app.getString(R.string.file_explorer_no_medias), text(tab));
	}

	@Test
	public void folderListsItsVideosPlaysATappedOneAndDeletesOne() throws Exception {
		// Tapping the first folder starts FolderActivity with FragmentMedia named as its fragment.
		tab.getListView().performItemClick(null, 0, 0);
		Intent open = shadowOf(container).getNextStartedActivity();
		assertEquals(FragmentMedia.class.getName(), open.getStringExtra(FolderActivity.EXTRA_FRAGMENT));
		// The intent is replayed into a built FolderActivity, whose content fragment lists the
		// folder's two videos by name without extension.
		FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		BaseFragment media = (BaseFragment) folder.getSupportFragmentManager().findFragmentById(android.R.id.content);
		waitFor(() -> media.getListAdapter().getCount() == 2);
		assertEquals("a", row(media, 0).name.getText().toString());

		// Tapping the second row plays b.mp4: VideoActivity gets its plain path as data.
		media.getListView().performItemClick(null, 1, 1);
		Intent play = shadowOf(folder).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(b.getPath(), play.getData().toString());

		// Menu item 2 on a video row deletes the file itself, not only its row.
		confirmRowAction(media, 0, 2);
		waitFor(() -> media.getListAdapter().getCount() == 1);
		assertFalse(a.exists());
		assertEquals("b", row(media, 0).name.getText().toString());
	}

	@Test
	public void emptyTabSaysItIsLookingWhileTheScannerRuns() throws Exception {
		// Emptying the library table leaves the tab with no rows.
		app.getContentResolver().delete(Media.CONTENT_URI, null, null);
		waitFor(() -> tab.getListAdapter().getCount() == 0);
		// A scanner-started broadcast plus a message to the tab's scan handler make the empty view
		// say it is loading.
		app.sendBroadcast(new Intent(MediaScannerConnection.ACTION_MEDIA_SCANNER_STARTED).setPackage(app.getPackageName()));
		FragmentMediaFolder.getScanHandler(tab).sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.dialog_msg_loading), text(tab));
		// After the finished broadcast and one second of looper time, the empty view switches to
		// the no-media text.
		app.sendBroadcast(new Intent(MediaScannerConnection.ACTION_MEDIA_SCANNER_FINISHED).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(app.getString(R.string.file_explorer_no_medias), text(tab));
	}
}
