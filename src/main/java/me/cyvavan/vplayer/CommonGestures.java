package me.cyvavan.vplayer;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.GestureListener;
import unnamed.ScaleGestureListener;
import unnamed.TapGestureListener;

/**
 * Turns touches into the player's gestures (slides on either half of the screen, taps, double
 * taps, long presses and pinches) and reports them to a TouchListener.
 */
public class CommonGestures {
	private Activity context;
	private TouchListener touchListener;
	private boolean gestureEnabled;
	private GestureDetector gestureDetector;
	private GestureDetector tapGestureDetector;
	private ScaleGestureDetector scaleGestureDetector;

	public CommonGestures(Activity context) {
		this.context = context;
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		tapGestureDetector = new GestureDetector(context, new TapGestureListener(this));
		scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
	}

	/**
	 * enabled false keeps only single taps, which the tap listener reports regardless.
	 */
	public void setTouchListener(TouchListener listener, boolean enabled) {
		touchListener = listener;
		gestureEnabled = enabled;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (touchListener == null)
			return false;
		// A pinch in progress takes the event, so its fingers don't also count as slides.
		scaleGestureDetector.onTouchEvent(event);
		if (scaleGestureDetector.isInProgress())
			return true;
		tapGestureDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	public static TouchListener getTouchListener(CommonGestures gestures) {
		return gestures.touchListener;
	}

	public static boolean isGestureEnabled(CommonGestures gestures) {
		return gestures.gestureEnabled;
	}

	public static Activity getContext(CommonGestures gestures) {
		return gestures.context;
	}

	public interface TouchListener {
		void onGestureBegin();

		/** fraction: the vertical distance from the down point over the screen height, up positive */
		void onLeftSlide(float fraction);

		void onRightSlide(float fraction);

		void onSingleTap();

		void onDoubleTap();

		void onLongPress();

		/** state: 0 begin, 1 scaling by factor, 2 end */
		void onScale(float factor, int state);
	}
}
