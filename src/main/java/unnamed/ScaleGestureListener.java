/*
 * Forwards pinch gestures to the touch listener of the given gesture object, as one onScale call
 * per phase. The second argument marks the phase: 0 at begin, 1 with the current factor while
 * scaling, and 2 with factor 0 at the end. Each call needs a listener and enabled gestures.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import me.cyvavan.vplayer.CommonGestures;

public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

	private CommonGestures gestures;

	public ScaleGestureListener(CommonGestures gestures) {
		this.gestures = gestures;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		if (CommonGestures.getTouchListener(gestures)!=null && CommonGestures.isGestureEnabled(gestures)) {
			CommonGestures.getTouchListener(this.gestures).onScale(detector.getScaleFactor(), 1);
		}
		// Returning true tells the detector the factor was consumed, so each later factor is
		// relative to this event.
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
		if (CommonGestures.getTouchListener(gestures)!=null && CommonGestures.isGestureEnabled(gestures)) {
			CommonGestures.getTouchListener(gestures).onScale(0, 2);
		}
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		if (CommonGestures.getTouchListener(gestures)!=null && CommonGestures.isGestureEnabled(gestures)) {
			CommonGestures.getTouchListener(gestures).onScale(0, 0);
		}
		return true;
	}
	
}
