/*
 * One subtitle spinner entry, holding either an embedded index or a file path, where -1 means no
 * index. toString returns the label.
 */
package unnamed;

public final class TrackItem {
	public int trackIndex = -1;
	public String path;

	private String label;

	public TrackItem(String label, int trackIndex) {
		this.trackIndex = trackIndex;
		this.label = label;
	}

	public TrackItem(String label, String path) {
		this.label = label;
		this.path = path;
	}

	@Override
	public final String toString() {
		return this.label;
	}
}
