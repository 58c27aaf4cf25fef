package me.cyvavan.zi.widget;

import android.content.Context;
import android.view.View;

import me.cyvavan.zi.R;

public class Toast {

	/**
	 * Duration for showing the toast for a long time.
	 *
	 * @see #LENGTH_SHORT
	 */
	public static int LENGTH_LONG = 1;

	/**
	 * Duration for showing the toast for a short time.
	 *
	 * @see #LENGTH_LONG
	 */
	public static int LENGTH_SHORT = 0;


	public static void showText(final Context context, final CharSequence msg, final int duration) {
		final android.widget.Toast toast =
			android.widget.Toast.makeText(context, msg, duration);
		final View view = toast.getView();
		if (view != null) view.setBackgroundResource(R.drawable.toast_frame);
		toast.show();
	}

	public static void showText(final Context context, final int resource,
		final int duration) {
		showText(context,
			context.getResources().getText(resource), duration);
	}
}
