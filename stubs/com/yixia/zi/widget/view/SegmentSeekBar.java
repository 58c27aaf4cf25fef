/*
 * Stand-in for the maker's widget library (com.yixia.zi): a SeekBar that also draws the cached
 * parts of a stream. setSegments takes start and end pairs as fractions of the whole (0.1, 0.3,
 * 0.5, 0.6 marks two parts) and draws them as translucent bands over the track.
 */
package com.yixia.zi.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SegmentSeekBar extends SeekBar {
	private final Paint paint = new Paint();
	private double[] segments = new double[0];

	public SegmentSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0x66ffffff);
	}

	public void setSegments(double[] segments) {
		this.segments = segments.clone();
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float left = getPaddingLeft();
		float width = getWidth() - left - getPaddingRight();
		float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float half = Math.max(2f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 8f);
		for (int i = 0; i + 1 < segments.length; i += 2) {
			float start = (float) Math.max(0, Math.min(1, segments[i]));
			float end = (float) Math.max(0, Math.min(1, segments[i + 1]));
			if (end > start)
				canvas.drawRect(left + start * width, middle - half, left + end * width, middle + half, paint);
		}
	}
}
