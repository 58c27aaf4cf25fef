/*
 * Stand-in for the maker's widget library (com.yixia.zi): a dialog for picking a colour by hue,
 * saturation and brightness, with a panel that shows the choice. OK hands the colour, with the
 * starting colour's alpha, to the listener.
 */
package com.yixia.zi.widget.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	private final OnColorChangedListener listener;
	private final int alpha;
	private final ColorPanelView panel;
	private final SeekBar hue, saturation, value;

	public ColorPickerDialog(Context context, int theme, int color, OnColorChangedListener listener) {
		super(context, theme);
		this.listener = listener;
		alpha = Color.alpha(color);
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(pad, pad, pad, pad);
		panel = new ColorPanelView(context);
		panel.setColor(color);
		layout.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));
		hue = addBar(layout, 360, Math.round(hsv[0]));
		saturation = addBar(layout, 100, Math.round(hsv[1] * 100));
		value = addBar(layout, 100, Math.round(hsv[2] * 100));
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(this);
		layout.addView(ok);
		setContentView(layout);
	}

	private SeekBar addBar(LinearLayout layout, int max, int progress) {
		SeekBar bar = new SeekBar(getContext());
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(this);
		layout.addView(bar);
		return bar;
	}

	private int pickedColor() {
		return Color.HSVToColor(alpha, new float[] { hue.getProgress() % 360, saturation.getProgress() / 100f,
				value.getProgress() / 100f });
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		panel.setColor(pickedColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onColorChanged(pickedColor());
		dismiss();
	}
}
