/*
 * Mutable record for one playlist entry: its url and a zero-based position that the loaders set
 * from the list size. It also has a title and duration, which stay null and 0 unless set.
 */
package me.cyvavan.vplayer.playlist;

public class Track {
	private String title;
	private String url;
	private int duration;
	private int trackNumber;

	public Track(String aUrl, int trackNumber) {
		this.url = aUrl;
		this.trackNumber = trackNumber;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getTrackNumber() {
		return trackNumber;
	}

	public void setTrackNumber(int trackNumber) {
		this.trackNumber = trackNumber;
	}
}
