package me.cyvavan.vplayer;

import android.content.Context;

import com.yixia.zi.preference.APreference;

import java.io.FileFilter;

import me.cyvavan.vplayer.settings.VP;

/**
 * The explorer settings as they stand when built: the root folder and whether hidden files are
 * listed (filterOption). The listing rule is FileHelper.listFilesAccordingPref's; fileFilter is unset.
 */
public class PlayerSettings {
    public String rootDirectory;
    public FileFilter fileFilter;
    public boolean filterOption;

    public PlayerSettings(Context context) {
        APreference preference = new APreference(context);
        rootDirectory = preference.getString(VP.ROOT_FOLDER, VP.DEFAULT_ROOT_FOLDER);
        filterOption = preference.getBoolean(VP.FILE_HIDDEN_SHOWN, VP.DEFAULT_HIDDEN_SHOWN);
    }
}
