package me.cyvavan.zi.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import me.cyvavan.zi.R;

/**
 * Draws a filled bar from the left edge that grows by one third of the screen width for each step
 * of the current item. setCurrentItem stores the index and asks for a redraw.
 */
public class IndicatorLine extends View {
	private final Paint paint;
	private int currentItem;
	private int itemWidth;
	
	public IndicatorLine(Context context) {
		super(context);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		currentItem = 0;
		computeItemWidth();
	}
	
	public IndicatorLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		currentItem = 0;
		computeItemWidth();
	}

	private void computeItemWidth() {
		// The width comes from the display, not from this view's own width; a 1080 px wide screen
		// gives 360 px per item.
		itemWidth = getResources().getDisplayMetrics().widthPixels / 3;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		paint.setColor(getResources().getColor(R.color.indicator_color));
		paint.setAntiAlias(true);
		
		float left = 0;
		float top = getPaddingTop();
		// The right edge covers items 0 through currentItem, so item 1 on that screen ends at 720
		// px.
		float right = itemWidth * (currentItem + 1);
		// The top and bottom padding set the bar's thickness.
		float bottom = getHeight() - getPaddingBottom();
		
		canvas.drawRect(left, top, right, bottom, paint);
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
		invalidate();
	}

}
