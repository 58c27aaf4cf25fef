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

    /**
     * The entries of dir that filter accepts; names starting with a dot only when showHidden.
     * Null when dir can't be listed.
     */
    public static File[] listFiles(File dir, final FileFilter filter, final boolean showHidden) {
        return dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return (showHidden || !file.getName().startsWith(".")) && filter.accept(file);
            }
        });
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
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }
}
