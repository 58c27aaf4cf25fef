/*
 * Stand-in for the maker's media library (io.vov.vitamio): its player engine, a renderer that
 * isn't part of this project. It decodes and draws nothing: it moves through a player's states and calls its
 * listeners as a player does (prepared after prepareAsync, an error for a local file that isn't
 * there and for a remote http(s) source that is a web page or can't be reached, completion at the
 * end), keeps its position by the clock while playing, lists no tracks, gives a blank frame, and
 * reports what it can't know (duration, video size) as unknown unless the platform's metadata
 * reader tells them for a local source. Listeners for events it never has (buffering,
 * info, timed text, caching, hardware rendering) are not kept.
 */
package io.vov.vitamio;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MediaPlayer {
	public static final int MEDIA_ERROR_UNKNOWN = 1;
	public static final int MEDIA_INFO_BUFFERING_START = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;
	/** Subtitle file suffixes looked for beside a media file. */
	public static final String[] SUB_TYPES = { ".srt", ".ssa", ".smi", ".txt", ".sub", ".ass" };

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(MediaPlayer mp, int width, int height);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(MediaPlayer mp);
	}

	public interface OnTimedTextListener {
		void onTimedText(String text);

		void onTimedTextUpdate(byte[] pixels, int width, int height);
	}

	public interface OnCachingUpdateListener {
		void onCachingUpdate(MediaPlayer mp, long[] segments);

		void onCachingStart(MediaPlayer mp);

		void onCachingComplete(MediaPlayer mp);

		void onCachingNotAvailable(MediaPlayer mp, int info);

		void onCachingSpeed(MediaPlayer mp, int speed);
	}

	public interface OnHWRenderFailedListener {
		void onFailed();
	}

	/** One track of the source; the stand-in finds none. */
	public static class TrackInfo {
	}

	/** Metadata of the source; none is known, so every key reads -1. */
	public static class Metadata {
		public long getLong(int key) {
			return -1;
		}
	}

	private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4, PAUSED = 5,
			COMPLETED = 6, ERROR = 7, END = 8;

	private final Handler handler;
	private int state = IDLE;
	private Context context;
	private Uri uri;
	private long duration = -1;
	private int width, height;
	private long position;
	private long startedAt;
	private float speed = 1f;
	private String timedTextPath;
	/** The remote source last found to be a web page or out of reach. */
	private Uri unplayable;

	private OnCompletionListener onCompletionListener;
	private OnPreparedListener onPreparedListener;
	private OnVideoSizeChangedListener onVideoSizeChangedListener;
	private OnErrorListener onErrorListener;

	private final Runnable prepareTask = new Runnable() {
		public void run() {
			if (state != PREPARING)
				return;
			String scheme = uri.getScheme();
			boolean local = scheme == null || "file".equals(scheme);
			if (local && !new File(uri.getPath()).isFile() || uri == unplayable) {
				state = ERROR;
				if (onErrorListener != null)
					onErrorListener.onError(MediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
				return;
			}
			if (local || "content".equals(scheme))
				readMetadata(local);
			state = PREPARED;
			if (onPreparedListener != null)
				onPreparedListener.onPrepared(MediaPlayer.this);
			if (width > 0 && height > 0 && onVideoSizeChangedListener != null)
				onVideoSizeChangedListener.onVideoSizeChanged(MediaPlayer.this, width, height);
		}
	};

	private final Runnable completionTask = new Runnable() {
		public void run() {
			if (state != STARTED)
				return;
			position = duration;
			state = COMPLETED;
			if (onCompletionListener != null)
				onCompletionListener.onCompletion(MediaPlayer.this);
		}
	};

	/** preferHWDecoder is moot: nothing is decoded. */
	public MediaPlayer(Context context, boolean preferHWDecoder) {
		this.context = context;
		Looper looper = Looper.myLooper();
		handler = new Handler(looper != null ? looper : Looper.getMainLooper());
	}

	private void readMetadata(boolean local) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (local)
				retriever.setDataSource(uri.getPath());
			else
				retriever.setDataSource(context, uri);
			duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), -1);
			width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
			height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
		} catch (RuntimeException e) {
			// unreadable: duration and size stay unknown
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
			}
		}
	}

	private static long parse(String value, long unknown) {
		try {
			return value == null ? unknown : Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return unknown;
		}
	}

	private boolean isReady() {
		return state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETED;
	}

	private void scheduleCompletion() {
		handler.removeCallbacks(completionTask);
		if (state == STARTED && duration > 0 && speed > 0)
			handler.postDelayed(completionTask, (long) (Math.max(0, duration - position) / speed));
	}

	public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException,
			IllegalArgumentException, IllegalStateException {
		if (state != IDLE)
			throw new IllegalStateException("setDataSource in state " + state);
		if (uri == null)
			throw new IllegalArgumentException("no uri");
		this.context = context;
		this.uri = uri;
		state = INITIALIZED;
	}

	public void prepareAsync() throws IllegalStateException {
		if (state != INITIALIZED)
			throw new IllegalStateException("prepareAsync in state " + state);
		state = PREPARING;
		if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
			new RemoteCheck().execute(uri);
		else
			handler.post(prepareTask);
	}

	/**
	 * Off the main thread, asks a remote source for its content type: a web page (text/html) or a
	 * source that can't be reached is unplayable. Then, if the source is still the one being
	 * prepared, prepareTask runs.
	 */
	private class RemoteCheck extends AsyncTask<Uri, Void, Boolean> {
		private Uri source;

		protected Boolean doInBackground(Uri... sources) {
			source = sources[0];
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(source.toString()).openConnection();
				connection.connect();
				String type = connection.getContentType();
				connection.disconnect();
				return type == null || !type.startsWith("text/html");
			} catch (IOException e) {
				return false;
			}
		}

		protected void onPostExecute(Boolean playable) {
			if (source != uri)
				return;
			unplayable = playable ? null : source;
			prepareTask.run();
		}
	}

	public void start() {
		if (!isReady())
			return;
		if (state == COMPLETED)
			position = 0;
		if (state != STARTED) {
			state = STARTED;
			startedAt = SystemClock.uptimeMillis();
		}
		scheduleCompletion();
	}

	public void pause() {
		if (state != STARTED)
			return;
		position = getCurrentPosition();
		state = PAUSED;
		handler.removeCallbacks(completionTask);
	}

	public boolean isPlaying() {
		return state == STARTED;
	}

	public void seekTo(long msec) {
		if (!isReady())
			return;
		position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
		startedAt = SystemClock.uptimeMillis();
		scheduleCompletion();
	}

	public long getCurrentPosition() {
		if (state != STARTED)
			return position;
		long now = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
		return duration > 0 ? Math.min(now, duration) : now;
	}

	/** -1 while unknown. */
	public long getDuration() {
		return duration;
	}

	public int getVideoWidth() {
		return width;
	}

	public int getVideoHeight() {
		return height;
	}

	public float getVideoAspectRatio() {
		return height > 0 ? (float) width / height : 0f;
	}

	public void setPlaybackSpeed(float speed) {
		if (state == STARTED) {
			position = getCurrentPosition();
			startedAt = SystemClock.uptimeMillis();
		}
		this.speed = speed;
		scheduleCompletion();
	}

	public void reset() {
		handler.removeCallbacks(prepareTask);
		handler.removeCallbacks(completionTask);
		state = IDLE;
		uri = null;
		duration = -1;
		width = height = 0;
		position = 0;
		timedTextPath = null;
	}

	public void release() {
		reset();
		state = END;
		onCompletionListener = null;
		onPreparedListener = null;
		onVideoSizeChangedListener = null;
		onErrorListener = null;
	}

	/** Nothing is drawn: while a video is open, a blank frame of its size (320x240 while unknown). */
	public Bitmap getCurrentFrame() {
		return isReady() ? Bitmap.createBitmap(width > 0 ? width : 320, height > 0 ? height : 240, Bitmap.Config.ARGB_8888) : null;
	}

	/** Nothing is fetched ahead, so nothing is left to buffer. */
	public float getBufferProgress() {
		return 100f;
	}

	public boolean isBuffering() {
		return false;
	}

	public Metadata getMetadata() {
		return new Metadata();
	}

	public String getMetaEncoding() {
		return null;
	}

	public TrackInfo[] getTrackInfo(String encoding) {
		return new TrackInfo[0];
	}

	public SparseArray<MediaFormat> findTrackFromTrackInfo(int mediaTrackType, TrackInfo[] trackInfo) {
		return new SparseArray<MediaFormat>();
	}

	public void selectTrack(int index) {
	}

	public int getAudioTrack() {
		return -1;
	}

	public int getTimedTextTrack() {
		return -1;
	}

	public void addTimedTextSource(String path) {
		timedTextPath = path;
	}

	public String getTimedTextPath() {
		return timedTextPath;
	}

	public int getTimedTextLocation() {
		return -1;
	}

	public void setTimedTextShown(boolean shown) {
	}

	public void setTimedTextEncoding(String encoding) {
	}

	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	public void setDisplay(SurfaceHolder holder) {
	}

	public void releaseDisplay() {
	}

	public void setVideoChroma(int chroma) {
	}

	public void setVideoQuality(int quality) {
	}

	public void setDeinterlace(boolean deinterlace) {
	}

	public void setAdaptiveStream(boolean adaptive) {
	}

	public void setBufferSize(long bufSize) {
	}

	public void setVolume(float leftVolume, float rightVolume) {
	}

	public void setAudioAmplify(float ratio) {
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		onVideoSizeChangedListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		onErrorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
	}

	public void setOnTimedTextListener(OnTimedTextListener listener) {
	}

	public void setOnCachingUpdateListener(OnCachingUpdateListener listener) {
	}

	public void setOnHWRenderFailedListener(OnHWRenderFailedListener listener) {
	}
}
