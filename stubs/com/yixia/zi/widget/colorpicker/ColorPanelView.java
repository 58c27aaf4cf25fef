/*
 * Stand-in for the maker's widget library (com.yixia.zi): a view that shows one colour inside a
 * thin grey border.
 */
package com.yixia.zi.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {
	private final Paint border = new Paint();
	private final Paint fill = new Paint();
	private int color = Color.BLACK;

	public ColorPanelView(Context context) {
		this(context, null);
	}

	public ColorPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		border.setColor(0xff6e6e6e);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), border);
		fill.setColor(color);
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, fill);
	}
}
