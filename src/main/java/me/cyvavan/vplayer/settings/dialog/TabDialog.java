/*
 * A settings dialog built entirely in its constructor. Each setup helper reads the control's
 * current value from preferences, sets the control, and attaches a listener that is handed this
 * dialog. Listeners reach the dialog's context, preferences, service and subtitle selection
 * through the static accessors. Tab clicks go through selectTab, which shows one page at a time.
 * Track lists come from the bound service when the dialog is built.
 */
package me.cyvavan.vplayer.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.Media;
import com.yixia.zi.widget.colorpicker.ColorPanelView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.cyvavan.vplayer.R;
import me.cyvavan.vplayer.VPlayerService;
import me.cyvavan.vplayer.settings.VP;

import unnamed.AudioTrackSelectListener;
import unnamed.BufferSizeSeekListener;
import unnamed.CheckChangeListener;
import unnamed.ColorPickerClickListener;
import unnamed.OrientationRestoreListener;
import unnamed.PrefScaleSeekListener;
import unnamed.SpinnerSelectionListener;
import unnamed.SubPositionSeekListener;
import unnamed.SubShadowSeekListener;
import unnamed.SubSizeSeekListener;
import unnamed.SubTrackSelectListener;
import unnamed.TabClickListener;
import unnamed.TrackItem;

/**
 * The player's settings over the video, in three tabs: video, audio and subtitles. Each control
 * writes its key in the player's preferences as it changes, and the player applies the change;
 * audio and subtitle tracks go to the service. When the dialog closes, the saved screen
 * orientation is applied.
 */
public class TabDialog extends Dialog {
	/**
	 * TABS and PAGES are parallel arrays: PAGES[i] is the page of TABS[i]. selectTab relies on
	 * this order and on equal lengths.
	 */
	private static final int[] TABS = { R.id.tab_video, R.id.tab_audio, R.id.tab_text };
	private static final int[] PAGES = { R.id.tab_video_page, R.id.tab_audio_page, R.id.tab_text_page };

	private final Context context;
	private final APreference preferences;
	private final VPlayerService player;
	/**
	 * Not set as a dismiss listener. onStop calls it directly instead.
	 */
	private final DialogInterface.OnDismissListener orientationListener;
	/**
	 * Position in the subtitle spinner of the track now playing. It stays 0, the None entry, until
	 * setupSubTracks finds a match.
	 */
	private int subTrackSelection;

	/**
	 * context is the player's activity; player is the service it is bound to.
	 */
	public TabDialog(Context context, VPlayerService player) {
		super(context);
		this.context = context;
		this.player = player;
		preferences = new APreference(context);
		orientationListener = new OrientationRestoreListener(this);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab_dialog);
		TabClickListener tabListener = new TabClickListener(this);
		for (int tab : TABS)
			findViewById(tab).setOnClickListener(tabListener);
		// Starts on the video page; the audio and text pages are gone.
		selectTab(this, R.id.tab_video);

		// Stored values are strings from the values array, so numeric defaults are converted with
		// String.valueOf before matching.
		setupSpinner(R.id.video_quality, VP.VIDEO_QUALITY, R.array.video_quality_titles, R.array.video_quality_values, String.valueOf(VP.DEFAULT_VIDEO_QUALITY));
		setupSpinner(R.id.video_aspect_ratio, VP.ASPECT_RATIO, R.array.aspect_ratio_titles, R.array.aspect_ratio_values, "0");
		setupSpinner(R.id.video_orientation, VP.SCREEN_ORIENTATION, R.array.screen_orientation_titles, R.array.screen_orientation_values, String.valueOf(VP.DEFAULT_SCREEN_ORIENTATION));
		setupCheckBox(R.id.video_low_memory_device_box, VP.PREFER_HW, VP.DEFAULT_PREFER_HW);
		setupCheckBox(R.id.video_deinterlace_box, VP.DEINTERLACE, VP.DEFAULT_DEINTERLACE);
		setupCheckBox(R.id.video_background_box, VP.BACKGROUND_PLAYBACK, VP.DEFAULT_PLAY_BACKGROUND);
		setupCheckBox(R.id.video_adaptive_box, VP.ADAPTIVE_STREAM, VP.DEFAULT_ADAPTIVE_STREAM);
		// in steps of 256 KB (the listener's shift by 18), up to 4 MB
		setupSeekBar(R.id.video_buffer_size, 16, preferences.getInt(VP.BUFFER_SIZE, VP.DEFAULT_BUF_SIZE) >> 18, new BufferSizeSeekListener(this));

		// Volumes are stored as floats and shown on a 0..100 bar; for example, 0.75 gives progress
		// 75. The listener is given the same scale of 100.
		setupSeekBar(R.id.audio_left, 100, Math.round(100 * preferences.getFloat(VP.STEREO_LEFT, VP.DEFAULT_STEREO_VOLUME)), new PrefScaleSeekListener(this, VP.STEREO_LEFT, 100));
		setupSeekBar(R.id.audio_right, 100, Math.round(100 * preferences.getFloat(VP.STEREO_RIGHT, VP.DEFAULT_STEREO_VOLUME)), new PrefScaleSeekListener(this, VP.STEREO_RIGHT, 100));
		setupAudioTracks();

		setupCheckBox(R.id.text_subtitle_box, VP.SUB_ENABLED, VP.DEFAULT_SUB_SHOWN);
		setupSubTracks();
		setupSpinner(R.id.text_font, VP.TEXT_FONT, R.array.font_titles, R.array.font_values, String.valueOf(VP.DEFAULT_TYPEFACE_INT));
		setupSpinner(R.id.text_encoding, VP.TEXT_ENCODING, R.array.encoding_titles, R.array.encoding_values, VP.DEFAULT_SUB_ENCODING);
		setupSpinner(R.id.text_style, VP.TEXT_STYLE, R.array.text_style_titles, R.array.text_style_values, String.valueOf(VP.DEFAULT_SUB_STYLE));
		setupColorPanel(R.id.text_color, VP.TEXT_COLOR, VP.DEFAULT_SUB_COLOR);
		// Size runs 0..48. The float default is cast to int, dropping any fraction.
		setupSeekBar(R.id.text_size, 48, preferences.getInt(VP.SUB_SIZE, (int) VP.DEFAULT_SUB_SIZE), new SubSizeSeekListener(this));
		// percent of the screen's height, the listener's scale
		setupSeekBar(R.id.text_position, 100, Math.round(preferences.getFloat(VP.SUB_POSITION, VP.DEFAULT_SUB_POS)), new SubPositionSeekListener(this, 100));
		setupCheckBox(R.id.text_border_box, VP.SUB_SHADOW_ENABLED, VP.DEFAULT_SUB_SHADOW);
		setupColorPanel(R.id.text_border_color, VP.SUB_SHADOW_COLOR, VP.DEFAULT_SUB_SHADOWCOLOR);
		// Shadow radius runs 0..10, and its float default is truncated to int.
		setupSeekBar(R.id.text_border_size, 10, preferences.getInt(VP.SUB_SHADOW_RADIUS, (int) VP.DEFAULT_SUB_SHADOWRADIUS), new SubShadowSeekListener(this));
	}

	/**
	 * Static accessors used by the listener objects, which hold only the dialog.
	 */
	public static Context getContext(TabDialog dialog) {
		return dialog.context;
	}

	public static APreference getPreferences(TabDialog dialog) {
		return dialog.preferences;
	}

	public static VPlayerService getPlayer(TabDialog dialog) {
		return dialog.player;
	}

	public static int getSubTrackSelection(TabDialog dialog) {
		return dialog.subTrackSelection;
	}

	public static void setSubTrackSelection(TabDialog dialog, int selection) {
		dialog.subTrackSelection = selection;
	}

	/**
	 * Shows the page of the tab whose view has viewId.
	 */
	public static void selectTab(TabDialog dialog, int viewId) {
		// For example, viewId R.id.tab_audio marks index 1 selected and visible, and marks the
		// other two unselected and gone.
		for (int i = 0; i < TABS.length; i++) {
			dialog.findViewById(TABS[i]).setSelected(TABS[i] == viewId);
			dialog.findViewById(PAGES[i]).setVisibility(TABS[i] == viewId ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Runs after the dialog has stopped, so the saved orientation is applied however the
		// dialog was closed.
		orientationListener.onDismiss(this);
	}

	private ArrayAdapter<Object> adapter(Object[] items) {
		// This is Dialog's own no-argument getContext, not the static overload, which takes a
		// dialog.
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getContext(), android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	private void setupSpinner(int viewId, String key, int titlesId, int valuesId, String defValue) {
		String[] values = context.getResources().getStringArray(valuesId);
		Spinner spinner = (Spinner) findViewById(viewId);
		spinner.setAdapter(adapter(context.getResources().getStringArray(titlesId)));
		// indexOf returns -1 when the stored value is not in the array, and max turns that into 0.
		// For example, values {"0","1","2"} with "2" stored select 2, while "7" selects 0. false
		// means no animation.
		spinner.setSelection(Math.max(0, Arrays.asList(values).indexOf(preferences.getString(key, defValue))), false);
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, key, values));
	}

	private void setupCheckBox(int viewId, String key, boolean defValue) {
		CheckBox box = (CheckBox) findViewById(viewId);
		box.setChecked(preferences.getBoolean(key, defValue));
		// The listener also gets viewId, to tell which box changed.
		box.setOnCheckedChangeListener(new CheckChangeListener(this, key, viewId));
	}

	private void setupSeekBar(int viewId, int max, int progress, SeekBar.OnSeekBarChangeListener listener) {
		SeekBar bar = (SeekBar) findViewById(viewId);
		// Max is set before progress because SeekBar clamps progress to [0, max]. For example, a
		// buffer value above 16 steps shows as 16.
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(listener);
	}

	private void setupColorPanel(int viewId, String key, int defColor) {
		ColorPanelView panel = (ColorPanelView) findViewById(viewId);
		int color = preferences.getInt(key, defColor);
		panel.setColor(color);
		// The listener receives the starting colour and the panel, so it can update the panel
		// after a pick.
		panel.setOnClickListener(new ColorPickerClickListener(this, color, key, panel));
	}

	/**
	 * Labelled "index. title" by the service; the labels are the map's own strings, which the
	 * listener looks up by identity. Before the media is ready there are none.
	 */
	private void setupAudioTracks() {
		// Tests getAudioTracks for null but reads getAudioTrackMap. With no tracks, an empty map
		// gives an empty spinner.
		SparseArray map = player.getAudioTracks() == null ? new SparseArray() : player.getAudioTrackMap();
		String[] labels = new String[map.size()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = (String) map.valueAt(i);
		Spinner spinner = (Spinner) findViewById(R.id.audio_tracks);
		spinner.setAdapter(adapter(labels));
		// For example, keys {1, 3} with track 3 playing select position 1. A track not in the map
		// gives -1, which becomes 0.
		spinner.setSelection(Math.max(0, map.indexOfKey(player.getAudioTrack())), false);
		spinner.setOnItemSelectedListener(new AudioTrackSelectListener(this, map, labels));
	}

	/**
	 * None first, then the embedded tracks and the subtitle files found beside the media, and for a
	 * local file an entry that opens the file picker. The one playing is selected.
	 */
	private void setupSubTracks() {
		ArrayList<TrackItem> tracks = new ArrayList<TrackItem>();
		// The None entry carries track index -1.
		tracks.add(new TrackItem(context.getString(R.string.tab_text_subtitle_tracks_nothing), -1));
		HashMap subTracks = player.getSubTracks();
		if (subTracks != null) {
			for (Object o : subTracks.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				// Integer values become embedded-track entries and all others become file-path
				// entries. HashMap iteration order is undefined, so the order of these entries is
				// not fixed.
				if (entry.getValue() instanceof Integer)
					tracks.add(new TrackItem((String) entry.getKey(), (Integer) entry.getValue()));
				else
					tracks.add(new TrackItem((String) entry.getKey(), (String) entry.getValue()));
			}
		}
		// Starts at 1 to skip None. Path entries match on the service's subtitle path, and index
		// entries match on its subtitle track. When several entries match, the last one wins.
		for (int i = 1; i < tracks.size(); i++) {
			TrackItem item = tracks.get(i);
			if (item.path != null ? item.path.equals(player.getSubPath()) : item.trackIndex == player.getSubTrack())
				subTrackSelection = i;
		}
		// The active subtitle file is listed too when it is none of those (one picked elsewhere).
		if (subTrackSelection == 0 && player.getSubPath() != null) {
			// Shows only the file name, but keeps the full path for the listener.
			tracks.add(new TrackItem(new File(player.getSubPath()).getName(), player.getSubPath()));
			subTrackSelection = tracks.size() - 1;
		}
		Uri uri = player.getUri();
		// Counts as local only when the URI has a path and Media.isNative accepts its string. Only
		// then are the picker entry and the media path given to the listener.
		boolean local = uri != null && uri.getPath() != null && Media.isNative(uri.toString());
		if (local)
			tracks.add(new TrackItem(context.getString(R.string.dialog_title_subtrack), ""));
		Spinner spinner = (Spinner) findViewById(R.id.text_subtitle_tracks);
		spinner.setAdapter(adapter(tracks.toArray()));
		spinner.setSelection(subTrackSelection, false);
		// Receives the same list the adapter shows, so spinner positions index into tracks.
		spinner.setOnItemSelectedListener(new SubTrackSelectListener(this, tracks, local, local ? uri.getPath() : null, spinner));
	}
}
