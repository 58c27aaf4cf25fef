/*
 * Builds a full-screen playback overlay inside a PopupWindow above an Activity and keeps it in
 * step with a MediaPlayerControl. The constructor inflates the layout into this FrameLayout, uses
 * it as the popup content and wires each control to a listener object. setMediaPlayer must come
 * next, before anything reads the player, and setAnchorView then puts the popup on screen once the
 * anchor has a window. A Handler runs the repeating and delayed work through the static
 * handleMessage: progress and clock refresh while shown, auto-hide, and hiding messages and the
 * volume overlay after a delay. The other static methods give those listener and handler classes
 * access to the private state.
 */
package me.cyvavan.vplayer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import me.cyvavan.utils.FractionalTouchDelegate;
import com.yixia.zi.utils.Log;
import com.yixia.zi.utils.StringHelper;
import com.yixia.zi.utils.StringUtils;
import com.yixia.zi.utils.UIUtils;
import com.yixia.zi.widget.view.SegmentSeekBar;

import me.cyvavan.vplayer.settings.Session;

import unnamed.ControllerAnimationListener;
import unnamed.SnapshotClickListener;
import unnamed.RewindClickListener;
import unnamed.PreviousLongClickListener;
import unnamed.ForwardClickListener;
import unnamed.NextLongClickListener;
import unnamed.SeekBarListener;
import unnamed.SystemUiVisibilityListener;
import unnamed.MenuClickListener;
import unnamed.GestureTouchListener;
import unnamed.SpeedUpClickListener;
import unnamed.SpeedDownClickListener;
import unnamed.PlayToggleClickListener;
import unnamed.ToggleClickListener;
import unnamed.ControlsClickListener;
import unnamed.MediaControllerHandler;

/**
 * A view containing controls for a MediaPlayer. Typically contains the buttons
 * like "Play/Pause", "Rewind", "Fast Forward" and a progress slider. It takes
 * care of synchronizing the controls with the state of the MediaPlayer.
 * <p/>
 * The way to use this class is to instantiate it programatically. The
 * MediaController will create a default set of controls and put them in a
 * window floating above your application. Specifically, the controls will float
 * above the view specified with setAnchorView(). By default, the window will
 * disappear if left idle for three seconds.
 *
 * @see MediaPlayerControl
 */
public class MediaController extends FrameLayout {
	/**
	 * Playback target, null until setMediaPlayer; show(), key handling and updatePlayPauseIcon all
	 * dereference it, so it must be set before the controller is shown or receives keys.
	 */
	private MediaPlayerControl player;
	private Activity activity;
	private PopupWindow popupWindow;
	/**
	 * True from show() until hide(); it gates the progress loop and decides whether START_HIDE may
	 * hide the system bars.
	 */
	private boolean showing;
	/**
	 * When true the side panels are hidden, the seek bar is disabled, gestures are off, and any
	 * key or dismissal only shows the controller again.
	 */
	private boolean locked = false;
	/**
	 * Set through setSeeking; while true the progress loop neither moves the bar nor reschedules
	 * itself.
	 */
	private boolean seeking;
	private boolean gesturesEnabled = true;
	/**
	 * Set by markAutoBrightnessSaved; release() then switches the system back to automatic
	 * brightness.
	 */
	private boolean autoBrightnessSaved;
	/**
	 * Read and written only through the static getBrightness and setBrightness; the window's
	 * brightness is applied separately by setScreenBrightness.
	 */
	private float brightness = 0.01f;
	private View anchorView;
	private View contentView;
	private View controlsContainer;
	private View topBar;
	private View centerPanel;
	private View bottomBar;
	private View leftPanel;
	private View rightPanel;

	private View volumeOverlay;
	private ImageView volumeBar;

	private TextView durationText;
	private TextView positionText;
	private TextView fileNameText;
	private TextView messageText;
	private TextView speedText;
	private TextView transferText; // network download rate
	private TextView batteryText;
	private TextView clockText;

	private SegmentSeekBar progressBar;

	private ImageButton lockButton;
	private ImageButton videoModeButton;
	private ImageButton castButton;

	private ImageButton playPauseButton;
	private ImageButton snapshotButton;
	private ImageButton goBackButton;
	private ImageButton goForwardButton;
	private ImageButton speedUpButton;
	private ImageButton speedDownButton;

	private CommonGestures gestures;
	/**
	 * Last duration read by the progress loop, in the player's units, exposed through
	 * getDurationValue.
	 */
	private long duration;
	private Session session;
	private Animation topSlideOut;
	private Animation bottomSlideOut;
	private Animation topSlideIn;
	private Animation bottomSlideIn;
	private Animation sideSlideIn;
	private Animation sideSlideOut;

	private Handler handler;
	/**
	 * Current layout mode, one of VideoView's VIDEO_LAYOUT_ constants; toggleViewMode steps
	 * through it.
	 */
	private int viewMode;
	private int maxVolume;
	/**
	 * Last volume read, or stored through setCurrentVolume; volume keys refresh it from
	 * AudioManager before each change.
	 */
	private int currentVolume = 0;
	private AudioManager audioManager;

	/**
	 * Create an unlocked media controller
	 *
	 * @param context The context
	 */
	public MediaController(Context context) {
		super(context);

		// for popupwindow
		activity = (Activity) context;
		session = new Session(activity);
		// Restores the last saved brightness, or 1.0 the first time; session must exist first
		// because setScreenBrightness writes the clamped value back to it.
		setScreenBrightness(session.getFloat("mediacontroller_brightness", 1.0f));

		popupWindow = new PopupWindow(this.activity);
		// A focusable popup receives key events, which is how dispatchKeyEvent sees volume and
		// media keys.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setOutsideTouchable(true);
		// The popup takes Back itself and only dismisses; a dismissal that is not release()'s own
		// leaves the player as the Back branch of dispatchKeyEvent does. While locked it only
		// shows the controller again, as dispatchKeyEvent does for any key.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				if (isLocked()) {
					setAnchorView(anchorView);
					show();
					return;
				}
				release();
				player.stop();
			}
		});

		// initialize handler
		handler = new MediaControllerHandler(this);

		// audio
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Upper bound for the clamp in setVolume and the divisor for the overlay fraction.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// set up gestures
		gestures = new CommonGestures(activity);
		// Gestures start enabled; setLock later switches them together with the lock state.
		gestures.setTouchListener(gestureListener, true);

		// slide in/out animation
		topSlideOut = AnimationUtils.loadAnimation(activity, R.anim.top_slide_out);
		bottomSlideOut = AnimationUtils.loadAnimation(activity, R.anim.bottom_slide_out);
		topSlideIn = AnimationUtils.loadAnimation(activity, R.anim.top_slide_in);
		bottomSlideIn = AnimationUtils.loadAnimation(activity, R.anim.bottom_slide_in);
		sideSlideIn = AnimationUtils.loadAnimation(activity, R.anim.side_slide_in);
		sideSlideOut = AnimationUtils.loadAnimation(activity, R.anim.side_slide_out);
		// Only the top slide-out carries this listener; hide() starts it at the same time as the
		// bottom and side slide-outs.
		topSlideOut.setAnimationListener(new ControllerAnimationListener(this));

		// remove all views
		removeAllViews();

		// init content view
		LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's children to this FrameLayout and
		// returns this, so contentView is the controller itself.
		contentView = inflate.inflate(R.layout.media_controller, this);

		// init popup window
		popupWindow.setContentView(contentView);
		// Full width and height, so the popup covers the whole window and touches anywhere reach
		// this view's onTouchEvent.
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// init controller views
		controlsContainer = contentView.findViewById(R.id.mediacontroller_container);
		topBar = contentView.findViewById(R.id.mediacontroller_topbar);
		centerPanel = contentView.findViewById(R.id.mediacontroller_center_panel);

		// Each control below is looked up by its layout id and bound to one of the listener fields
		// declared after the constructor; Java runs those field initialisers before the
		// constructor body, so they are not null here.
		speedUpButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_rewind));
		speedUpButton.setOnClickListener(speedUpListener);
		speedDownButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_fast_forward));
		speedDownButton.setOnClickListener(speedDownListener);
		speedText = (TextView) contentView.findViewById(R.id.mediacontroller_playback_speed);

		durationText = (TextView) contentView.findViewById(R.id.mediacontroller_time);
		positionText = (TextView) contentView.findViewById(R.id.mediacontroller_time_current);
		leftPanel = contentView.findViewById(R.id.mediacontroller_left_panel);
		leftPanel.setOnClickListener(leftPanelListener);
		FractionalTouchDelegate.setupDelegate(topBar, leftPanel, new RectF(1, 1, 1.2f, 1.2f));
		castButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_cast_device));
		fileNameText = ((TextView) contentView.findViewById(R.id.mediacontroller_file_name));
		clockText = ((TextView) contentView.findViewById(R.id.mediacontroller_clock));
		transferText = ((TextView) contentView.findViewById(R.id.mediacontroller_transfer_rate));
		batteryText = ((TextView) contentView.findViewById(R.id.mediacontroller_battery));
		bottomBar = contentView.findViewById(R.id.mediacontroller_bottombar);
		rightPanel = contentView.findViewById(R.id.mediacontroller_right_panel);

		messageText = ((TextView) contentView.findViewById(R.id.mediacontroller_message));
		volumeOverlay = contentView.findViewById(R.id.mediacontroller_volume_overlay);
		volumeBar = (ImageView) contentView.findViewById(R.id.mediacontroller_volume_overlay_clip);

		lockButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_lock));
		lockButton.setOnClickListener(lockButtonListener);
		FractionalTouchDelegate.setupDelegate(topBar, lockButton, new RectF(1, 1, 1.2f, 1.2f));
		videoModeButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_video_mode));
		videoModeButton.setOnClickListener(videoModeListener);

		snapshotButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_next));
		snapshotButton.setOnClickListener(snapshotListener);
		goBackButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_previous));
		goBackButton.setOnClickListener(goBackListener);
		goBackButton.setOnLongClickListener(previousLongListener);
		goForwardButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_menu));
		goForwardButton.setOnClickListener(goForwardListener);
		goForwardButton.setOnLongClickListener(nextLongListener);
		playPauseButton = ((ImageButton) contentView.findViewById(R.id.mediacontroller_play_pause));
		playPauseButton.setOnClickListener(playPauseClickListener);
		progressBar = ((SegmentSeekBar) contentView.findViewById(R.id.mediacontroller_seekbar));
		progressBar.setOnSeekBarChangeListener(seekBarListener);
		// Progress is kept in thousandths of the duration: at 30000 of 120000 the progress loop
		// sets 1000 * 30000 / 120000 = 250.
		progressBar.setMax(1000);

		// The system bars start in low-profile mode with the navigation bar hidden, until show()
		// makes them visible.
		setSystemUiFlags(false);

		if (UIUtils.hasHoneycomb()) {
			contentView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
		}
	}

	/**
	 * @return If locked, return true
	 */
	public boolean isLocked() {
		return locked;
	}

	private CommonGestures.TouchListener gestureListener = new GestureTouchListener(this);
	private View.OnClickListener leftPanelListener = new MenuClickListener(this);
	private View.OnClickListener speedUpListener = new SpeedUpClickListener(this);
	private View.OnClickListener speedDownListener = new SpeedDownClickListener(this);
	private View.OnClickListener playPauseClickListener = new PlayToggleClickListener(this);
	private View.OnClickListener lockButtonListener = new ToggleClickListener(this);
	private View.OnClickListener videoModeListener = new ControlsClickListener(this);
	private View.OnClickListener snapshotListener = new SnapshotClickListener(this);
	private View.OnClickListener goBackListener = new RewindClickListener(this);
	private View.OnLongClickListener previousLongListener = new PreviousLongClickListener(this);

	private View.OnClickListener goForwardListener = new ForwardClickListener(this);
	private View.OnLongClickListener nextLongListener = new NextLongClickListener(this);
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);

	/**
	 * The field is set before setLock runs, so setLock sees no change and the lock starts without
	 * the locked or unlocked message.
	 */
	public MediaController(Context context, boolean locked) {
		this(context);
		this.locked = locked;
		setLock(this.locked);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setWindowLayoutType() {
		// Before Ice Cream Sandwich nothing is changed.
		if (!UIUtils.hasICS()) {
			return;
		}
		try {
			// anchorView must already be set; setAnchorView calls this only after storing it.
			anchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			// The window type is set by reflection, so a platform without that method throws and
			// the exception is only logged.
			PopupWindow.class.getMethod("setWindowLayoutType", int.class).invoke(popupWindow,
					WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
		} catch (Exception e) {
			Log.e("setWindowLayoutType", e);
		}
	}

	/**
	 * Set the view that acts as the anchor for the control view. This can for
	 * example be a VideoView, or your Activity's main view.
	 *
	 * @param anchorView The view to which to anchor the controller when it is
	 *                   visible.
	 */
	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
		// The popup is placed at the anchor's left edge and bottom in screen coordinates; an
		// anchor at (0, 100) with height 600 gives the offset (0, 700).
		int[] location = new int[2];
		this.anchorView.getLocationOnScreen(location);
		Rect anchorRect =
				new Rect(location[0], location[1], location[0] + this.anchorView.getWidth(), location[1] + this.anchorView.getHeight());
		setWindowLayoutType();
		// Without a window token the anchor is not attached yet, so the popup is only prepared and
		// not shown.
		if (this.anchorView.getWindowToken() != null) {
			popupWindow.showAtLocation(this.anchorView, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom);
		}
	}

	public void release() {
		if (popupWindow != null) {
			// The dismiss listener is removed first so this dismissal neither stops the player nor
			// shows the controller again; popupWindow is then nulled, so a second call skips this
			// block.
			popupWindow.setOnDismissListener(null);
			popupWindow.dismiss();
			popupWindow = null;
		}
		if (autoBrightnessSaved) {
			startAutoBrightness(activity);
		}
	}

	private void showMessage(String message, long duration) {
		messageText.setText(message);
		messageText.setVisibility(View.VISIBLE);
		// Cancels the pending hide of an earlier message, so the latest call's duration decides
		// when the text disappears.
		handler.removeMessages(SHOW_MESSAGE);
		handler.sendEmptyMessageDelayed(SHOW_MESSAGE, duration);
	}

	/**
	 * Shared by volume and brightness: resid picks the background and per, from 0 to 1, sets the
	 * fill.
	 */
	private void showVolumeOverlay(int resid, float per) {
		volumeOverlay.setBackgroundResource(resid);
		volumeOverlay.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = volumeBar.getLayoutParams();
		// The bar is sized from the background's layout width, so that width must be a fixed size:
		// a 200 px background at per 0.5 gives a 100 px bar.
		lp.width = (int) (findViewById(R.id.mediacontroller_volume_overlay_bg).getLayoutParams().width * per);
		volumeBar.setLayoutParams(lp);
	}

	public void setFileName(String name) {
		fileNameText.setText(name);
	}

	public void setDownloadRate(String speed) {
		transferText.setVisibility(View.VISIBLE);
		transferText.setText(speed);
	}

	/**
	 * Each cached amount becomes a fraction of total, so 50 of 200 gives 0.25. An empty array
	 * leaves the current segments in place, and because the division is in double, a total of zero
	 * gives infinite or NaN fractions rather than an exception.
	 */
	public void setCachingUpdate(long[] totalCached, long total) {
		if (totalCached.length > 0) {
			double[] segments = new double[totalCached.length];
			for (int i = 0; i < totalCached.length; i++) {
				segments[i] = (double) totalCached[i] / total;
			}
			progressBar.setSegments(segments);
		}
	}

	public void setCachingSpeed(String speed) {
		transferText.setVisibility(View.VISIBLE);
		transferText.setText(speed);
	}

	/**
	 * Hides the transfer text that setDownloadRate and setCachingSpeed make visible.
	 */
	public void setCachingComplete() {
		transferText.setVisibility(View.GONE);
	}

	public void setBatteryLevel(String level) {
		batteryText.setVisibility(View.VISIBLE);
		batteryText.setText(level);
	}

	public void setCastVisibility(int visibility) {
		castButton.setVisibility(visibility);
	}

	public void setCastMenu(int menu) {
		castButton.setImageResource(menu);
	}


	/**
	 * Set the MediaPlayerControl control that controls playback.
	 *
	 * @param player The playback controller
	 */
	public void setMediaPlayer(MediaPlayerControl player) {
		this.player = player;
		// The icon and mode button are synced at once; updateViewMode gets show false, so no mode
		// message appears.
		updatePlayPauseIcon();
		updateViewMode(this.player.getVideoMode(), false);
	}

	/**
	 * Show the controller on screen. It will go away automatically after 3
	 * seconds of inactivity.
	 */
	public void show() {
		show(SHOW_DEFAULT_TIMEOUT);
	}

	/**
	 * Show the controller on screen. It will go away automatically after
	 * 'timeout' milliseconds of inactivity.
	 *
	 * @param timeout The timeout in milliseconds. Use 0 to show the controller
	 *                until hide() is called.
	 */
	public void show(int timeout) {
		// A zero timeout schedules no fade and leaves any pending fade in place; a non-zero one
		// replaces the pending fade, so repeated calls push the hide further back.
		if (timeout != 0) {
			handler.removeMessages(FADE_OUT);
			handler.sendMessageDelayed(handler.obtainMessage(FADE_OUT), timeout);
		}
		// When already showing only the fade timer changes; the rest runs once each time the
		// controller appears.
		if (!showing) {
			// Passing true restores the default button backlight.
			dimButtons(true);
			// A pending START_HIDE would otherwise hide the system bars that the next line shows.
			handler.removeMessages(START_HIDE);
			setSystemUiFlags(true);

			playPauseButton.requestFocus();

			bottomBar.startAnimation(bottomSlideIn);
			topBar.startAnimation(topSlideIn);
			centerPanel.startAnimation(sideSlideIn);
			controlsContainer.setVisibility(View.VISIBLE);

			updatePlayPauseIcon();
			// Starts the clock and progress loops at once; handleMessage keeps both running until
			// hide() removes their messages.
			handler.sendEmptyMessage(UPDATE_CLOCK);
			handler.sendEmptyMessage(SHOW_PROGRESS);
			showing = true;
		}
	}

	/**
	 * Remove the controller from the screen.
	 */
	public void hide() {
		if (showing) {
			try {
				// The loops are stopped before the slide-out animations start, so they no longer
				// update the bars being hidden.
				handler.removeMessages(UPDATE_CLOCK);
				handler.removeMessages(SHOW_PROGRESS);
				bottomBar.startAnimation(bottomSlideOut);
				topBar.startAnimation(topSlideOut);
				centerPanel.startAnimation(sideSlideOut);
			} catch (IllegalArgumentException ex) {
				Log.d("MediaController already removed");
			}
			// Cleared even when the animations threw, so a later show() runs in full again.
			showing = false;
		}
	}

	/**
	 * Any mode is stored, but only the four listed ones change the button icon, each with a 500 ms
	 * message when show is true; other values leave the icon as it was.
	 */
	private void updateViewMode(int mode, boolean show) {
		viewMode = mode;
		switch (viewMode) {
			case VideoView.VIDEO_LAYOUT_FIT:
				if (show) {
					showMessage(activity.getString(R.string.mediacontroller_mode_fit), 500);
				}
				videoModeButton.setImageResource(R.drawable.vidcontrol_mode_fit_button);
				break;
			case VideoView.VIDEO_LAYOUT_STRETCH:
				if (show) {
					showMessage(activity.getString(R.string.mediacontroller_mode_stretch), 500);
				}
				videoModeButton.setImageResource(R.drawable.vidcontrol_mode_stretch_button);
				break;
			case VideoView.VIDEO_LAYOUT_16_9:
				if (show) {
					showMessage(activity.getString(R.string.mediacontroller_mode_16_9), 500);
				}
				videoModeButton.setImageResource(R.drawable.vidcontrol_mode_16_9_button);
				break;
			case VideoView.VIDEO_LAYOUT_4_3:
				if (show) {
					showMessage(activity.getString(R.string.mediacontroller_mode_4_3), 500);
				}
				videoModeButton.setImageResource(R.drawable.vidcontrol_mode_default_button);
				break;
		}
	}

	/**
	 * Applies a lock state to the panels, seek bar and gestures. The message appears only when
	 * lock differs from the current state, so locked is updated only at the end.
	 */
	private void setLock(boolean lock) {
		if (lock) {
			lockButton.setImageResource(R.drawable.vidcontrol_lock_button);
			leftPanel.setVisibility(View.GONE);
			rightPanel.setVisibility(View.GONE);
			progressBar.setEnabled(false);
			if ((locked != lock)) {
				showMessage(activity.getString(R.string.mediacontroller_locked), 1000);
			}
		} else {
			lockButton.setImageResource(R.drawable.vidcontrol_unlock_button);
			leftPanel.setVisibility(View.VISIBLE);
			rightPanel.setVisibility(View.VISIBLE);
			progressBar.setEnabled(true);
			if ((locked != lock)) {
				showMessage(activity.getString(R.string.mediacontroller_unlocked), 1000);
			}
		}
		locked = lock;
		// Gestures are active exactly when unlocked.
		gestures.setTouchListener(gestureListener, !locked);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch moves START_HIDE to 3 s after the latest touch; it then hides the system
		// bars only if the controller is not showing.
		handler.removeMessages(START_HIDE);
		handler.sendEmptyMessageDelayed(START_HIDE, HIDE_DEFAULT_TIMEOUT);
		// Gestures get the event first, and the FrameLayout handles it only if they decline it.
		return gestures.onTouchEvent(event) || super.onTouchEvent(event);
	}

	/**
	 * Clamps to 0..maxVolume and sets the music stream with no flags, then shows the level as a
	 * fraction: with maxVolume 15, a request for 16 sets 15 and fills the bar.
	 */
	private void setVolume(int volume) {
		if (volume > maxVolume) {
			volume = maxVolume;
		} else if (volume < 0) {
			volume = 0;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		showVolumeOverlay(R.drawable.vidcontrol_volume_bg, volume / (float) maxVolume);
	}

	/**
	 * Clamps to 0.01..1.0, applies the value to the activity window and stores the clamped value:
	 * 1.5 becomes 1.0, and 0 or any negative value becomes 0.01.
	 */
	private void setScreenBrightness(float brightness) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness = brightness;
		if (lp.screenBrightness > 1.0f) {
			lp.screenBrightness = 1.0f;
		} else if (lp.screenBrightness < 0.01f) {
			lp.screenBrightness = 0.01f;
		}

		window.setAttributes(lp);

		session.put("mediacontroller_brightness", lp.screenBrightness);
	}

	/**
	 * Reads the system brightness mode; a missing setting is printed and reported as false, the
	 * same as manual.
	 */
	public static boolean isAutoBrightness(Activity activity) {
		boolean autoBrightness = false;
		try {
			autoBrightness =
					Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) ==
							Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return autoBrightness;
	}

	/**
	 * Switches the system-wide mode to manual, and startAutoBrightness switches it back; both
	 * write a global setting, so the app needs permission to modify system settings.
	 */
	public static void stopAutoBrightness(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	public static void startAutoBrightness(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		// Any trackball movement shows the controller again; returning false leaves the event
		// unconsumed.
		show(SHOW_DEFAULT_TIMEOUT);
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Volume keys are matched before the lock check, so they work while locked. Mute goes to
		// the default dispatch, and every other key takes the default branch, which consumes it
		// except in its last case.
		int keyCode = event.getKeyCode();
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// The stream volume is read fresh on each key, so changes made elsewhere are kept.
				// The overlay hides 500 ms after the last key. Only down events change the volume.
				if (event.getAction() != KeyEvent.ACTION_DOWN)
					break;
				currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				setVolume(currentVolume + (keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1));
				handler.removeMessages(HIDE_VOLUME);
				handler.sendEmptyMessageDelayed(HIDE_VOLUME, 500);
				break;
			case KeyEvent.KEYCODE_VOLUME_MUTE:
				return super.dispatchKeyEvent(event);
			default:
				// While locked no key acts on playback; it only shows the controller again.
				if (isLocked()) {
					show();
				} else if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN &&
						(keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
								keyCode == KeyEvent.KEYCODE_SPACE)) {
					// Only the first down event of a press toggles playback, because repeats and
					// up events are filtered by the condition above.
					togglePlayback();
					show(HIDE_DEFAULT_TIMEOUT);
				} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
					if (player.isPlaying()) {
						player.pause();
						updatePlayPauseIcon();
					}
				} else if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Releases the popup and restores brightness mode before stopping the player.
					release();
					player.stop();
				} else {
					// Unhandled keys show the controller again and still reach the default
					// dispatch, whose result is returned.
					show(HIDE_DEFAULT_TIMEOUT);
					return super.dispatchKeyEvent(event);
				}
				break;
		}
		return true;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void setSystemUiFlags(boolean visible) {
		if (UIUtils.hasHoneycomb()) {
			// When visible is true the system bars are shown; otherwise they go low profile with
			// the navigation bar hidden.
			contentView.setSystemUiVisibility(visible ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	/**
	 * Passing true restores the default button backlight and false turns it off. The field is set
	 * by reflection, so a platform without it only logs the error, and the attributes are applied
	 * either way.
	 */
	private void dimButtons(boolean on) {
		Window window = this.activity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		float buttonBrightness = on ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
		try {
			lp.getClass().getField("buttonBrightness").set(lp, buttonBrightness);
		} catch (Exception e) {
			Log.e("dimButtons", e);
		}
		window.setAttributes(lp);
	}

	private void updatePlayPauseIcon() {
		// Reads the player's state, so the icon follows playback changed elsewhere; the progress
		// loop calls this each time it reschedules.
		if (player.isPlaying()) {
			playPauseButton.setImageResource(R.drawable.vidcontrol_pause_button);
		} else {
			playPauseButton.setImageResource(R.drawable.vidcontrol_play_button);
		}
	}

	/**
	 * Chooses start or pause from the player's current state, then refreshes the icon.
	 */
	private void togglePlayback() {
		if (player.isPlaying()) {
			player.pause();
		} else {
			player.start();
		}
		updatePlayPauseIcon();
	}

	/**
	 * Handler message codes, each handled by one case of handleMessage; both timeouts are in
	 * milliseconds.
	 */
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	private static final int START_HIDE = 3;
	private static final int UPDATE_CLOCK = 4;
	private static final int SHOW_MESSAGE = 5;
	private static final int HIDE_VOLUME = 6;
	private static final int SHOW_DEFAULT_TIMEOUT = 3000;
	private static final int HIDE_DEFAULT_TIMEOUT = 3000;

	/**
	 * Runs one handler message for the given controller. FADE_OUT hides it, SHOW_MESSAGE and
	 * HIDE_VOLUME hide their views, and START_HIDE hides the system bars unless the controller is
	 * showing.
	 */
	public static void handleMessage(MediaController controller, Handler handler, Message msg) {
		long pos;
		switch (msg.what) {
			case FADE_OUT:
				controller.hide();
				break;
			case SHOW_PROGRESS:
				pos = 0;
				// While seeking, the bar is left to the user and pos stays 0.
				if (controller.player != null && !controller.seeking) {
					long position = controller.player.getCurrentPosition();
					long duration = controller.player.getDuration();
					// A zero duration skips the bar update and so avoids dividing by zero; the
					// time texts are still written.
					if (duration > 0) {
						controller.progressBar.setProgress((int) (1000L * position / duration));
					}
					controller.duration = duration;
					controller.durationText.setText(StringUtils.generateTime(controller.duration));
					controller.positionText.setText(StringUtils.generateTime(position));
					pos = position;
				}
				// Reschedules for the next whole second of playback: at position 12345 the delay
				// is 1000 - 345 = 655, landing near 13000. The loop ends once seeking starts or
				// the controller is hidden.
				if (!controller.seeking && controller.showing) {
					msg = handler.obtainMessage(SHOW_PROGRESS);
					handler.sendMessageDelayed(msg, 1000 - (pos % 1000));
					controller.updatePlayPauseIcon();
				}
				break;
			case UPDATE_CLOCK:
				controller.clockText.setText(StringHelper.currentTimeString());
				// Repeats every second with no condition; only hide() removing UPDATE_CLOCK stops
				// it, and show() restarts it.
				handler.sendEmptyMessageDelayed(UPDATE_CLOCK, 1000);
				break;
			case SHOW_MESSAGE:
				controller.messageText.setVisibility(View.GONE);
				break;
			case START_HIDE:
				if (!controller.showing) {
					controller.setSystemUiFlags(false);
				}
				break;
			case HIDE_VOLUME:
				controller.volumeOverlay.setVisibility(View.GONE);
				break;
		}
	}

	// cycles through the four video modes
	public static void toggleViewMode(MediaController controller) {
		// Advances by one while the mode is below VIDEO_LAYOUT_4_3 and otherwise wraps to
		// VIDEO_LAYOUT_STRETCH, so any mode at or above 4_3 restarts the cycle. The new mode is
		// shown with its message and then passed to the player.
		if (controller.viewMode < VideoView.VIDEO_LAYOUT_4_3) {
			controller.viewMode += 1;
		} else {
			controller.viewMode = VideoView.VIDEO_LAYOUT_STRETCH;
		}
		controller.updateViewMode(controller.viewMode, true);
		controller.player.toggleVideoMode(controller.viewMode);
	}

	/**
	 * These static methods give the listener and handler classes access to private state; each
	 * setter returns the value it stores.
	 */
	public static float setBrightness(MediaController controller, float brightness) {
		controller.brightness = brightness;
		return brightness;
	}

	public static int setCurrentVolume(MediaController controller, int volume) {
		controller.currentVolume = volume;
		return volume;
	}

	public static View getControlsContainer(MediaController controller) {
		return controller.controlsContainer;
	}

	public static void showMessage(MediaController controller, String message, long duration) {
		controller.showMessage(message, duration);
	}

	public static void applyLock(MediaController controller, boolean lock) {
		controller.setLock(lock);
	}

	public static void undimButtons(MediaController controller) {
		controller.dimButtons(false);
	}

	public static void changeScreenBrightness(MediaController controller, float brightness) {
		controller.setScreenBrightness(brightness);
	}

	public static void changeVolume(MediaController controller, int volume) {
		controller.setVolume(volume);
	}

	public static boolean setSeeking(MediaController controller, boolean seeking) {
		controller.seeking = seeking;
		return seeking;
	}

	public static Handler getHandler(MediaController controller) {
		return controller.handler;
	}

	public static void showBrightnessOverlay(MediaController controller, float per) {
		controller.showVolumeOverlay(R.drawable.vidcontrol_brightness_bg, per);
	}

	public static MediaPlayerControl getPlayer(MediaController controller) {
		return controller.player;
	}

	public static Activity getActivity(MediaController controller) {
		return controller.activity;
	}

	public static AudioManager getAudioManager(MediaController controller) {
		return controller.audioManager;
	}

	public static float getBrightness(MediaController controller) {
		return controller.brightness;
	}

	public static int getCurrentVolume(MediaController controller) {
		return controller.currentVolume;
	}

	public static View getVolumeOverlay(MediaController controller) {
		return controller.volumeOverlay;
	}

	/**
	 * After this, release() switches the system back to automatic brightness.
	 */
	public static boolean markAutoBrightnessSaved(MediaController controller) {
		controller.autoBrightnessSaved = true;
		return true;
	}

	public static int getMaxVolume(MediaController controller) {
		return controller.maxVolume;
	}

	public static boolean isShowing(MediaController controller) {
		return controller.showing;
	}

	public static void togglePlayPause(MediaController controller) {
		controller.togglePlayback();
	}

	/**
	 * Sets the scale mode without touching the button icon or the player, and returns it.
	 */
	public static int setScaledViewMode(MediaController controller) {
		controller.viewMode = VideoView.VIDEO_LAYOUT_SCALE;
		return VideoView.VIDEO_LAYOUT_SCALE;
	}

	public static ImageButton getVideoModeButton(MediaController controller) {
		return controller.videoModeButton;
	}

	public static int getViewMode(MediaController controller) {
		return controller.viewMode;
	}

	public static TextView getSpeedText(MediaController controller) {
		return controller.speedText;
	}

	public static boolean getLocked(MediaController controller) {
		return controller.locked;
	}

	public static ImageButton getSnapshotButton(MediaController controller) {
		return controller.snapshotButton;
	}

	public static boolean isGesturesEnabled(MediaController controller) {
		return controller.gesturesEnabled;
	}

	public static long getDurationValue(MediaController controller) {
		return controller.duration;
	}

	public static TextView getPositionText(MediaController controller) {
		return controller.positionText;
	}

	public static TextView getMessageText(MediaController controller) {
		return controller.messageText;
	}

	/**
	 * Playback operations that the controller and its listeners call. This class itself calls
	 * isPlaying, start, pause, stop, getCurrentPosition, getDuration, getVideoMode and
	 * toggleVideoMode.
	 */
	public interface MediaPlayerControl {

		long getDuration();

		long getCurrentPosition();

		void seekTo(long pos);

		boolean isPlaying();

		int getBufferPercentage();

		void start();

		void pause();

		void stop();

		int getVideoMode();

		float scale(float scale);

		void toggleVideoMode(int viewMode);

		void previous();

		void next();

		void showMenu();

		void removeLoadingView();

		void setPlaybackSpeed(float speed);

		long goBack();

		long goForward();

		void snapshot();
	}
}
