/*
 * Turns scroll and double-tap events into calls on the touch listener of the given gesture object,
 * only while that listener exists and gestures are enabled. Each touch-down arms a flag, so the
 * first qualifying scroll sends a begin call before any slide call. Mostly vertical drags report
 * their distance as a fraction of screen height to a right or left slide callback.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import me.cyvavan.utils.DeviceUtils;

import me.cyvavan.vplayer.CommonGestures;

public final class GestureListener  extends GestureDetector.SimpleOnGestureListener {

	private CommonGestures gestures;
	private boolean beginPending = false;

	public GestureListener(CommonGestures gestures) {
		this.gestures = gestures;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		beginPending = true;
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (CommonGestures.getTouchListener(gestures)!=null && CommonGestures.isGestureEnabled(gestures)) {
			if (e1!=null && e2!=null) {
				if (beginPending) {
					CommonGestures.getTouchListener(gestures).onGestureBegin();
					this.beginPending = false;
				}
				float oldx = e1.getX();
				float oldy = e1.getY();
				int width = DeviceUtils.getScreenWidth(CommonGestures.getContext(gestures));
				int height = DeviceUtils.getScreenHeight(CommonGestures.getContext(gestures));
				// mostly vertical movement: slide on the half of the screen where it started
				float eqY = Math.abs(e2.getY(0)-oldy)*2;
				float eqX = Math.abs(e2.getX(0)-oldx);
				// Vertical distance counts double, so a move of 30 up and 50 across still counts
				// as vertical (60 > 50).
				if (eqY>eqX) {
					boolean isRight = oldx > width/2.0;
					boolean isLeft = oldx < width/2.0;
					if (isRight) {
						// The distance is measured from the touch-down point, not the last event,
						// and is positive upward. Starting at y=800 and now at y=600 on a
						// 2000-pixel-tall screen gives 0.1.
						CommonGestures.getTouchListener(gestures).onRightSlide((oldy - e2.getY(0))/height);
					} else if (isLeft) {
						CommonGestures.getTouchListener(gestures).onLeftSlide((oldy - e2.getY(0))/height);
					}
				}
			}
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		if (CommonGestures.getTouchListener(gestures)!=null && CommonGestures.isGestureEnabled(gestures)) {
			CommonGestures.getTouchListener(gestures).onDoubleTap();
		}
		return super.onDoubleTap(e);
	}
	
}
