/*
 * Robolectric tests of the streams tab: groups and stream addresses kept in StreamProvider, listed
 * by FragmentStreamFolder and, inside one group, by FragmentStream in a FolderActivity. The setup
 * makes AsyncTasks run at once, binds a real VPlayerService so playback can start, and selects the
 * second action-bar tab. Tests add data either through the dialogs and row menus or straight into
 * the provider. They then wait with await until the listed names match, and check the provider's
 * rows with count or a query.
 */
package me.cyvavan.media.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import io.vov.vitamio.VitamioConnection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.VPlayerService;
import me.cyvavan.vplayer.VideoActivity;
import me.cyvavan.vplayer.VideoPlayActivity;
import me.cyvavan.vplayer.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentStreamFolderTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	private FileExplorerContainer container;
	private FragmentStreamFolder fragment;

	@Before
	public void openStreamsTab() {
		// AsyncTasks run on the calling thread, so their work is done when the call that started
		// them returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		VitamioConnection.initNativeLibs(app, 0, null);
		VPlayerService service = Robolectric.buildService(VPlayerService.class).create().get();
		// Any bind to VPlayerService receives this instance's binder, so the player can start
		// inside the test.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPlayerService.class), service.onBind(new Intent()));
		// Binding to the remote player service fails at once.
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, RemoteVPlayerService.class));
		container = Robolectric.buildActivity(FileExplorerContainer.class).setup().get();
		// Tab index 1 is the streams tab, whose fragment is read below.
		container.getSupportActionBar().selectTab(container.getSupportActionBar().getTabAt(1));
		shadowOf(Looper.getMainLooper()).idle();
		fragment = FileExplorerContainer.getStreamFolderFragment(container);
	}

	/** Lets loaders and query handlers, which work on their own threads, deliver. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 300 tries, 10 ms apart (about 3 s), idling the main looper before each check;
		// unlike a plain wait it fails the test if done never holds.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The names the rows of a list show. */
	private static List<String> rows(ListFragment list) {
		ListView view = list.getListView();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++)
			names.add(((FileExplorerRow) view.getAdapter().getView(i, null, view).getTag()).name.getText().toString());
		return names;
	}

	/**
	 * Clicks an options-menu item of the container, failing if the click is not handled, and
	 * returns the dialog it opened.
	 */
	private AlertDialog menu(int id) {
		assertTrue(shadowOf(container).clickMenuItem(id));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Presses a dialog button, then runs what the press posted to the main looper.
	 */
	private static void click(Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the menu of a row by its icon and picks an action; returns the dialog shown last. */
	private static Dialog rowAction(ListFragment list, int row, int action) {
		ListView view = list.getListView();
		((FileExplorerRow) view.getAdapter().getView(row, null, view).getTag()).iconWrapper.performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, action, action);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Counts every row in the provider, groups and streams alike.
	 */
	private int count() {
		Cursor c = resolver.query(StreamProvider.CONTENT_URI, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * Inserts a row and returns its id; a null data makes it a group (is_directory 1), anything
	 * else a stream inside group parent.
	 */
	private long insert(String title, String data, long parent) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("_data", data);
		values.put("parent_id", parent);
		values.put("is_directory", data == null ? 1 : 0);
		return ContentUris.parseId(resolver.insert(StreamProvider.CONTENT_URI, values));
	}

	@Test
	public void addressSavedIntoANewGroupThroughTheDialogIsListedThereAndEditingRenamesIt() throws Exception {
		// A group added as News is listed after the existing Streams group.
		AlertDialog add = menu(R.id.action_add_group);
		((EditText) shadowOf(add).getView()).setText("News");
		click(add, DialogInterface.BUTTON_POSITIVE);
		await(() -> rows(fragment).equals(Arrays.asList("Streams", "News")));

		// The open-address dialog is cancelled and opened again; the newly opened dialog must not
		// be the one shown and cancelled before it.
		AlertDialog open = menu(R.id.menu_open_url);
		open.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		open = menu(R.id.menu_open_url);
		assertNotSame(open, ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2));
		// a stream the player can reach
		ApiServer server = new ApiServer(app);
		// Answers the stream's path, so the address can be reached while it plays.
		server.answers.put("/api/news/live.mp4", "video");
		String url = server.url("news/live.mp4");
		((EditText) open.findViewById(R.id.mp_stream_network)).setText(url);
		((EditText) open.findViewById(R.id.mp_stream_title)).setText("Live news");
		((Spinner) open.findViewById(R.id.mp_stream)).setSelection(1);
		click(open, DialogInterface.BUTTON_POSITIVE);
		// Saving starts VideoPlayActivity, which starts VideoActivity for a result; both are built
		// so the play goes through and the stream is filed.
		Intent send = shadowOf(container).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), send.getComponent().getClassName());
		VideoPlayActivity parse = Robolectric.buildActivity(VideoPlayActivity.class, send).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Robolectric.buildActivity(VideoActivity.class, shadowOf(parse).getNextStartedActivityForResult().intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();

		// Reopened, the dialog is filled in with the last address and group.
		open = menu(R.id.menu_open_url);
		assertEquals(url, ((EditText) open.findViewById(R.id.mp_stream_network)).getText().toString());
		assertEquals("News", ((Spinner) open.findViewById(R.id.mp_stream)).getSelectedItem().toString());
		click(open, DialogInterface.BUTTON_NEGATIVE);

		// Row 1 is the News group; tapping it opens a FolderActivity titled with the group's name
		// that lists only its stream.
		fragment.getListView().performItemClick(null, 1, 1);
		FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, shadowOf(container).getNextStartedActivity()).setup().get();
		FragmentStream streams = (FragmentStream) folder.getSupportFragmentManager().findFragmentById(android.R.id.content);
		assertEquals("News", folder.getTitle().toString());
		await(() -> rows(streams).equals(Arrays.asList("Live news")));

		// Row-menu item 4 edits the stream; the new title is saved and listed.
		Dialog edit = rowAction(streams, 0, 4);
		((EditText) edit.findViewById(R.id.mp_stream_title)).setText("World news");
		click(edit, DialogInterface.BUTTON_POSITIVE);
		await(() -> rows(streams).equals(Arrays.asList("World news")));
		// Playing it sends the saved address as data and the edited title as displayName.
		streams.getListView().performItemClick(null, 0, 0);
		Intent play = shadowOf(folder).getNextStartedActivity();
		assertEquals(url, play.getDataString());
		assertEquals("World news", play.getStringExtra("displayName"));

		// In edit mode a tap selects the row, and the delete button removes it once confirmed.
		shadowOf(folder).clickMenuItem(R.id.menu_edit);
		streams.getListView().performItemClick(null, 0, 0);
		streams.getView().findViewById(R.id.menu_delete).performClick();
		click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		await(() -> rows(streams).isEmpty());
	}

	@Test
	public void groupPlaysAsAPlaylistIsRenamedAndBackupDeleteRestoreBringsAllBack() throws Exception {
		// A top-level group Music with two streams in it.
		long music = insert("Music", null, 0);
		insert("One", "http://127.0.0.1/1.mp3", music);
		insert("Two", "http://127.0.0.1/2.mp3", music);
		await(() -> rows(fragment).equals(Arrays.asList("Music")));

		// Row-menu item 0 plays the whole group: VideoActivity gets a playlist file whose first
		// line is -1, followed by the two addresses.
		rowAction(fragment, 0, 0);
		// The player may start after the menu action returns, so the test waits for it.
		await(() -> shadowOf(container).peekNextStartedActivity() != null);
		Intent play = shadowOf(container).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(Arrays.asList("-1", "http://127.0.0.1/1.mp3", "http://127.0.0.1/2.mp3"),
				Files.readAllLines(new File(play.getData().getPath()).toPath(), StandardCharsets.UTF_8));

		// Item 1 renames the group.
		Dialog rename = rowAction(fragment, 0, 1);
		((EditText) shadowOf((AlertDialog) rename).getView()).setText("Tunes");
		click(rename, DialogInterface.BUTTON_POSITIVE);
		await(() -> rows(fragment).equals(Arrays.asList("Tunes")));

		// Backup writes this file under external storage, and all 3 rows still exist afterwards.
		File backup = new File(Environment.getExternalStorageDirectory(), "VPlayer/streams.backup");
		menu(R.id.menu_backup);
		await(backup::exists);
		assertEquals(3, count());

		// Edit mode, select all, delete and confirm empty the provider.
		menu(R.id.menu_edit);
		fragment.getView().findViewById(R.id.menu_check_all).performClick();
		fragment.getView().findViewById(R.id.menu_delete).performClick();
		click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, count());
		// Two new rows: a group Other holding a stream titled Tunes, the same name as the
		// backed-up group.
		insert("Tunes", "http://127.0.0.1/3.mp3", insert("Other", null, 0));

		// Each restore leaves 5 rows, the 3 from the backup plus the 2 new ones, so restoring the
		// same backup a second time adds nothing.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			menu(R.id.menu_restore);
			await(() -> app.getString(R.string.restore_success).equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(5, count());
		}
		// The restored group Tunes is listed before Other.
		await(() -> rows(fragment).equals(Arrays.asList("Tunes", "Other")));
		// The subquery matches only the directory named Tunes, not the stream of that name; it
		// holds the 2 restored streams, so they came back under their group.
		Cursor c = resolver.query(StreamProvider.CONTENT_URI, new String[] { "title" }, "parent_id = (SELECT _id FROM streams WHERE title = ? AND is_directory = 1)",
				new String[] { "Tunes" }, "_data");
		assertEquals(2, c.getCount());
		c.close();
	}
}
