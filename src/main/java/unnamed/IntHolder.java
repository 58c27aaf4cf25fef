/*
 * Mutable int box, starting at 0, whose value callers read and write directly.
 */
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder() {
        super();
    }
}
