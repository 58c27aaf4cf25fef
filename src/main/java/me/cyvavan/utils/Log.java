package me.cyvavan.utils;

public class Log {
    private static final String TAG = "VPlayer";

    public static void e(String msg, Throwable t) {
        android.util.Log.e(TAG, msg, t);
    }
}
