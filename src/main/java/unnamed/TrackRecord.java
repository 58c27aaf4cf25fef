/*
 * Mutable record of a three-part version plus a count, index and offset. load fills these in and
 * sets loaded; until then they stay zero and loaded is false.
 */
package unnamed;

public final class TrackRecord {
	public short major;
	public short minor;
	public short patch;

	public boolean loaded;
	public short count;
	public short index;
	public int offset;

	public TrackRecord(short major, short minor, short patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.loaded = false;
	}

	public final void load(short count, short index, int offset) {
		this.loaded = true;
		this.count = count;
		this.index = index;
		this.offset = offset;
	}

}
