/*
 * Builds a themed alert dialog from either resource IDs or plain strings, then fills a layout with
 * a title, an optional icon, a scrollable message and one or two buttons. onCreate does the
 * inflation and then calls resize, which sizes the window from the screen's shape. resize casts
 * the stored context to Activity and uses the message view, so it needs an Activity context and
 * must run after onCreate. Any click closes the dialog, and only the confirm button reaches the
 * listener.
 */
package me.cyvavan.zi.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import me.cyvavan.utils.DeviceUtils;
import me.cyvavan.zi.R;

public class CommonAlertDialog extends Dialog implements android.view.View.OnClickListener {
	private Context context;
	private String title;
	private Drawable icon;
	private String message;
	private String confirmText;
	private String cancelText;
	private TextView summaryView;
	private OnDialogItemClick itemClickListener;
	
	/**
	 * A zero iconResId means no icon, and a zero cancelTextResId means no cancel button. The title
	 * and confirm IDs are always looked up, so both must be valid resources.
	 */
	public CommonAlertDialog(Context context, int theme, int titleResId, int iconResId, String message, int confirmTextResId, int cancelTextResId, OnDialogItemClick itemClickListener) {
		super(context, theme);
		
		this.context = context;
		this.title = context.getString(titleResId);
		if (iconResId != 0) this.icon = context.getResources().getDrawable(iconResId);
		this.message = message;
		this.confirmText = context.getString(confirmTextResId);
		if (cancelTextResId != 0) this.cancelText = context.getString(cancelTextResId);
		this.itemClickListener = itemClickListener;
	}
	
	public CommonAlertDialog(Context context, int theme, String title, Drawable icon, String message, String confirmText, String cancelText, OnDialogItemClick itemClickListener) {
		super(context, theme);
		
		this.context = context;
		this.title = title;
		this.icon = icon;
		this.message = message;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.itemClickListener = itemClickListener;
	}
	
	public CommonAlertDialog(Context context, int theme, String title, String message, String confirmText, String cancelText, OnDialogItemClick itemClickListener) {
		this(context, theme, title, null, message, confirmText, cancelText, itemClickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_dialog_layout);
		setCanceledOnTouchOutside(true);
	    
	    final ImageView titleIconView = (ImageView) findViewById(R.id.title_icon);
	    final TextView titleView = (TextView) findViewById(android.R.id.title);
	    titleView.setText(title);
		summaryView = (TextView) findViewById(android.R.id.summary);
		summaryView.setText(message);
		summaryView.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		if (icon != null) {
			titleIconView.setImageDrawable(icon);
			titleIconView.setVisibility(View.VISIBLE);
		}
		
		final Button confirmButton = (Button) findViewById(R.id.btn_ok);
		// An empty confirm text keeps the label the layout already gives the button.
		confirmButton.setText(TextUtils.isEmpty(confirmText) ? confirmButton.getText() : confirmText);
		confirmButton.setOnClickListener(this);
		final Button cancelButton = (Button) findViewById(R.id.btn_cancel);
		// The cancel button shows only when cancel text is given.
		if (TextUtils.isEmpty(cancelText)) cancelButton.setVisibility(View.GONE);
		else {
			cancelButton.setText(TextUtils.isEmpty(cancelText) ? cancelButton.getText() : cancelText);
			cancelButton.setOnClickListener(this);
		}
		
		resize();
	}
	
	/**
	 * In portrait a 720x1280 screen gives 0.8*720 = 576 px and 15 message lines. In landscape a
	 * 1280x720 screen gives 0.6*1280 = 768, cut to 600 px, with 6 lines. The height always wraps
	 * its content.
	 */
	public void resize() {
		Activity activity = (Activity) context;
			
		int width = DeviceUtils.getScreenWidth(activity);
		int height = DeviceUtils.getScreenHeight(activity);
		// narrower share of the screen in landscape, capped at 600px
		double w = width < height ? 0.8 : 0.6;
		int dialogWidth = (int) (w * width);
		if (dialogWidth > 600) dialogWidth = 600;
		if (width < height) {
			summaryView.setMaxLines(15);
		} 
		else {
			summaryView.setMaxLines(6);
		}
		getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener runs, so the cancel button only closes it.
		dismiss();
		if (itemClickListener != null && v.getId() == R.id.btn_ok) {
			itemClickListener.onConfirmClick(v);
		}
	}

	public interface OnDialogItemClick {
		public void onConfirmClick(View view);
	}

}
