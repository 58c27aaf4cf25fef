/*
 * Passes confirmed single taps and long presses to the touch listener of the given gesture object.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import me.cyvavan.vplayer.CommonGestures;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	private CommonGestures gestures;
	public TapGestureListener(final CommonGestures gestures) {
		this.gestures = gestures;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		// Single taps need only a listener, not enabled gestures, and are always reported as
		// handled.
		if (CommonGestures.getTouchListener(gestures)!=null) {
			CommonGestures.getTouchListener(gestures).onSingleTap();
		}
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		// Long presses also require gestures to be enabled.
		if (CommonGestures.getTouchListener(gestures)!=null && CommonGestures.isGestureEnabled(gestures)) {
			CommonGestures.getTouchListener(gestures).onLongPress();
		}
	}

}
