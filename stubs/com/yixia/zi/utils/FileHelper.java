/*
 * Stand-in for the maker's utility library (com.yixia.zi): its file helpers. Listings hold
 * folders and the files of one kind (media or subtitles); names starting with a dot are hidden
 * unless asked for.
 */
package com.yixia.zi.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileHelper {
	/** The canonical path of a file, or its absolute path when that can't be had. */
	public static String getCanonical(File file) {
		try {
			return file.getCanonicalPath();
		} catch (IOException e) {
			return file.getAbsolutePath();
		}
	}

	/** True when the external storage is mounted and can be read. */
	public static boolean sdAvailable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}

	/** Folders and video or audio files in dir; null when dir can't be listed. */
	public static File[] listFilesAccordingPref(File dir, final boolean showHidden) {
		return dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				return (showHidden || !f.getName().startsWith(".")) && (f.isDirectory() || f.isFile() && Media.isVideoOrAudio(f.getName()));
			}
		});
	}

	/** Folders and subtitle files in dir; null when dir can't be listed. */
	public static File[] listSubtrackFilesAccordingPref(File dir, final boolean showHidden) {
		return dir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				return (showHidden || !f.getName().startsWith(".")) && (f.isDirectory() || Media.isSubTrack(f));
			}
		});
	}

	/** Folders first, then files, each by name ignoring case. */
	public static void sortFilesByName(File[] files) {
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				if (a.isDirectory() != b.isDirectory())
					return a.isDirectory() ? -1 : 1;
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
	}

	/** Canonical paths of the video and audio files directly in dir, by name; null if unlistable. */
	public static String[] listAllMedias(File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return null;
		sortFilesByName(files);
		List<String> paths = new ArrayList<String>();
		for (File f : files)
			if (!f.getName().startsWith(".") && f.isFile() && Media.isVideoOrAudio(f.getName()))
				paths.add(getCanonical(f));
		return paths.toArray(new String[paths.size()]);
	}

	/** Deletes dir with everything in it. */
	public static void deleteDir(File dir) {
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				if (f.isDirectory())
					deleteDir(f);
				else
					f.delete();
		dir.delete();
	}

	/** Deletes the video and audio files under dir, then the folders left empty. */
	public static void deleteDirAllMedias(File dir) {
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				if (f.isDirectory())
					deleteDirAllMedias(f);
				else if (Media.isVideoOrAudio(f.getName()))
					f.delete();
		String[] left = dir.list();
		if (left != null && left.length == 0)
			dir.delete();
	}

	/** The file name without its extension, for use as a title. */
	public static String getFileNameForTitle(String name) {
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}
}
