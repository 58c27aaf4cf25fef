/*
 * Stand-in for the maker's media library (io.vov.vitamio): the format of one track of a media
 * source, read by key ("title"). The MediaPlayer stand-in decodes nothing and lists no tracks.
 */
package io.vov.vitamio;

import java.util.HashMap;
import java.util.Map;

public final class MediaFormat {
	private final Map<String, String> values = new HashMap<String, String>();

	public String getString(String key) {
		return values.get(key);
	}
}
