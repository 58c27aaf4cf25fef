/*
 * Reads and writes the .vpls playlist format. The uri constructor turns a file url into a path,
 * loads the file if it exists and throws InvalidException when no track was read. saveToFile
 * writes the position and every track url back out.
 */
package me.cyvavan.vplayer.playlist;

import android.text.TextUtils;

import com.yixia.zi.utils.IOUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ListIterator;

/**
 * Plain text playlist file: the first line holds the position, each
 * following line one track url.
 */
public class TextPlaylist extends Playlist {

	public static final String EXT = ".vpls";

	public TextPlaylist() {
		super(Playlist.TEXT);
	}

	public TextPlaylist(String uri) throws IOException, InvalidException {
		super(Playlist.TEXT);
		uri = localPath(uri);
		File file = new File(uri);
		if (file.isFile() && file.exists()) {
			loadFromFile(uri);
		}

		// A missing file, or one holding only the position line, ends up here with no tracks.
		if (size() == 0)
			throw new InvalidException();
	}

	public static boolean probability(String uri) {
		uri = uri.toLowerCase();

		if (
		// url condition
		(uri.startsWith("file:///") || uri.startsWith("/"))
				&& uri.endsWith(EXT)) {
			return true;
		}

		return false;
	}

	private void loadFromFile(String filename) throws java.io.IOException {
		int track = 0;
		FileReader reader = null;
		BufferedReader buffreader = null;
		try {
			reader = new FileReader(filename);
			buffreader = new BufferedReader(reader);

			String line = buffreader.readLine();
			if (line != null) {
				// A non-numeric first line raises NumberFormatException, which is rethrown below
				// as IOException.
				track = Integer.parseInt(line);
			}

			while (true) {
				line = buffreader.readLine();
				// Reading stops at end of file or at the first blank line, so any lines after a
				// blank one are not loaded.
				if (TextUtils.isEmpty(line))
					break;

				add(new Track(line, size()));
			}

			// An out-of-range position makes seekTo fail and leaves the cursor at -1.
			seekTo(track);
		} catch (NumberFormatException e) {
			throw new IOException(e.getMessage());
		} finally {
			IOUtils.closeSilently(buffreader);
			IOUtils.closeSilently(reader);
		}
	}

	@Override
	public String saveToFile(String path) throws java.io.IOException {
		FileWriter writer = null;
		BufferedWriter bw = null;
		ListIterator iter = iterator(0);
		// For example, "mylist" becomes "mylist.vpls"; this check is case-sensitive, unlike
		// probability.
		if (!path.endsWith(EXT)) {
			path += EXT;
		}

		try {
			writer = new FileWriter(path);
			bw = new BufferedWriter(writer);
			// Writes the current track number plus one, or -1 when there is no current track. For
			// example, current track 2 writes 3, and loading that file back sets the cursor to 2
			// if it has more than 3 tracks, making track 2 current again.
			bw.write(String.valueOf(current() == null ? -1 : current()
					.getTrackNumber() + 1));
			bw.newLine();

			while (iter.hasNext()) {
				Track info = (Track) iter.next();
				bw.write(info.getUrl());
				bw.newLine();
			}
		} finally {
			IOUtils.closeSilently(bw);
			IOUtils.closeSilently(writer);
		}

		return path;
	}
}
