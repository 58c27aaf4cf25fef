/*
 * Stand-in for the maker's utility library (com.yixia.zi): intent helpers.
 */
package com.yixia.zi.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

public class IntentHelper {
	/** Starts the launcher activity of an installed package; does nothing when it has none. */
	public static void startApkActivity(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null)
			return;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The uri an intent carries: its data, else a shared stream, else shared text taken as an
	 * address; null when it has none.
	 */
	public static Uri getIntentUri(Intent intent) {
		if (intent == null)
			return null;
		if (intent.getData() != null)
			return intent.getData();
		Parcelable stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (stream instanceof Uri)
			return (Uri) stream;
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		return TextUtils.isEmpty(text) ? null : Uri.parse(text.trim());
	}
}
