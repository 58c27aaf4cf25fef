package unnamed;

/**
 * Mutable int box whose value starts at 0.
 */
public final class IntHolder {
    public int value;

    private IntHolder() {
        super();
    }

    // The argument is ignored.
    public IntHolder(byte marker) {
        this();
    }
}
