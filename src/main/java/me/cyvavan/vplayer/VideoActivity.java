package me.cyvavan.vplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.BitmapHelper;
import com.yixia.zi.utils.FileUtils;
import com.yixia.zi.utils.ToastHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;

import me.cyvavan.utils.DeviceUtils;
import me.cyvavan.vplayer.playlist.Playlist;
import me.cyvavan.vplayer.playlist.Track;
import me.cyvavan.vplayer.settings.Session;
import me.cyvavan.vplayer.settings.VP;
import me.cyvavan.vplayer.settings.dialog.TabDialog;

import unnamed.ActivityResumeReceiver;
import unnamed.BatteryReceiver;
import unnamed.PlayerEventListener;
import unnamed.PlayerDismissListener;
import unnamed.PlayerHandler;
import unnamed.PreferenceChangeListener;
import unnamed.ScreenReceiver;
import unnamed.SubtitleHandler;
import unnamed.VideoServiceConnection;

/**
 * The full-screen player. It binds VPlayerService and drives it through PlayerHandler's messages:
 * 0 sets the service up once bound, and the service's events come back through
 * PlayerEventListener. A playlist file (.vpls) plays its tracks in turn. Results: -7 when the
 * media can't be opened, -1 after the last item.
 */
public class VideoActivity extends Activity implements MediaController.MediaPlayerControl,
		Snapshot.SnapshotState, VideoView.SurfaceCallback {
	private PlayerHandler handler;
	private SubtitleHandler subtitleHandler;
	private APreference preferences;
	private Session session;
	private VPlayerService service;
	private boolean serviceBound;
	private final Object lock = new Object();
	private final AtomicBoolean initialized = new AtomicBoolean(false);
	private VPlayerService.VPlayerListener listener;
	private ServiceConnection connection;
	private BroadcastReceiver screenReceiver;
	private BroadcastReceiver batteryReceiver;
	private BroadcastReceiver resumeReceiver;

	private VideoView surfaceView;
	private View loadingView;
	private TextView bufferingText;
	private TextView subtitleText;
	private ImageView subtitleImage;
	private MediaController mediaController;
	private Snapshot snapshot;
	private String batteryLevel;

	private Uri mediaUri;
	private String displayName;
	private float startPosition = -1f;
	private int parentId;
	private String headers;
	private boolean streaming;
	private boolean fromStart;
	private boolean savePosition;
	private boolean fromNotification;
	private ArrayList playlist;
	private ListIterator<Uri> playlistIterator;
	private int loopCount;
	private int playCount;
	private int videoMode = VideoView.VIDEO_LAYOUT_FIT;
	private float videoScale = 1f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = new APreference(this);
		session = new Session(this);
		setRequestedOrientation(preferences.getInt(VP.SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
		setContentView(R.layout.activity_video);
		surfaceView = (VideoView) findViewById(R.id.video_view);
		loadingView = findViewById(R.id.video_loading);
		bufferingText = (TextView) findViewById(R.id.video_loading_text);
		subtitleText = (TextView) findViewById(R.id.subtitle_text);
		subtitleImage = (ImageView) findViewById(R.id.subtitle_image);
		handler = new PlayerHandler(this);
		subtitleHandler = new SubtitleHandler(this);
		listener = new PlayerEventListener(this);

		if (!readIntent(getIntent())) {
			finishWithCode(this, -7);
			return;
		}

		surfaceView.initialize(this, this, preferences.getBoolean(VP.PREFER_HW, false));
		mediaController = new MediaController(this);
		mediaController.setMediaPlayer(this);
		snapshot = new Snapshot(this, this);

		screenReceiver = new ScreenReceiver(this);
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, screenFilter);
		batteryReceiver = new BatteryReceiver(this);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		resumeReceiver = new ActivityResumeReceiver(this);
		registerReceiver(resumeReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
		preferences.setOnPreferenceChangedListener(new PreferenceChangeListener(this));

		// Binding is asynchronous, so the start waits for the connection, which sends message 0.
		connection = new VideoServiceConnection(this);
		bindService(new Intent(this, VPlayerService.class), connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Reads the three launch forms: the explorer's (fromStart, savePosition, startPosition,
	 * loopCount), the parser's (saveUri, parentId, httpHeader, displayName) and the notification's
	 * (notification, displayName). False when the playlist file it names can't be read.
	 */
	private boolean readIntent(Intent intent) {
		fromNotification = intent.getBooleanExtra("notification", false);
		fromStart = intent.getBooleanExtra("fromStart", false);
		savePosition = intent.getBooleanExtra("savePosition", false);
		streaming = intent.getBooleanExtra("saveUri", false);
		parentId = intent.getIntExtra("parentId", 0);
		headers = intent.getStringExtra("httpHeader");
		loopCount = intent.getIntExtra("loopCount", 1);
		Uri uri = intent.getData();
		if (uri != null) {
			try {
				Playlist list = Playlist.createPlaylist(uri.toString());
				if (list != null)
					uri = loadPlaylist(list);
			} catch (Exception e) {
				return false;
			}
		}
		setMedia(uri);
		if (!TextUtils.isEmpty(intent.getStringExtra("displayName")))
			displayName = intent.getStringExtra("displayName");
		if (intent.getFloatExtra("startPosition", -1f) >= 0)
			startPosition = intent.getFloatExtra("startPosition", -1f);
		return true;
	}

	/**
	 * Takes the tracks from the playlist's position on: the service gets them as its list of
	 * (uri, (title, image path)) pairs, this screen walks them. Returns the first.
	 */
	private Uri loadPlaylist(Playlist list) {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		playlist = new ArrayList<Pair<Uri, Pair<String, String>>>();
		for (Track track = list.next(); track != null; track = list.next()) {
			Uri uri = Uri.parse(track.getUrl());
			uris.add(uri);
			playlist.add(new Pair<Uri, Pair<String, String>>(uri, new Pair<String, String>(track.getTitle(), null)));
		}
		playlistIterator = uris.listIterator();
		return playlistIterator.next();
	}

	/**
	 * Makes uri the current media. Unless told to start from the beginning, a position saved
	 * under its key is where it starts; it plays loopCount times.
	 */
	private void setMedia(Uri uri) {
		if (uri != null && !uri.equals(mediaUri))
			displayName = FileUtils.getName(uri.toString());
		mediaUri = uri;
		startPosition = savePosition && !fromStart && uri != null ? session.getFloat(uri + ".last", -1f) : -1f;
		playCount = loopCount;
	}

	private void open() {
		service.initialize(mediaUri, displayName, streaming, startPosition, listener, parentId, headers, playlist);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Back on screen: the notification gives the controls back (start takes it down), and what
		// onStop paused plays on.
		if (service != null) {
			service.setNotificationFlag(false);
			if (service.isPlaying() || service.needResume())
				startPlayer();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (service != null && !isFinishing()) {
			if (preferences.getBoolean(VP.BACKGROUND_PLAYBACK, false)) {
				// Playing on without a screen: start() puts up the notification with its controls.
				service.setNotificationFlag(true);
				if (service.isPlaying())
					service.start();
			} else if (service.isPlaying()) {
				stopPlayer();
				service.setState(VPlayerService.STATE_NEED_RESUME);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connection == null)
			return;
		preferences.setOnPreferenceChangedListener(null);
		unregisterReceiver(screenReceiver);
		unregisterReceiver(batteryReceiver);
		unregisterReceiver(resumeReceiver);
		snapshot.release();
		mediaController.release();
		if (service != null) {
			// Leaving saves the position under the media's key (release does that) and closes it,
			// a media still opening too; closing also drops this screen's listener.
			service.release();
		}
		if (serviceBound)
			unbindService(connection);
		handler.removeCallbacksAndMessages(null);
		subtitleHandler.removeCallbacksAndMessages(null);
	}

	public void startPlayer() {
		if (service != null)
			service.start();
	}

	public void stopPlayer() {
		if (service != null)
			service.stop();
	}

	/**
	 * Opens the current media again in a new player, from where it was: release saves the
	 * position, releaseContext drops the player so that initialize makes a new one.
	 */
	public void reOpen() {
		if (service == null)
			return;
		service.setVPlayerListener(null);
		service.release();
		service.releaseContext();
		startPosition = session.getFloat(mediaUri + ".last", -1f);
		open();
	}

	public static Handler getHandler(VideoActivity activity) {
		return activity.handler;
	}

	public static Handler getSubtitleHandler(VideoActivity activity) {
		return activity.subtitleHandler;
	}

	public static APreference getPreferences(VideoActivity activity) {
		return activity.preferences;
	}

	public static VPlayerService getService(VideoActivity activity) {
		return activity.service;
	}

	/**
	 * A screen bound to the service takes the controls back from the notification.
	 */
	public static void setService(VideoActivity activity, VPlayerService service) {
		activity.service = service;
		if (service != null)
			service.setNotificationFlag(false);
	}

	public static void setServiceBound(VideoActivity activity, boolean bound) {
		activity.serviceBound = bound;
	}

	/**
	 * The start waits for the service until message 0 has set it up.
	 */
	public static boolean isPendingStart(VideoActivity activity) {
		return !activity.initialized.get();
	}

	public static Object getLock(VideoActivity activity) {
		return activity.lock;
	}

	public static AtomicBoolean getInitialized(VideoActivity activity) {
		return activity.initialized;
	}

	public static VPlayerService.VPlayerListener getListener(VideoActivity activity) {
		return activity.listener;
	}

	/**
	 * Opened from the notification, the screen takes up what the service is playing.
	 */
	public static boolean shouldResumeOnInit(VideoActivity activity) {
		return activity.fromNotification;
	}

	/**
	 * Makes uri the current media and opens it. Within message 0's setup, which holds the lock,
	 * the setup's own initialize opens it.
	 */
	public static void playUri(VideoActivity activity, Uri uri) {
		// The item left is saved as leaving saves it: release, without the listener whose close
		// would finish this screen.
		if (activity.service != null && activity.service.isInitialized() && !Thread.holdsLock(activity.lock)) {
			activity.service.setVPlayerListener(null);
			activity.service.release();
		}
		activity.setMedia(uri);
		if (activity.service != null && !Thread.holdsLock(activity.lock))
			activity.open();
	}

	public static VideoView getSurfaceView(VideoActivity activity) {
		return activity.surfaceView;
	}

	public static Uri getMediaUri(VideoActivity activity) {
		return activity.mediaUri;
	}

	public static String getDisplayName(VideoActivity activity) {
		return activity.displayName;
	}

	public static boolean isStreaming(VideoActivity activity) {
		return activity.streaming;
	}

	public static float getStartPosition(VideoActivity activity) {
		return activity.startPosition;
	}

	public static int getParentId(VideoActivity activity) {
		return activity.parentId;
	}

	public static String getHeaders(VideoActivity activity) {
		return activity.headers;
	}

	public static ArrayList getPlaylist(VideoActivity activity) {
		return activity.playlist;
	}

	public static ListIterator<Uri> getPlaylistIterator(VideoActivity activity) {
		return activity.playlistIterator;
	}

	public static TextView getBufferingText(VideoActivity activity) {
		return activity.bufferingText;
	}

	public static void setLoadingVisibility(VideoActivity activity, int visibility) {
		activity.loadingView.setVisibility(visibility);
	}

	/**
	 * Applies the player settings to the service, the subtitle view and the picture: after each
	 * open (message 2) and on every change of the settings (message 5). The subtitle's position is
	 * its height above the bottom in percent of the screen's height.
	 */
	public static void applySettings(VideoActivity activity) {
		if (activity.service == null)
			return;
		APreference p = activity.preferences;
		activity.service.setBuffer(p.getInt(VP.BUFFER_SIZE, VP.DEFAULT_BUF_SIZE));
		activity.service.setVolume(p.getFloat(VP.STEREO_LEFT, VP.DEFAULT_STEREO_VOLUME), p.getFloat(VP.STEREO_RIGHT, VP.DEFAULT_STEREO_VOLUME));
		activity.service.setVideoQuality(p.getInt(VP.VIDEO_QUALITY, VP.DEFAULT_VIDEO_QUALITY));
		activity.service.setVideoChroma(p.getInt(VP.VIDEO_CHROMA, VP.DEFAULT_VIDEO_CHROMA));
		activity.service.setDeinterlace(p.getBoolean(VP.DEINTERLACE, VP.DEFAULT_DEINTERLACE));
		activity.service.setAdaptiveStream(p.getBoolean(VP.ADAPTIVE_STREAM, VP.DEFAULT_ADAPTIVE_STREAM));
		activity.service.setSubEncoding(p.getString(VP.TEXT_ENCODING, VP.DEFAULT_SUB_ENCODING));
		activity.service.setTimedTextShown(p.getBoolean(VP.SUB_ENABLED, VP.DEFAULT_SUB_SHOWN));
		TextView sub = activity.subtitleText;
		sub.setTextSize(p.getFloat(VP.SUB_SIZE, VP.DEFAULT_SUB_SIZE));
		sub.setTextColor(p.getInt(VP.TEXT_COLOR, VP.DEFAULT_SUB_COLOR));
		sub.setTypeface(VP.getTypeface(p.getInt(VP.TEXT_FONT, VP.DEFAULT_TYPEFACE_INT)), p.getInt(VP.TEXT_STYLE, VP.DEFAULT_SUB_STYLE));
		sub.setShadowLayer(p.getBoolean(VP.SUB_SHADOW_ENABLED, VP.DEFAULT_SUB_SHADOW) ? p.getFloat(VP.SUB_SHADOW_RADIUS, VP.DEFAULT_SUB_SHADOWRADIUS) : 0, 0, 0, p.getInt(VP.SUB_SHADOW_COLOR, VP.DEFAULT_SUB_SHADOWCOLOR));
		((FrameLayout.LayoutParams) sub.getLayoutParams()).bottomMargin = (int) (p.getFloat(VP.SUB_POSITION, VP.DEFAULT_SUB_POS) / 100 * DeviceUtils.getScreenHeight(activity));
		sub.requestLayout();
		updateVideoSize(activity);
	}

	public static void showControls(VideoActivity activity) {
		activity.mediaController.setFileName(activity.displayName);
		activity.mediaController.setAnchorView(activity.getWindow().getDecorView());
		activity.mediaController.show();
	}

	public static void finishWithCode(VideoActivity activity, int resultCode) {
		activity.setResult(resultCode);
		activity.finish();
	}

	public static void finishPlayer(VideoActivity activity) {
		activity.finish();
	}

	public static MediaController getMediaController(VideoActivity activity) {
		return activity.mediaController;
	}

	public static void setCaching(VideoActivity activity, boolean caching) {
	}

	/**
	 * A finished media starts again from its beginning, not from where it was opened.
	 */
	public static void resetProgress(VideoActivity activity) {
		activity.startPosition = -1f;
	}

	/**
	 * loopCount as given: 0 plays each media over and over.
	 */
	public static int getLoopCount(VideoActivity activity) {
		return activity.loopCount;
	}

	/**
	 * The plays left, this one included; each read at a completion counts one off.
	 */
	public static int getPlayCount(VideoActivity activity) {
		return activity.playCount--;
	}

	/**
	 * An aspect ratio set in the settings (0 for the video's own) overrides the video's.
	 */
	public static void updateVideoSize(VideoActivity activity) {
		float ratio = activity.preferences.getFloat(VP.ASPECT_RATIO, VP.DEFAULT_ASPECT_RATIO);
		if (activity.service != null)
			activity.surfaceView.setVideoLayout(activity.videoMode, activity.videoScale, activity.service.getVideoWidth(), activity.service.getVideoHeight(), ratio > 0 ? ratio : activity.service.getVideoAspectRatio());
	}

	public static TextView getSubtitleText(VideoActivity activity) {
		return activity.subtitleText;
	}

	public static ImageView getSubtitleImage(VideoActivity activity) {
		return activity.subtitleImage;
	}

	public static void setBatteryText(VideoActivity activity, String level) {
		activity.batteryLevel = level;
	}

	public static void refreshBattery(VideoActivity activity) {
		if (activity.batteryLevel != null)
			activity.mediaController.setBatteryLevel(activity.batteryLevel);
	}

	/**
	 * A dialog over the player lets it play on when it closes, unless the player is gone.
	 */
	public static boolean shouldStartPlayer(VideoActivity activity) {
		return !activity.isFinishing() && activity.service != null && activity.service.isInitialized();
	}

	public long getDuration() {
		return service != null ? service.getDuration() : 0;
	}

	public long getCurrentPosition() {
		return service != null ? service.getCurrentPosition() : 0;
	}

	public void seekTo(long pos) {
		if (getDuration() > 0)
			service.seekTo((float) pos / getDuration());
	}

	public boolean isPlaying() {
		return service != null && service.isPlaying();
	}

	public int getBufferPercentage() {
		return service != null ? (int) service.getBufferProgress() : 0;
	}

	public void start() {
		startPlayer();
	}

	public void pause() {
		stopPlayer();
	}

	/**
	 * Leaves the player: the service saves the position and closes, and its close finishes this
	 * screen (messages 21, 22).
	 */
	public void stop() {
		if (service != null && service.isInitialized())
			service.release();
		else
			finish();
	}

	public int getVideoMode() {
		return videoMode;
	}

	public float scale(float scale) {
		videoMode = VideoView.VIDEO_LAYOUT_SCALE;
		videoScale *= scale;
		updateVideoSize(this);
		return videoScale;
	}

	public void toggleVideoMode(int viewMode) {
		videoMode = viewMode;
		videoScale = 1f;
		updateVideoSize(this);
	}

	/**
	 * The iterator stands after the current item, so the one before it is two steps back.
	 */
	public void previous() {
		if (playlistIterator != null && playlistIterator.previousIndex() > 0) {
			playlistIterator.previous();
			Uri uri = playlistIterator.previous();
			playlistIterator.next();
			playUri(this, uri);
		}
	}

	public void next() {
		if (playlistIterator != null && playlistIterator.hasNext())
			playUri(this, playlistIterator.next());
	}

	/**
	 * The settings dialog over the paused video; closing it plays on.
	 */
	public void showMenu() {
		if (service == null)
			return;
		stopPlayer();
		TabDialog dialog = new TabDialog(this, service);
		dialog.setOnDismissListener(new PlayerDismissListener(this));
		dialog.show();
	}

	public void removeLoadingView() {
		loadingView.setVisibility(View.GONE);
	}

	public void setPlaybackSpeed(float speed) {
		if (service != null)
			service.setPlaybackSpeed(speed);
	}

	public long goBack() {
		return seekBy(-1);
	}

	public long goForward() {
		return seekBy(1);
	}

	/**
	 * Moves by the micro-seek setting in seconds; returns the new position, 0 when nothing plays.
	 */
	private long seekBy(int direction) {
		if (getDuration() <= 0)
			return 0;
		long step = 1000L * preferences.getInt(VP.MICRO_SEEK_DURATION, VP.DEFAULT_MICRO_SEEK_DURATION);
		long position = Math.max(0, Math.min(getDuration(), getCurrentPosition() + direction * step));
		seekTo(position);
		return position;
	}

	/**
	 * Saves the current frame as Pictures/VPlayer/yyyyMMddHHmmssSSS.jpg, as a shake does.
	 */
	public void snapshot() {
		Bitmap frame = getFrame();
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VPlayer");
		File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg");
		if (frame != null && (dir.isDirectory() || dir.mkdirs()) && BitmapHelper.saveBitmapToFile(frame, file.getPath())) {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			ToastHelper.showToast(this, getString(R.string.vplayer_snapshot_path, file.getPath()));
		} else {
			ToastHelper.showToast(this, R.string.vplayer_snapshot_failed);
		}
	}

	public boolean isEnabled() {
		return isPlaying();
	}

	public Bitmap getFrame() {
		return service != null ? service.getCurrentFrame() : null;
	}

	public void onSurfaceCreated(SurfaceHolder holder) {
		if (service != null)
			service.setDisplay(holder);
	}

	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void onSurfaceDestroyed(SurfaceHolder holder) {
		if (service != null)
			service.releaseSurface();
	}
}
