/*
 * Exercises the tab at index 2 of FileExplorerContainer over a root folder holding a subfolder and
 * two videos that also have library rows. Setup stores a position string and a float under each
 * video's Session keys, makes RemoteVPlayerService unbindable and initialises the native libraries
 * before the container starts. The tests cover listing, entering a subfolder and going back,
 * storage going away, playing a file either alone or as a playlist file, and the row menu's delete
 * and rename, which must also update the library rows and move or drop the Session keys.
 */
package me.cyvavan.media.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yixia.zi.preference.APreference;

import io.vov.vitamio.VitamioConnection;
import io.vov.vitamio.provider.MediaStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.VideoActivity;
import me.cyvavan.vplayer.settings.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentFileTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	private final Session session = new Session(app);
	private File root, sub, a, b, c;
	private FileExplorerContainer container;
	private FragmentFile fragment;

	@Before
	public void openFilesTabOnAFolder() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		root = new File(Environment.getExternalStorageDirectory(), "Movies").getCanonicalFile();
		sub = new File(root, "sub");
		sub.mkdirs();
		a = new File(root, "a.mp4");
		b = new File(root, "b.mp4");
		a.createNewFile();
		b.createNewFile();
		c = new File(sub, "c.mp4");
		c.createNewFile();
		for (File f : new File[] { a, b }) {
			ContentValues values = new ContentValues();
			values.put("_data", f.getPath());
			// _directory and title are set so the rows can be found by folder and by name; the
			// rename test looks one up by title.
			values.put("_directory", root.getPath());
			values.put("title", f.getName());
			resolver.insert(MediaStore.Video.Media.CONTENT_URI, values);
			// Session keys are the file path and the path plus .last; delete and rename are
			// checked against both.
			session.put(f.getPath(), "0:10 / 1:00");
			session.put(f.getPath() + ".last", 0.25f);
		}
		new APreference(app).put("explorer_root_folder", root.getPath());
		VitamioConnection.initNativeLibs(app, 0, null);
		// Binding RemoteVPlayerService fails, so these tests run without the player service.
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, RemoteVPlayerService.class));
		container = Robolectric.buildActivity(FileExplorerContainer.class).setup().get();
		// Idling lets the fragment load its list after the tab is selected, before getFileFragment
		// is read.
		container.getSupportActionBar().selectTab(container.getSupportActionBar().getTabAt(2));
		shadowOf(Looper.getMainLooper()).idle();
		fragment = FileExplorerContainer.getFileFragment(container);
	}

	private ListAdapter rows() {
		return fragment.getListView().getAdapter();
	}

	private void tap(int position) {
		fragment.getListView().performItemClick(null, position, position);
	}

	private Intent startedPlayer() {
		Intent intent = shadowOf(container).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the menu of a row by its icon and picks an action; returns the dialog shown last. */
	private Dialog rowAction(int row, int action) {
		// A row view is built fresh from the adapter; its tag is the FileExplorerRow holder whose
		// icon wrapper opens the row menu.
		FileExplorerRow holder = (FileExplorerRow) rows().getView(row, null, fragment.getListView()).getTag();
		holder.iconWrapper.performClick();
		// The menu dialog's list is android.R.id.list, and the action index is a position in it.
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		menu.performItemClick(null, action, action);
		return ShadowDialog.getLatestDialog();
	}

	private void confirm(Dialog dialog) {
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String mediaData(String selection, String arg) {
		// Returns the _data of the first library row matching the selection, or null when none
		// matches.
		Cursor c = resolver.query(MediaStore.Video.Media.CONTENT_URI, new String[] { "_data" }, selection, new String[] { arg }, null);
		String data = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return data;
	}

	@Test
	public void listsTheRootOpensASubfolderWithAParentRowGoesBackAndTellsWhenStorageIsGone() {
		// The folder comes before the files: sub, then a and b.
		assertEquals(Arrays.asList(sub, a, b), Arrays.asList(rows().getItem(0), rows().getItem(1), rows().getItem(2)));
		tap(0);
		assertEquals(Arrays.asList(root, c), Arrays.asList(rows().getItem(0), rows().getItem(1)));
		// Back inside a subfolder returns to the parent list instead of finishing the activity.
		container.onBackPressed();
		assertEquals(3, rows().getCount());
		assertFalse(container.isFinishing());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// onDataChanged re-reads the storage state; with storage removed the adapter becomes null
		// and the empty view shows the not-accessible message.
		fragment.onDataChanged();
		assertEquals(null, rows());
		assertEquals(app.getString(R.string.files_storage_not_accessible), ((TextView) fragment.getView().findViewById(android.R.id.empty)).getText().toString());
	}

	@Test
	public void tappingAVideoPlaysItOrItsFolderAsAPlaylist() throws Exception {
		tap(1);
		Intent play = startedPlayer();
		assertEquals(a.getPath(), play.getData().toString());
		// Both extras are read with the opposite default, so passing proves they were set:
		// savePosition true, fromStart false.
		assertTrue(play.getBooleanExtra("savePosition", false) && !play.getBooleanExtra("fromStart", true));

		// With automatic next on, a tap writes a .vpls playlist named after the file and plays
		// that instead.
		new APreference(app).put("vplayer_automatic_next", true);
		tap(2);
		String pls = startedPlayer().getData().toString();
		assertTrue(pls.endsWith("b.mp4.vpls"));
		// For a tap on b, the second video, the file holds 1 and then both videos in list order.
		assertEquals(Arrays.asList("1", a.getPath(), b.getPath()), Files.readAllLines(new File(pls).toPath(), StandardCharsets.UTF_8));

		// Action 0 on the folder row plays its contents as a playlist whose second line is c.
		rowAction(0, 0);
		pls = startedPlayer().getData().toString();
		assertEquals(c.getPath(), Files.readAllLines(new File(pls).toPath(), StandardCharsets.UTF_8).get(1));
	}

	@Test
	public void fileMenuDeletesAndRenamesFilesWithTheirLibraryRowsAndSessionKeys() {
		// Action 2 on a file deletes it once confirmed, together with its library row and Session
		// keys; two rows remain.
		confirm(rowAction(1, 2));
		assertFalse(a.exists());
		assertEquals(null, mediaData("_data = ?", a.getPath()));
		assertEquals(null, session.getString(a.getPath(), null));
		assertEquals(2, rows().getCount());

		AlertDialog rename = (AlertDialog) rowAction(1, 3);
		((EditText) shadowOf(rename).getView()).setText("c.mp4");
		confirm(rename);
		File renamed = new File(root, "c.mp4");
		assertTrue(renamed.exists() && !b.exists());
		// The library row is found by title c, without the extension, and its _data now holds the
		// new path.
		assertEquals(renamed.getPath(), mediaData("title = ?", "c"));
		assertEquals("0:10 / 1:00", session.getString(renamed.getPath(), null));
		// Both Session keys move to the new path: the position string and the .last float, 0.25.
		assertEquals(0.25f, session.getFloat(renamed.getPath() + ".last", 0), 0);
		assertEquals(null, session.getString(b.getPath(), null));

		// Action 1 on the folder row deletes sub along with its file, leaving one row.
		confirm(rowAction(0, 1));
		assertFalse(sub.exists());
		assertEquals(1, rows().getCount());
	}
}
