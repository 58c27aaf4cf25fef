/*
 * Relays surface events from the video view's SurfaceHolder to its optional surface callback,
 * skipping any event while that callback is null. On creation it first picks the pixel format from
 * the chroma preference and stores the holder on the VideoView. Destruction is only forwarded.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import me.cyvavan.vplayer.VideoView;

public final class VideoViewSurfaceCallback implements android.view.SurfaceHolder.Callback {

	public VideoViewSurfaceCallback(VideoView videoView) {
		this.videoView = videoView;
	}

	public final void surfaceChanged(SurfaceHolder holder,
			int format, int width, int height) {
		// The screen is kept on again on every surface change.
		holder.setKeepScreenOn(true);
		
		if (VideoView.getSurfaceCallback(videoView) != null) {
			VideoView.getSurfaceCallback(videoView).onSurfaceChanged(holder, format, width,
					height);
		}
	}

	public final void surfaceCreated(SurfaceHolder holder) {
		
		// A chroma preference of 1, which is also the default when unset, selects RGBA_8888. Any
		// other value selects RGB_565.
		if (VideoView.getPreferences(videoView).getInt("vplayer_video_chroma", 1) == 1) {
			videoView.getHolder().setFormat(PixelFormat.RGBA_8888);
		} else {
			videoView.getHolder().setFormat(PixelFormat.RGB_565);
		}

		// The holder is stored before the callback runs, so the callback already sees it on the
		// VideoView.
		VideoView.setSurfaceHolder(videoView, holder);
		if (VideoView.getSurfaceCallback(videoView) != null) {
			VideoView.getSurfaceCallback(videoView).onSurfaceCreated(holder);
		}
	}

	public final void surfaceDestroyed(SurfaceHolder holder) {
		// The stored holder is not cleared here.
		if (VideoView.getSurfaceCallback(videoView) != null) {
			VideoView.getSurfaceCallback(videoView).onSurfaceDestroyed(holder);
		}
	}

	private VideoView videoView;
}
