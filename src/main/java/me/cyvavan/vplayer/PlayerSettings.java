package me.cyvavan.vplayer;

import android.content.Context;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.Media;

import java.io.File;
import java.io.FileFilter;

import me.cyvavan.vplayer.settings.VP;

/**
 * The explorer settings as they stand when built: the root folder, which files are listed (folders
 * and media files) and whether hidden ones are (filterOption).
 */
public class PlayerSettings {
    public String rootDirectory;
    public FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory() || file.isFile() && Media.isVideoOrAudio(file.getName());
        }
    };
    public boolean filterOption;

    public PlayerSettings(Context context) {
        APreference preference = new APreference(context);
        rootDirectory = preference.getString(VP.ROOT_FOLDER, VP.DEFAULT_ROOT_FOLDER);
        filterOption = preference.getBoolean(VP.FILE_HIDDEN_SHOWN, VP.DEFAULT_HIDDEN_SHOWN);
    }
}
