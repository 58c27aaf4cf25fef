/*
 * Measures an Activity's default display: its width and height in pixels, and its diagonal in
 * inches.
 */
package me.cyvavan.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

public class DeviceUtils {

    public static int getScreenWidth(Activity a) {
        Display d = a.getWindowManager().getDefaultDisplay();
        try {
            // Looks up getRawWidth by reflection; if the lookup or call throws, getWidth is used
            // instead.
            Method m = Display.class.getMethod("getRawWidth");
            return (Integer) m.invoke(d);
        } catch (Exception e) {
            return d.getWidth();
        }
    }

    public static int getScreenHeight(Activity a) {
        Display d = a.getWindowManager().getDefaultDisplay();
        try {
            // Same reflective attempt for height, falling back to getHeight.
            Method m = Display.class.getMethod("getRawHeight");
            return (Integer) m.invoke(d);
        } catch (Exception e) {
            return d.getHeight();
        }
    }

    public static double getScreenPhysicalSize(Activity a) {
        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Diagonal pixels over 160 times density gives inches; 1080x1920 at density 3 gives about
        // 2202.9 / 480 ≈ 4.59.
        return Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / (160 * dm.density);
    }
}
