/*
 * Single-method callback, called with no arguments to signal that data changed.
 */
package me.cyvavan.media.explorer.base;

public interface IDataChangeListener {
    public void changed();
}
