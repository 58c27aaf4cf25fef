/*
 * Caps a LinearLayout's measured width at a maximum taken from the android:maxWidth attribute,
 * falling back to 560 pixels. The cap is applied in onMeasure, so the parent's measure mode is
 * kept and only the offered size shrinks.
 */
package me.cyvavan.vplayer.settings.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yixia.zi.utils.Log;

public class MaxWidthLinearLayout extends LinearLayout {

    /**
     * Used as is by the code-only constructor, which reads no attributes.
     */
    private float maxWidth = 560f;

    public MaxWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            int[] attributes = new int[] { android.R.attr.maxWidth };
            TypedArray array = getContext().obtainStyledAttributes(attrs, attributes);
            // getDimension converts the attribute to pixels. Values of 1 or less are treated as
            // unset and reset to 560.
            maxWidth = array.getDimension(0, 560f);
            array.recycle();
            if (maxWidth <= 1f) {
                maxWidth = 560f;
            }
        } catch (Exception e) {
            // Any failure while reading the attribute is logged, and the width set before the
            // failure is kept.
            Log.e("MaxWidthLinearLayout", e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a parent offering 800 EXACTLY is turned into 560 EXACTLY, while an offer of
        // 400 passes unchanged.
        width = Math.min(width, (int) maxWidth);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
