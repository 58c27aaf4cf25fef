/*
 * Passes an error message and its throwable to the zi library's logger.
 */
package me.cyvavan.utils;

public class Log {
    public static void e(String msg, Throwable t) {
        com.yixia.zi.utils.Log.e(msg, t);
    }
}
