/*
 * Stand-in for the maker's utility library (com.yixia.zi): toast helpers, written from the calls
 * in this tree. The duration is Toast.LENGTH_SHORT unless one is given.
 */
package com.yixia.zi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int duration, String text) {
		Toast.makeText(context, text, duration).show();
	}
}
