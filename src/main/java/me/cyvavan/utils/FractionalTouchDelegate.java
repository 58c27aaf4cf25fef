/*
 * Forwards touches on a source view to a delegate view, but only inside a sub-rectangle of the
 * source given as fractions of its size. onTouchEvent rebuilds that rectangle when the source's
 * hit rect changes, tracks one gesture in pressed from DOWN to UP or CANCEL, and rewrites each
 * forwarded event to the delegate's centre, or to (-1, -1) once the touch leaves the area.
 */
package me.cyvavan.utils;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

public class FractionalTouchDelegate extends TouchDelegate {
    private Rect hitRect = new Rect();
    private Rect lastHitRect = new Rect();
    private Rect touchArea = new Rect();
    private View sourceView;
    private View delegateView;
    private RectF fractions;
    private boolean pressed;

    public FractionalTouchDelegate(View sourceView, View delegateView, RectF fractions) {
        // The base class gets an empty rectangle because onTouchEvent here does all hit testing
        // itself.
        super(new Rect(0, 0, 0, 0), delegateView);
        this.sourceView = sourceView;
        this.delegateView = delegateView;
        this.fractions = fractions;
    }

    public static void setupDelegate(View sourceView, View delegateView, RectF fractions) {
        sourceView.setTouchDelegate(new FractionalTouchDelegate(sourceView, delegateView, fractions));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isWithinBounds = true;
        boolean forwardEvent = false;
        boolean dispatched = false;
        Rect actualBounds = null;

        // Determine the fractional touch bounds.
        sourceView.getHitRect(hitRect);
        // Recomputed only on a size or position change; fractions (0, 0, 0.5, 1) on a 200x100 hit
        // rect give (0, 0, 100, 100).
        if (!hitRect.equals(lastHitRect)) {
            lastHitRect.set(hitRect);
            int hitRectWidth = lastHitRect.width();
            int hitRectHeight = lastHitRect.height();
            touchArea.left = (int) (fractions.left * hitRectWidth);
            touchArea.top = (int) (fractions.top * hitRectHeight);
            touchArea.right = (int) (fractions.right * hitRectWidth);
            touchArea.bottom = (int) (fractions.bottom * hitRectHeight);
        }
        actualBounds = touchArea;

        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the area ends what an earlier gesture inside it began.
                pressed = actualBounds.contains(x, y);
                forwardEvent = pressed;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // UP and MOVE are forwarded only for a gesture whose DOWN landed inside the area.
                forwardEvent = pressed;
                if (forwardEvent && !actualBounds.contains(x, y)) {
                    isWithinBounds = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                forwardEvent = pressed;
                // Cancel is still forwarded so the delegate can reset, then the gesture ends.
                pressed = false;
                break;
        }
        if (forwardEvent) {
            if (isWithinBounds) {
                // Centring places the event inside the delegate's own bounds whatever its size.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                // Move the event outside the delegate so it does not count as a click
                event.setLocation(-1, -1);
            }
            dispatched = delegateView.dispatchTouchEvent(event);
        }

        // False when nothing was forwarded, leaving the event to the source view.
        return dispatched;
    }
}
