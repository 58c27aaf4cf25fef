package me.cyvavan.util;

import com.yixia.zi.utils.FileHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The old explorer's file helpers, over FileHelper.
 */
public class FileUtils {

    public static String getPath(File file) {
        return FileHelper.getCanonical(file);
    }

    /** FileHelper.listFilesAccordingPref's listing of dir; filter is not read. */
    public static File[] listFiles(File dir, FileFilter filter, boolean showHidden) {
        return FileHelper.listFilesAccordingPref(dir, showHidden);
    }

    /** True when path is root or lies in it, compared case-insensitively; root "/" holds all. */
    public static boolean isInFolder(String path, String root) {
        String rootPrefix = root.endsWith("/") ? root : root + "/";
        return (path + "/").regionMatches(true, 0, rootPrefix, 0, rootPrefix.length());
    }

    public static void sortByName(File[] files) {
        FileHelper.sortFilesByName(files);
    }

    /** Folders first, then files, each newest first. */
    public static void sortByDate(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory())
                    return a.isDirectory() ? -1 : 1;
                return Long.signum(b.lastModified() - a.lastModified());
            }
        });
    }
}
