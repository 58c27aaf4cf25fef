/*
 * Drives the settings screen through Robolectric and reads the results back through APreference
 * (the store the player reads), the content providers and the files that the actions touch. open
 * builds the activity, picks a category and then takes the expandable list and adapter of the
 * fragment in the category pane. clickGroup and clickChild click rows at the flat positions the
 * list gives them. The tests cover the phone and tablet layouts, stored choices, a recycled seek
 * row, the theme switch, the cache, history and hidden-folder actions, the subtitle colour and the
 * about page.
 */
package me.cyvavan.vplayer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.widget.colorpicker.ColorPickerDialog;

import io.vov.vitamio.provider.MediaStore.Video.Media;

import java.io.File;

import me.cyvavan.VPlayerApplication;
import me.cyvavan.media.provider.StreamProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SettingsExpandableAdapter;

@RunWith(RobolectricTestRunner.class)
public class VPreferenceActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/** The store as the player reads it. */
	private final APreference player = new APreference(app);
	private ActivityController<VPreferenceActivity> controller;
	private VPreferenceActivity activity;
	private ExpandableListView list;
	private SettingsExpandableAdapter adapter;

	private ListView categories() {
		return (ListView) activity.findViewById(R.id.settings_pane);
	}

	/** Opens the screen and picks a category from its list. */
	private void open(int category) {
		controller = Robolectric.buildActivity(VPreferenceActivity.class).setup();
		activity = controller.get();
		// The position picks the category; no row view is passed.
		categories().performItemClick(null, category, 0);
		VPreferenceFragment fragment = (VPreferenceFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.category_pane);
		list = VPreferenceFragment.getListView(fragment);
		adapter = VPreferenceFragment.getAdapter(fragment);
	}

	private void clickGroup(int group) {
		// The flat position equals the group index only while no group above it is expanded.
		list.performItemClick(adapter.getGroupView(group, false, null, list), group, 0);
	}

	/** Clicks a choice of the group that clickGroup opened. */
	private void clickChild(int group, int child) {
		// Counts rows on the basis that only this group is open. For example, group 5 child 1 sits
		// at flat position 7, after groups 0 to 5 and child 0.
		list.performItemClick(adapter.getChildView(group, child, false, null, list), group + 1 + child, 0);
	}

	private static SeekBar seek(View row) {
		return (SeekBar) row.findViewById(R.id.subtitle_delay_bar);
	}

	private void pressDialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		// Runs whatever the button's handler posts to the main looper before the test checks
		// results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOpensOnItsFourCategories() {
		open(2);
		ListView categories = categories();
		assertEquals(4, categories.getAdapter().getCount());
		View row = categories.getAdapter().getView(2, null, categories);
		assertEquals(activity.getString(R.string.pref_cat_subtitle_sum),
				((TextView) row.findViewById(android.R.id.summary)).getText().toString());
		// on a phone the chosen category replaces the list, and Back brings the list again
		assertEquals(View.GONE, categories.getVisibility());
		assertEquals(activity.getString(R.string.pref_cat_subtitle), activity.getTitle().toString());
		assertEquals(9, adapter.getGroupCount());
		activity.onBackPressed();
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void bothPanesCanBeAddedToAContainer() {
		open(0);
		// Both panes go into the same plain container, and each view's parent must then be that
		// container.
		VPreferenceFragment settings = new VPreferenceFragment();
		VPreferenceFragmentCategory categories = new VPreferenceFragmentCategory();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, categories)
				.add(android.R.id.content, settings).commitNow();
		assertEquals(activity.findViewById(android.R.id.content), categories.getView().getParent());
		assertEquals(activity.findViewById(android.R.id.content), settings.getView().getParent());
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletShowsBothPanesAndMarksTheChosenCategory() {
		open(3);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.category_pane).getVisibility());
		assertEquals(View.VISIBLE, categories().getVisibility());
		View chosen = categories().getAdapter().getView(3, null, categories());
		View other = categories().getAdapter().getView(0, null, categories());
		// Only the chosen category's row shows its divider. The other rows use INVISIBLE rather
		// than GONE, so the divider's space stays.
		assertEquals(View.VISIBLE, chosen.findViewById(R.id.divider_category).getVisibility());
		assertEquals(View.INVISIBLE, other.findViewById(R.id.divider_category).getVisibility());
	}

	@Test
	public void itemsStoreWhatThePlayerReads() {
		open(0);
		clickGroup(10); // hardware decoder, on/off
		// One click on the on/off row is expected to store true.
		assertTrue(player.getBoolean(VP.PREFER_HW, VP.DEFAULT_PREFER_HW));
		clickGroup(5); // screen orientation: opens its choices
		// The second orientation choice stores the portrait constant. The landscape default passed
		// to getInt would show that nothing was written.
		clickChild(5, 1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				player.getInt(VP.SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
		seek(adapter.getChildView(6, 0, true, null, list)).setProgress(25); // seek step
		assertEquals(25, player.getInt(VP.MICRO_SEEK_DURATION, VP.DEFAULT_MICRO_SEEK_DURATION));
	}

	@Test
	public void recycledSeekRowKeepsEachItemsValue() {
		open(0);
		View row = adapter.getChildView(6, 0, true, null, list); // seek step, 10
		// Switching to the subtitle category makes the next call bind the same row to a different
		// item.
		activity.switchCategory(2);
		SeekBar bar = seek(adapter.getChildView(5, 0, true, row, list)); // subtitle size, 18
		// Binding the recycled row moves its bar to the new item's value. That change must not
		// land on the seek step's key, which keeps its 10.
		assertEquals(10, player.getInt(VP.MICRO_SEEK_DURATION, -1));
		bar.setProgress(30);
		adapter.getChildView(5, 0, true, row, list); // closed and opened again
		assertEquals(30, bar.getProgress());
		// The value set on the recycled bar went to the subtitle size key, and binding the row
		// again shows it.
		assertEquals(30, player.getInt(VP.SUB_SIZE, -1));
	}

	@Test
	public void darkThemeRebuildsTheScreenOnBack() {
		// In this category the first group is the theme and its second choice is dark. The choice
		// sets VPlayerApplication.THEME, which BaseActivity reads in onCreate.
		open(1);
		clickGroup(0);
		clickChild(0, 1);
		assertEquals(me.cyvavan.vplayer.R.style.Theme_VPlayer_Dark, VPlayerApplication.THEME);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Back recreates the activity so that it is built with the new theme, and the controller
		// then holds a new instance.
		assertNotSame(activity, controller.get());
	}

	@Test
	public void clearCacheEmptiesTheCacheFolder() throws Exception {
		File cache = new File(VP.CACHE_DIRECTORY);
		cache.mkdirs();
		File cached = new File(cache, "a.mp4");
		assertTrue(cached.createNewFile());
		open(1);
		clickGroup(6);
		assertTrue(cached.exists()); // asks first
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		String[] left = cache.list();
		// list() gives null once the folder itself is gone, so the test passes whether the folder
		// was emptied or removed.
		assertTrue(left == null || left.length == 0);
	}

	@Test
	public void clearHistoryDeletesStreamsAndSettings() {
		ContentValues stream = new ContentValues();
		stream.put(StreamProvider.COL_URL, "http://a/1.mp4");
		app.getContentResolver().insert(StreamProvider.CONTENT_URI, stream);
		// A stored setting is added next to the stream row, to show that the action clears both.
		player.put(VP.PREFER_HW, true);
		open(1);
		clickGroup(5);
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		Cursor c = activity.getContentResolver().query(StreamProvider.CONTENT_URI, null, null, null, null);
		assertEquals(0, c.getCount());
		c.close();
		// With a false default, false means the setting was removed or reset.
		assertFalse(player.getBoolean(VP.PREFER_HW, false));
	}

	@Test
	public void hiddenFolderPickedShowsAgain() {
		// One video in a hidden folder makes the folder dialog list exactly one entry.
		ContentValues video = new ContentValues();
		video.put(Media.DATA, "/m/hid/a.mp4");
		video.put(Media.DIRECTORY, "/m/hid");
		video.put(Media.HIDDEN, 1);
		app.getContentResolver().insert(Media.CONTENT_URI, video);
		open(1);
		clickGroup(4);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(1, dialog.getListView().getCount());
		dialog.getListView().performItemClick(null, 0, 0);
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		// The only video now counts as not hidden, so picking its folder and pressing OK unhid its
		// rows.
		Cursor c = activity.getContentResolver().query(Media.CONTENT_URI, null, "hidden = 0", null, null);
		assertEquals(1, c.getCount());
		c.close();
	}

	@Test
	public void pickedSubtitleColourIsStored() {
		open(2);
		clickGroup(7);
		((ColorPickerDialog) ShadowDialog.getLatestDialog()).onClick(null); // OK on the starting white
		// With 0 as the default, the check fails unless white was written.
		assertEquals(Color.WHITE, player.getInt(VP.TEXT_COLOR, 0));
	}

	@Test
	public void aboutOpensTheInfoPage() {
		open(3);
		clickGroup(0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(activity.getString(R.string.vplayer_about_uri), started.getDataString());
		// Starting the page from the same intent checks that its WebView loads the intent's data
		// uri.
		VInfoActivity info = Robolectric.buildActivity(VInfoActivity.class, started).setup().get();
		WebView page = (WebView) info.findViewById(R.id.vplayer_info);
		assertEquals(started.getDataString(), shadowOf(page).getLastLoadedUrl());
	}
}
