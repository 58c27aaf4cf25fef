/*
 * Holds the shared preference keys, their default values and the storage paths used by the
 * player's settings code. Loading the class also makes sure the two playlist folders and the cache
 * folder exist as directories on external storage, and it works out the default root folder, so
 * these paths are ready before any member is read. getTypeface turns the stored integer font
 * choice into a Typeface.
 */
package me.cyvavan.vplayer.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;

import com.yixia.zi.utils.FileHelper;

import java.io.File;

// Constants
public class VP {
	/**
	 * Default subtitle look: white bold text in the default typeface, size 18, with a black shadow
	 * of radius 2 turned on.
	 */
	public static final int DEFAULT_SUB_COLOR = Color.WHITE;
	public static final int DEFAULT_SUB_STYLE = Typeface.BOLD;
	/**
	 * Font index that getTypeface maps to DEFAULT_TYPEFACE.
	 */
	public static final int DEFAULT_TYPEFACE_INT = 0;
	public static final Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
	public static final float DEFAULT_SUB_SIZE = 18.0f;
	public static final float DEFAULT_SUB_POS = 10.0f;
	public static final int DEFAULT_SUB_SHADOWCOLOR = Color.BLACK;
	public static final float DEFAULT_SUB_SHADOWRADIUS = 2.0f;
	public static final boolean DEFAULT_SUB_SHADOW = true;

	/** Preference keys for APreference or PreferenceManager**/
	// Explorer
	public static final String CHANGE_THEME = "explorer_change_theme";
	/**
	 * Renaming any key below leaves values already saved under the old name unread.
	 */
	public static final String FILE_HIDDEN_SHOWN = "explorer_hidden_shown";
	public static final String ROOT_FOLDER = "explorer_root_folder";
	// VPlayer
	public static final String PLAYER_THEME = "vplayer_theme";
	public static final String AUTOMATIC_NEXT = "vplayer_automatic_next";
	public static final String ASPECT_RATIO = "vplayer_aspect_ratio";
	public static final String STEREO_LEFT = "vplayer_stereo_left";
	public static final String STEREO_RIGHT = "vplayer_stereo_right";
	public static final String ADAPTIVE_STREAM = "vplayer_adaptive_stream";
	public static final String BUFFER_SIZE = "vplayer_buffer_size";
	public static final String VIDEO_QUALITY = "vplayer_video_quality";
	public static final String VIDEO_CHROMA = "vplayer_video_chroma";
	public static final String META_ENCODING = "vplayer_meta_encoding";
	public static final String TEXT_FONT = "vplayer_text_font";
	public static final String TEXT_ENCODING = "vplayer_text_encoding";
	public static final String TEXT_COLOR = "vplayer_text_color";
	public static final String TEXT_STYLE = "vplayer_text_style";
	public static final String SUB_SIZE = "vplayer_sub_size";
	public static final String SUB_POSITION = "vplayer_sub_position";
	public static final String SUB_SHADOW_ENABLED = "vplayer_sub_shadow_enabled";
	public static final String SUB_SHADOW_COLOR = "vplayer_sub_shadow_color";
	public static final String SUB_SHADOW_RADIUS = "vplayer_sub_shadow_radius";
	public static final String PREFER_HW = "vplayer_prefer_hw";
	public static final String DEINTERLACE = "vplayer_deinterlace";
	public static final String BACKGROUND_PLAYBACK = "vplayer_background_playback";
	public static final String FILE_CACHE = "vplayer_file_cache";
	public static final String MICRO_SEEK_DURATION = "vplayer_micro_seek_duration";
	public static final String SCREEN_ORIENTATION = "vplayer_screen_orientation";
	public static final String MEDIA_LAST_PLAY = "media_last_play";
	public static final String SCANNER_AUTOMATIC = "scanner_automatic";
	public static final String SUB_ENABLED = "vplayer_sub_enabled";
	// App & Guide
	public static final String UPDATE_AUTOMATIC = "update_automatic";
	public static final String GUIDE_VIDEO_PRE_NEXT_SHOWN = "guide_video_pre_next_shown";
	// Define default values
	public static final String DEFAULT_PLAYER_THEME = "me.cyvavan.vplayer.t";
	public static final String DEFAULT_META_ENCODING = "auto";
	public static final String DEFAULT_SUB_ENCODING = "auto";
	// 内部设置
	public static final float DEFAULT_ASPECT_RATIO = 0.0f;
	public static final float DEFAULT_STEREO_VOLUME = 1.0f;
	public static final int DEFAULT_BUF_SIZE = 0x80000; // 512KB
	public static final int DEFAULT_VIDEO_QUALITY = 0;
	public static final int DEFAULT_VIDEO_CHROMA = 1;
	public static final int DEFAULT_MICRO_SEEK_DURATION = 10;
	public static final int DEFAULT_SCREEN_ORIENTATION = 0;
	public static final boolean DEFAULT_ADAPTIVE_STREAM = false;
	public static final boolean DEFAULT_PREFER_HW = false;
	public static final boolean DEFAULT_DEINTERLACE = false;
	public static final boolean DEFAULT_PLAY_BACKGROUND = false;
	public static final boolean DEFAULT_HIDDEN_SHOWN = false;
	public static final boolean DEFAULT_FILE_CACHE = false;
	public static final boolean DEFAULT_SUB_SHOWN = true;
	/**
	 * Playlist folders under the app's data folder on external storage; both end with a slash so
	 * file names can be appended directly.
	 */
	public static final String PLS_DIRECTORY = Environment
			.getExternalStorageDirectory().getPath()
			+ "/Android/data/me.cyvavan.vplayer.t/pls/";
	public static final String INTERNAL_PLS_DIRECTORY = Environment
			.getExternalStorageDirectory().getPath()
			+ "/Android/data/me.cyvavan.vplayer.t/.pls/";
	/**
	 * The concatenation uses the File's string form, which is its path; unlike the playlist paths,
	 * this one has no trailing slash.
	 */
	public static final String CACHE_DIRECTORY = Environment
			.getExternalStorageDirectory() + "/VPlayer/cache";
	public static final String DEFAULT_ROOT_FOLDER;
	public static final String CACHE_SUFFIX = ".mp4";
	static {
		String[] dirs = new String[]{PLS_DIRECTORY, INTERNAL_PLS_DIRECTORY, CACHE_DIRECTORY};
		for (String d : dirs) {
			File dir = new File(d);
			if (dir.exists() && !dir.isDirectory()) {
				dir.delete();
			}
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		// A static final field with no initializer must be assigned exactly once here, after the
		// folders are prepared.
		DEFAULT_ROOT_FOLDER = FileHelper.getCanonical(Environment.getExternalStorageDirectory());
	}

	public static Typeface getTypeface(int typeface) {
		Typeface result;
		// default shares the case 0 branch, so any unknown index, such as 7 or -1, gives
		// Typeface.DEFAULT; 1 to 3 pick sans-serif, serif and monospace.
		switch (typeface) {
			default:
			case 0:
				result = Typeface.DEFAULT;
				break;
			case 1:
				result = Typeface.SANS_SERIF;
				break;
			case 2:
				result = Typeface.SERIF;
				break;
			case 3:
				result = Typeface.MONOSPACE;
				break;
		}
		return result;
	}
}
