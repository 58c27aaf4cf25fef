/*
 * Stand-in for the maker's utility library (com.yixia.zi): toast helpers, handed on to
 * me.cyvavan.zi.widget.Toast. The duration is Toast.LENGTH_SHORT unless one is given.
 */
package com.yixia.zi.utils;

import android.content.Context;

import me.cyvavan.zi.widget.Toast;

public class ToastHelper {
	public static void showToast(Context context, int resId) {
		Toast.showText(context, resId, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String text) {
		Toast.showText(context, text, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int duration, String text) {
		Toast.showText(context, text, duration);
	}
}
