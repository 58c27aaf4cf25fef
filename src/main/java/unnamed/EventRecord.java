/*
 * Immutable pair of an event type code and its timestamp.
 */
package unnamed;

final class EventRecord {

    final byte type;

    final long timestamp;

    EventRecord(byte type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // type is a signed byte, so (byte) 200 at time 1000 prints as "[1000] -56".
        return "[" + timestamp + "] " + ((int) type);
    }
}
