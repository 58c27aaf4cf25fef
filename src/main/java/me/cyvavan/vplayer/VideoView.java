package me.cyvavan.vplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.yixia.zi.preference.APreference;

import me.cyvavan.utils.DeviceUtils;

import unnamed.VideoViewSurfaceCallback;

/**
 * The surface the player draws on. Surface events go to the SurfaceCallback given to initialize,
 * and setVideoLayout sizes the view for the controller's view modes.
 */
public class VideoView extends SurfaceView {
	public static final int VIDEO_LAYOUT_STRETCH = 0;
	public static final int VIDEO_LAYOUT_FIT = 1;
	public static final int VIDEO_LAYOUT_16_9 = 2;
	public static final int VIDEO_LAYOUT_4_3 = 3;
	public static final int VIDEO_LAYOUT_SCALE = 4;

	private SurfaceCallback surfaceCallback;
	private Activity activity;
	private APreference preferences;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		preferences = new APreference(context);
		getHolder().addCallback(new VideoViewSurfaceCallback(this));
	}

	/**
	 * pushBuffers asks for a push-buffer surface, which hardware decoding on old devices draws
	 * into; false gives a normal surface.
	 */
	@SuppressWarnings("deprecation")
	public void initialize(SurfaceCallback callback, Activity activity, boolean pushBuffers) {
		this.surfaceCallback = callback;
		this.activity = activity;
		getHolder().setType(pushBuffers ? SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS : SurfaceHolder.SURFACE_TYPE_NORMAL);
	}

	public static SurfaceCallback getSurfaceCallback(VideoView view) {
		return view.surfaceCallback;
	}

	public static APreference getPreferences(VideoView view) {
		return view.preferences;
	}

	public static void setSurfaceHolder(VideoView view, SurfaceHolder holder) {
	}

	/**
	 * Sizes the view on the screen: stretch fills it, the other modes keep a ratio (the video's
	 * own for fit and scale, 16:9 or 4:3) and fit inside it; scale then multiplies that size.
	 * Nothing changes before the video size is known.
	 */
	public void setVideoLayout(int mode, float scale, int videoWidth, int videoHeight, float videoAspectRatio) {
		if (videoWidth <= 0 || videoHeight <= 0)
			return;
		int screenWidth = DeviceUtils.getScreenWidth(activity);
		int screenHeight = DeviceUtils.getScreenHeight(activity);
		float ratio = mode == VIDEO_LAYOUT_16_9 ? 16f / 9 : mode == VIDEO_LAYOUT_4_3 ? 4f / 3
				: videoAspectRatio > 0 ? videoAspectRatio : (float) videoWidth / videoHeight;
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (mode == VIDEO_LAYOUT_STRETCH) {
			lp.width = screenWidth;
			lp.height = screenHeight;
		} else {
			boolean wide = (float) screenWidth / screenHeight < ratio;
			float zoom = mode == VIDEO_LAYOUT_SCALE ? scale : 1f;
			lp.width = (int) (zoom * (wide ? screenWidth : screenHeight * ratio));
			lp.height = (int) (zoom * (wide ? screenWidth / ratio : screenHeight));
		}
		setLayoutParams(lp);
		getHolder().setFixedSize(videoWidth, videoHeight);
	}

	/**
	 * Receives the surface events of a VideoView.
	 */
	public interface SurfaceCallback {
		void onSurfaceCreated(SurfaceHolder holder);

		void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

		void onSurfaceDestroyed(SurfaceHolder holder);
	}
}
