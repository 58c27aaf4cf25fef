/*
 * Stand-in for the maker's media library (io.vov.vitamio): the format of one track of a media
 * source, read by key ("title"). The MediaPlayer stand-in decodes nothing and lists no tracks.
 */
package io.vov.vitamio;

public final class MediaFormat {
	public String getString(String key) {
		return null;
	}
}
