/*
 * Exercises FileExplorer on a folder tree built under external storage: the list and its title
 * with the entry count, opening a subfolder, playing a file, reporting a file gone from disk, and
 * the share, rename and delete menu actions. Each test first stores the root folder in preferences
 * and binds a Messenger for RemoteVPlayerService that records the what of each message it
 * receives. The second test moves the clock eight days between two starts and expects the error
 * dialog on the later one.
 */
package me.cyvavan.media.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yixia.zi.preference.APreference;

import io.vov.vitamio.provider.MediaStore;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Only the what field is kept, as an Integer, so no copy of the Message is needed.
	 */
	private final List<Integer> serviceMessages = new ArrayList<Integer>();
	private File root, sub, a, c, d;
	private FileExplorer explorer;

	@Before
	public void folderAndPlayerService() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// File equality compares path strings, so the canonical form is used to match the File
		// rows the explorer lists.
		root = new File(Environment.getExternalStorageDirectory(), "Movies").getCanonicalFile();
		sub = new File(root, "sub");
		sub.mkdirs();
		a = new File(root, "a.mp4");
		c = new File(sub, "c.mp4");
		d = new File(sub, "d.mp4");
		for (File f : new File[] { a, c, d })
			f.createNewFile();
		// The explorer opens on this folder because its path is stored under explorer_root_folder.
		new APreference(app).put("explorer_root_folder", root.getPath());
		Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				serviceMessages.add(msg.what);
			}
		});
		ComponentName name = new ComponentName(app, RemoteVPlayerService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, service.getBinder());
	}

	private void start() {
		explorer = Robolectric.buildActivity(FileExplorer.class, new Intent(app, FileExplorer.class)).setup().get();
		// Idling lets the service connection and the list loading finish before the test reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list() {
		return (ListView) explorer.findViewById(android.R.id.list);
	}

	private List<Object> rows() {
		ListAdapter adapter = list().getAdapter();
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.add(adapter.getItem(i));
		return rows;
	}

	/** Long-presses a row and picks an item of its menu; returns the dialog shown last. */
	private AlertDialog menu(int row, int item) {
		// The long-click listener is called directly with a null view; the row position doubles as
		// the id.
		list().getOnItemLongClickListener().onItemLongClick(list(), null, row, row);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		// Idling runs what the menu choice posted, such as opening the rename or confirm dialog,
		// so the latest dialog is the one that choice produced.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsOpensPlaysSharesRenamesAndDeletes() {
		start();
		// Starting registers with the player service and asks for the current item, in that order.
		assertEquals(Arrays.asList(RemoteVPlayerService.MSG_REGISTER_CLIENT, RemoteVPlayerService.MSG_GET_CURRENT), serviceMessages);
		// At the root, the folder comes before the file, and the title shows the folder path with
		// the entry count, here 2.
		assertEquals(Arrays.asList(sub, a), rows());
		assertEquals(root.getPath() + " (2)", explorer.getTitle().toString());

		list().performItemClick(null, 0, 0);
		// Inside a subfolder the parent row heads the list but is not counted: three rows, yet the
		// title says 2.
		assertEquals(Arrays.asList(root, c, d), rows());
		assertEquals(sub.getPath() + " (2)", explorer.getTitle().toString());

		list().performItemClick(null, 1, 1);
		Intent play = shadowOf(explorer).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("me.cyvavan.vplayer.action.VIEW", play.getAction());
		assertEquals(c.getPath(), play.getDataString());
		// The extra is read with a default of true, so false proves the intent set fromStart to
		// false.
		assertFalse(play.getBooleanExtra("fromStart", true));

		// A file gone from disk is only reported: file rows are no library rows.
		for (File f : new File[] { a, c, d }) {
			ContentValues values = new ContentValues();
			values.put("_data", f.getPath());
			// Each file gets a library row keyed by its path.
			app.getContentResolver().insert(MediaStore.Video.Media.CONTENT_URI, values);
		}
		d.delete();
		// Row 2 is d, now gone from disk: a toast reports it, and the count of 3 shows no library
		// row was removed.
		list().performItemClick(null, 2, 2);
		assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
		assertEquals(3, app.getContentResolver().query(MediaStore.Video.Media.CONTENT_URI, null, null, null, null).getCount());

		// Item 0 is share; the started activity wraps the share intent in EXTRA_INTENT, as a
		// chooser does.
		menu(1, 0);
		Intent share = shadowOf(explorer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("video/*", share.getType());

		// A saved position for c under its absolute path; the rename must carry it to the new
		// path.
		explorer.mediaPrefs.edit().putString(c.getAbsolutePath(), "0:10 / 1:00").commit();
		AlertDialog rename = menu(1, 2);
		((EditText) rename.findViewById(R.id.name)).setText("e.mp4");
		confirm(rename);
		File e = new File(sub, "e.mp4");
		assertTrue(e.exists() && !c.exists());
		assertEquals("0:10 / 1:00", explorer.mediaPrefs.getString(e.getAbsolutePath(), null));
		assertEquals(Arrays.asList(root, e), rows());

		// Item 1 is delete; after confirming, only the parent row remains and the title count
		// drops to 0.
		confirm(menu(1, 1));
		assertFalse(e.exists());
		assertEquals(Arrays.asList(root), rows());
		assertEquals(sub.getPath() + " (0)", explorer.getTitle().toString());
	}

	@Test
	@Config(instrumentedPackages = "me.cyvavan.vplayer")
	public void invalidLicenceDialogAWeekOn() {
		start();
		// Eight days after the first start, the second start shows the dialog titled with the
		// error string.
		ShadowSystemClock.advanceBy(Duration.ofDays(8));
		start();
		assertEquals(app.getString(R.string.title_error), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
	}
}
