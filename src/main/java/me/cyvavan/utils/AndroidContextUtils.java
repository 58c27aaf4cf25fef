/*
 * Reads two facts about the running app from a Context: its version code, and its data directory
 * as a path string.
 */
package me.cyvavan.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AndroidContextUtils {
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 0).versionCode;
        } catch (Exception e) {
            // Any lookup failure is logged and 0 is returned.
            Log.e("getVersionInt", e);
        }
        return version;
    }

    public static String getDataDir(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        // Without a dataDir, a path ending in a slash is built from the package name.
        return (null != ai.dataDir) ? StringUtils.fixLastSlash(ai.dataDir) : "/data/data/" + ai.packageName + "/";
    }
}
