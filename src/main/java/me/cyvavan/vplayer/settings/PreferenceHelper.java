/*
 * Static actions for the settings screen. Each one either opens a dialog whose real work is done
 * by the listener on its OK button or colour picker, or starts VInfoActivity with a URI taken from
 * resources. Nothing changes until the user confirms. showHiddenFolder collects the directories of
 * hidden videos from the media provider. One selection list is shared between the checkbox
 * listener and the OK listener.
 */
package me.cyvavan.vplayer.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.widget.colorpicker.ColorPickerDialog;

import io.vov.vitamio.provider.MediaStore;

import java.util.ArrayList;

import unnamed.CacheDirDeleteListener;
import unnamed.ClearStreamCacheListener;
import unnamed.ColorPreferenceListener;
import unnamed.MultiChoiceSelectListener;
import unnamed.UnhideVideosListener;

/**
 * The actions behind the settings items of type 0.
 */
public class PreferenceHelper {

	public static void showColorPicker(FragmentActivity activity, APreference preference, String key, int defaultColor) {
		// The picker opens on the colour stored under key, or on defaultColor when none is stored.
		// The listener is given the same preference and key.
		new ColorPickerDialog(activity, 0, preference.getInt(key, defaultColor),
				new ColorPreferenceListener(preference, key)).show();
	}

	public static void clearHistory(FragmentActivity activity, APreference preference) {
		// A null negative listener still closes the dialog on Cancel, so only OK reaches the
		// listener that gets the activity and preference.
		new AlertDialog.Builder(activity).setTitle(R.string.pref_tit_clear_history)
				.setMessage(R.string.pref_sum_clear_history)
				.setPositiveButton(android.R.string.ok, new ClearStreamCacheListener(activity, preference))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public static void clearCache(FragmentActivity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.pref_tit_clear_cache)
				.setMessage(R.string.pref_sum_clear_cache)
				.setPositiveButton(android.R.string.ok, new CacheDirDeleteListener())
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	/** Lists the folders whose media are hidden; the checked ones are shown again on OK. */
	public static void showHiddenFolder(FragmentActivity activity) {
		ArrayList<String> folders = new ArrayList<String>();
		// Only rows whose HIDDEN column equals "1" are returned, and only the DIRECTORY column is
		// projected, so getString(0) below is that directory.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.CONTENT_URI,
				new String[] { MediaStore.Video.Media.DIRECTORY }, MediaStore.Video.Media.HIDDEN + " = ?",
				new String[] { "1" }, null);
		// A null cursor leaves the list empty, and the dialog then shows no items.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Duplicates are dropped and first-seen order is kept. For example, three hidden
				// videos in one folder and one in another give two items.
				if (!folders.contains(cursor.getString(0)))
					folders.add(cursor.getString(0));
			}
			cursor.close();
		}
		String[] items = folders.toArray(new String[folders.size()]);
		// Starts empty. The multi-choice listener fills it as boxes are toggled, and
		// UnhideVideosListener reads it on OK; both hold this same list.
		ArrayList<String> selected = new ArrayList<String>();
		// A null checked array means every folder starts unchecked.
		new AlertDialog.Builder(activity).setTitle(R.string.pref_tit_show_folder)
				.setMultiChoiceItems(items, null, new MultiChoiceSelectListener(items, selected))
				.setPositiveButton(android.R.string.ok, new UnhideVideosListener(selected, activity))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public static void showAbout(FragmentActivity activity) {
		// The page to show travels as the intent's data URI, read from a string resource.
		activity.startActivity(new Intent(activity, VInfoActivity.class)
				.setData(Uri.parse(activity.getString(R.string.vplayer_about_uri))));
	}

	public static void showManual(FragmentActivity activity) {
		activity.startActivity(new Intent(activity, VInfoActivity.class)
				.setData(Uri.parse(activity.getString(R.string.vplayer_guides_uri))));
	}

	/** Shows the legal notices, which are part of the about page. */
	public static void showLegal(FragmentActivity activity) {
		// Opens the same page as showAbout.
		showAbout(activity);
	}
}
