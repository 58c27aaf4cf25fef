/*
 * Ordered list of Track objects with a cursor, plus a factory that picks the concrete parser from
 * a uri. The cursor starts at -1, before the first track. next() and previous() move the cursor
 * and return the track there, current() reads it, and seekTo(n) sets it to n - 1 so the following
 * next() returns track n. Methods that read or move the cursor hold the lock on items.
 */
package me.cyvavan.vplayer.playlist;

import android.net.Uri;

import com.yixia.zi.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class Playlist {

	public static final int TEXT = 0;
	public static final int M3U = 1;

	private List items;
	private int index;

	public Playlist(int format) {
		items = new ArrayList();
		index = -1;
	}

	/**
	 * Returns null when neither subclass accepts the uri.
	 */
	public static Playlist createPlaylist(String uri) throws IOException,
			InvalidException {
		Playlist playlist = null;
		if (M3UPlaylist.probability(uri)) {
			playlist = new M3UPlaylist(uri);
		} else if (TextPlaylist.probability(uri)) {
			playlist = new TextPlaylist(uri);
		}
		return playlist;
	}

	/** The file path of a file url, which probability accepts; any other uri as it is. */
	static String localPath(String uri) {
		return uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri;
	}

	public int size() {
		int size = 0;
		synchronized (items) {
			size = items.size();
		}
		return size;
	}

	public boolean hasNext() {
		boolean result = false;
		synchronized (items) {
			// With 3 tracks, index -1, 0 and 1 give true and index 2 gives false.
			result = index >= -1 && index < items.size() - 1;
		}
		return result;
	}

	public boolean hasPrevious() {
		boolean result = false;
		synchronized (items) {
			result = index > 0 && index < items.size();
		}
		return result;
	}

	public Track next() {
		Track ti = null;
		synchronized (items) {
			// The lock on items is reentrant, so calling hasNext while already holding it does not
			// block.
			if (hasNext()) {
				index++;
				ListIterator iterator = iterator(index);
				ti = (Track) iterator.next();
			}
		}
		return ti;
	}

	public Track previous() {
		Track ti = null;
		synchronized (items) {
			if (hasPrevious()) {
				index--;
				ListIterator iterator = iterator(index);
				ti = (Track) iterator.next();
			}
		}
		return ti;
	}

	public boolean seekTo(int location) {
		boolean result = false;
		synchronized (items) {
			Log.d("Playlist#seekTo: %d, %d, %d", index, location, items.size());
			if (location >= 0 && location < items.size()) {
				// For example, seekTo(2) sets index 1, so current() returns track 1 until next()
				// moves the cursor to track 2.
				index = location - 1;
				result = true;
			}
		}
		return result;
	}

	public Track current() {
		Track result = null;
		synchronized (items) {
			if (index >= 0 && index < items.size()) {
				ListIterator iterator = iterator(index);
				result = (Track) iterator.next();
			}
		}
		return result;
	}

	public void add(final Track track) {
		synchronized (items) {
			items.add(track);
		}
	}

	protected ListIterator iterator(int location) {
		return items.listIterator(location);
	}

	public String saveToFile(String path) throws IOException {
		return path;
	}

	/**
	 * Thrown by the subclass constructors when loading yields no tracks.
	 */
	public static class InvalidException extends Exception {

		private static final long serialVersionUID = 1646138680233968995L;

		@Override
		public String getMessage() {
			return "Invalid playlist ";
		}

	}
}
