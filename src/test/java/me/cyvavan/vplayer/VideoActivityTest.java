/*
 * Robolectric tests of VideoActivity, its MediaController and the VPlayerService it binds, using
 * empty temporary files whose durations and sizes are registered with the shadow metadata reader.
 * One service instance is created in the setup and handed to each bind to VPlayerService. Tests
 * play through the activity, then read position, Uri and state straight from the service. Time is
 * moved by idling the paused main looper for a given span, which lets playback complete, controls
 * time out and overlays hide. Input comes as clicks, key presses on the controller's window and
 * synthetic touch events. Results are read from preferences, Session, the stream provider and the
 * activity's result code.
 */
package me.cyvavan.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Environment;
import android.os.Messenger;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.yixia.zi.preference.APreference;

import io.vov.vitamio.VitamioConnection;
import io.vov.vitamio.provider.MediaStore;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.utils.DeviceUtils;
import me.cyvavan.vplayer.api.ApiServer;
import me.cyvavan.vplayer.settings.Session;
import me.cyvavan.vplayer.settings.VP;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The service the activity binds to; tests read playback state from it.
	 */
	private VPlayerService service;

	@Before
	public void bindableService() {
		VitamioConnection.initNativeLibs(app, 0, null);
		// the engine's check of a remote source runs at once
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Created directly and registered as the binder for VPlayerService, so the activity and
		// the test share this one instance.
		service = Robolectric.buildService(VPlayerService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VPlayerService.class),
				service.onBind(new Intent()));
	}

	/** A media file whose duration the platform's metadata reader reports. */
	private String video(String name, long duration) throws Exception {
		// The file is empty; only the registered duration, in milliseconds, describes it.
		String path = tmp.newFile(name).getPath();
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
		return path;
	}

	private String playlist(String... lines) throws Exception {
		// One entry per line in a .vpls file; the tests' lists start with a 0 line before the
		// paths.
		File file = File.createTempFile("list", ".vpls", tmp.getRoot());
		FileWriter writer = new FileWriter(file);
		for (String line : lines)
			writer.write(line + "\n");
		writer.close();
		return file.getPath();
	}

	/** Starts the player as the explorer does (loopCount 1) and lets it open the media. */
	private ActivityController<VideoActivity> play(String path, boolean savePosition) {
		Intent intent = new Intent("me.cyvavan.vplayer.action.VIEW", Uri.parse(path), app, VideoActivity.class);
		intent.putExtra("savePosition", savePosition).putExtra("startPosition", -1f).putExtra("loopCount", 1);
		return start(intent);
	}

	private ActivityController<VideoActivity> start(Intent intent) {
		// setup runs create, start and resume; idle(0) then runs what they posted, such as opening
		// the media.
		ActivityController<VideoActivity> c = Robolectric.buildActivity(VideoActivity.class, intent).setup();
		idle(0);
		return c;
	}

	private void idle(long millis) {
		// Advances the paused main looper's clock by millis and runs every task due by then;
		// idle(0) runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int result(Activity a) {
		// The code the activity passed to setResult.
		return shadowOf(a).getResultCode();
	}

	@Test
	public void localFilePlaysAndLeavingSavesItsPosition() throws Exception {
		// A 10 s file, played with savePosition on.
		String path = video("a.mp4", 10000);
		ActivityController<VideoActivity> c = play(path, true);
		assertTrue(service.isPlaying());
		assertEquals(path, service.getUri().toString());
		// After 4 s the controls have hidden, yet the activity stays open.
		idle(4000);
		// the controls hid after their timeout; the player plays on
		assertFalse(MediaController.isShowing(VideoActivity.getMediaController(c.get())));
		assertFalse(c.get().isFinishing());
		long position = service.getCurrentPosition();
		// one Back, which the controller's window takes, leaves
		press(VideoActivity.getMediaController(c.get()), KeyEvent.KEYCODE_BACK);
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
		Session session = new Session(app);
		// Leaving stores a position text for the path, 4 s of 10 s here, and the fraction played
		// under path + .last: for example 4000 ms of 10000 gives 0.4.
		assertEquals("00:04 / 00:10", session.getString(path, null));
		assertEquals(position / 10000f, session.getFloat(path + ".last", -1f), 0.0001f);

		// opened again with savePosition, it starts where it was left
		play(path, true);
		// The check allows one millisecond below the saved position.
		assertTrue(service.getCurrentPosition() >= position - 1);
	}

	/** One press of a key, its down and its up, as the controller's window takes it. */
	private void press(View controller, int key) {
		View controls = controller.getRootView();
		controls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		controls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		// Runs whatever the key handling posted.
		idle(0);
	}

	@Test
	public void leavingWhileAStreamStillOpensClosesIt() throws Exception {
		ApiServer server = new ApiServer(app);
		server.answers.put("/api/slow.mp4", "video");
		// the server answers only after the player has gone
		List<Runnable> answers = new ArrayList<Runnable>();
		// Holds the AsyncTask work instead of running it, so the stream's check runs only after
		// the activity is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(answers::add);
		play(server.url("slow.mp4"), false).pause().stop().destroy();
		// Running the held work late must not start playback: the service ends with no Uri and not
		// playing.
		answers.forEach(Runnable::run);
		idle(0);
		assertNull(service.getUri());
		assertFalse(service.isPlaying());
		server.stop();
	}

	@Test
	public void playlistFollowsCompletionAndNextThenEndsWithMinusOne() throws Exception {
		// Three 1 s files; only a gets a media-library row, with audio track 2.
		String a = video("a.mp4", 1000), b = video("b.mp4", 1000), c = video("c.mp4", 1000);
		ContentValues row = new ContentValues();
		row.put("_data", a);
		row.put("audio_track", 2);
		app.getContentResolver().insert(MediaStore.Video.Media.CONTENT_URI, row);
		ActivityController<VideoActivity> player = play(playlist("0", a, b, c), false);
		// The first entry starts with the audio track from its library row.
		assertEquals(a, service.getUri().toString());
		assertEquals(2, service.getLastAudioTrack());
		// After a's 1 s runs out, completion moves the list on to b.
		idle(1000);
		assertEquals(b, service.getUri().toString());
		assertTrue(service.isPlaying());
		// the item left is saved as played to its end
		assertEquals(1f, new Session(app).getFloat(a + ".last", -1f), 0f);
		// b has no media-library row: a's id and track are not carried over
		assertEquals(-1, service.getMediaId());
		assertEquals(-1, service.getLastAudioTrack());
		// next leaves b before its end and plays c.
		player.get().next();
		idle(0);
		assertEquals(c, service.getUri().toString());
		// When c, the last item, completes, the activity finishes with result -1.
		idle(1000);
		assertTrue(player.get().isFinishing());
		assertEquals(-1, result(player.get()));
		player.pause().stop().destroy();
		// the end is saved as the whole played
		assertEquals(1f, new Session(app).getFloat(c + ".last", -1f), 0f);
		// a list given as a file url opens too
		play("file://" + playlist("0", b), false);
		assertEquals(b, service.getUri().toString());
	}

	@Test
	public void loopCountPlaysAFileThatManyTimes() throws Exception {
		String a = video("a.mp4", 1000);
		Intent intent = new Intent("me.cyvavan.vplayer.action.VIEW", Uri.parse(a), app, VideoActivity.class);
		// Only loopCount is given: at 2, the 1 s file plays again after its first end, and the
		// activity finishes only after the second.
		ActivityController<VideoActivity> c = start(intent.putExtra("loopCount", 2));
		idle(1000);
		assertTrue(service.isPlaying());
		assertFalse(c.get().isFinishing());
		idle(1000);
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void mediaThatCannotOpenFinishesWithMinusSeven() throws Exception {
		// A path with no file finishes at once with result -7.
		ActivityController<VideoActivity> missing = play(tmp.getRoot() + "/missing.mp4", false);
		assertTrue(missing.get().isFinishing());
		assertEquals(-7, result(missing.get()));

		// So does a playlist with no lines.
		ActivityController<VideoActivity> empty = play(playlist(), false);
		assertEquals(-7, result(empty.get()));

		// a remote source that can't be reached
		ApiServer gone = new ApiServer(app);
		// The server is stopped before its address is used, so the address cannot be reached.
		gone.stop();
		assertEquals(-7, result(play(gone.url("clip.mp4"), false).get()));

		// within a playlist a file that can't open is skipped
		String b = video("b.mp4", 1000);
		play(playlist("0", tmp.getRoot() + "/gone.mp4", b), false);
		assertEquals(b, service.getUri().toString());
		assertTrue(service.isPlaying());
	}

	@Test
	public void playedStreamIsFiledUnderTheRootStreamGroup() throws Exception {
		ApiServer server = new ApiServer(app);
		server.answers.put("/api/live.mp4", "video");
		server.answers.put("/api/other.mp4", "video");
		// With saveUri, parentId 0 and a displayName, the played address is stored as a stream.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(server.url("live.mp4")), app, VideoActivity.class);
		intent.putExtra("saveUri", true).putExtra("parentId", 0).putExtra("displayName", "Live");
		ActivityController<VideoActivity> c = start(intent);
		assertTrue(service.isPlaying());
		// A second address opened in the same player is stored as well.
		VideoActivity.playUri(c.get(), Uri.parse(server.url("other.mp4")));
		idle(0);
		// Both land in the one group titled Streams whose parent_id is -1, in play order, the
		// first titled Live.
		Cursor root = app.getContentResolver().query(StreamProvider.CONTENT_URI, new String[] { "_id", "title" },
				"is_directory = 1 AND parent_id = -1", null, null);
		assertEquals(1, root.getCount());
		root.moveToFirst();
		assertEquals("Streams", root.getString(1));
		Cursor streams = app.getContentResolver().query(StreamProvider.CONTENT_URI, new String[] { "title" },
				"parent_id = ?", new String[] { root.getString(0) }, "_id");
		assertEquals(2, streams.getCount());
		streams.moveToFirst();
		assertEquals("Live", streams.getString(0));
		root.close();
		streams.close();

		// an address opened without a name (the parser sends "") is titled by its file name
		c.pause().stop().destroy();
		MediaController controller = VideoActivity.getMediaController(start(intent.putExtra("displayName", "")).get());
		assertEquals("live.mp4", text(controller, R.id.mediacontroller_file_name));
		server.stop();
	}

	@Test
	public void notificationNextPlaysTheNextItem() throws Exception {
		String a = video("a.mp4", 10000), b = video("b.mp4", 10000);
		// Background playback keeps the service playing after the activity is paused and stopped.
		new APreference(app).put("vplayer_background_playback", true);
		ActivityController<VideoActivity> c = play(playlist("0", a, b), false);
		c.pause().stop();
		assertTrue(service.isPlaying());
		// The service's next action, sent as a broadcast, moves the list to b.
		app.sendBroadcast(new Intent(VPlayerService.ACTION_NEXT));
		idle(0);
		assertEquals(b, service.getUri().toString());
		assertTrue(service.isPlaying());
	}

	@Test
	public void callPausesAndWithBackgroundPlaybackResumesAfterwards() throws Exception {
		new APreference(app).put("vplayer_background_playback", true);
		play(video("a.mp4", 10000), false);
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
		// With background playback on, a ringing call pauses playback and the return to idle
		// resumes it.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(service.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(service.isPlaying());
	}

	@Test
	public void screenOffPausesUnlockResumesAndBatteryShows() throws Exception {
		ActivityController<VideoActivity> c = play(video("a.mp4", 10000), false);
		// Screen off pauses playback.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertFalse(service.isPlaying());
		// The player is made the top task, so the unlock broadcast that follows resumes playback.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = c.get().getComponentName();
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		// Battery level 45 of scale 50 is shown as 45 * 100 / 50 = 90%.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
		idle(0);
		assertTrue(service.isPlaying());
		TextView battery = (TextView) VideoActivity.getMediaController(c.get()).findViewById(R.id.mediacontroller_battery);
		assertEquals("90%", battery.getText().toString());
	}

	@Test
	public void remoteServiceRepliesWithTheCurrentMedia() throws Exception {
		String a = video("a.mp4", 10000);
		play(a, false);
		RemoteVPlayerService remote = Robolectric.buildService(RemoteVPlayerService.class).create().get();
		final List<Object> replies = new ArrayList<Object>();
		// Replies arrive on the main looper and are collected by their obj.
		Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(msg.obj);
			}
		});
		Messenger server = new Messenger(remote.onBind(new Intent()));
		// The client registers with its replyTo messenger before asking; MSG_GET_CURRENT is
		// answered with the current media's Uri.
		Message register = Message.obtain(null, RemoteVPlayerService.MSG_REGISTER_CLIENT);
		register.replyTo = client;
		server.send(register);
		server.send(Message.obtain(null, RemoteVPlayerService.MSG_GET_CURRENT));
		idle(0);
		assertEquals(Arrays.asList(Uri.parse(a)), replies);
	}

	@Test
	public void pictureIsLaidOutForTheViewModes() throws Exception {
		String a = video("a.mp4", 10000);
		// A 1600 x 900 picture, ratio 1.78.
		ShadowMediaMetadataRetriever.addMetadata(a, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1600");
		ShadowMediaMetadataRetriever.addMetadata(a, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "900");
		VideoActivity player = play(a, false).get();
		ViewGroup.LayoutParams lp = VideoActivity.getSurfaceView(player).getLayoutParams();
		int w = DeviceUtils.getScreenWidth(player), h = DeviceUtils.getScreenHeight(player);
		// fit, the first mode: the video's own ratio, as large as the screen allows
		assertEquals(16f / 9, (float) lp.width / lp.height, 0.02f);
		// As large as allowed means one side matches the screen; ratios allow 0.02 for rounding to
		// whole pixels.
		assertTrue(lp.width == w || lp.height == h);
		// 4:3 mode keeps a 1.33 ratio, and stretch fills the whole screen.
		player.toggleVideoMode(VideoView.VIDEO_LAYOUT_4_3);
		assertEquals(4f / 3, (float) lp.width / lp.height, 0.02f);
		player.toggleVideoMode(VideoView.VIDEO_LAYOUT_STRETCH);
		assertEquals(w, lp.width);
		assertEquals(h, lp.height);
	}

	/** Opens the settings dialog as the controller's menu button does. */
	private Dialog menu(VideoActivity player) {
		VideoActivity.getMediaController(player).findViewById(R.id.mediacontroller_left_panel).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void menuShowsThreeTabsWhoseControlsWriteTheirKeysAndClosingAppliesThem() throws Exception {
		VideoActivity player = play(video("a.mp4", 10000), false).get();
		Dialog menu = menu(player);
		// Opening the settings dialog pauses playback.
		assertTrue(menu.isShowing());
		assertFalse(service.isPlaying());
		int[] tabs = { R.id.tab_video, R.id.tab_audio, R.id.tab_text };
		int[] pages = { R.id.tab_video_page, R.id.tab_audio_page, R.id.tab_text_page };
		// Each tab shows its own page and hides the other two.
		for (int i = 0; i < tabs.length; i++) {
			menu.findViewById(tabs[i]).performClick();
			for (int j = 0; j < pages.length; j++)
				assertEquals(i == j ? View.VISIBLE : View.GONE, menu.findViewById(pages[j]).getVisibility());
		}
		APreference prefs = new APreference(app);
		// Controls write their preferences at once: the box sets DEINTERLACE, left balance 25 is
		// stored as 0.25, and text size 30 as 30.
		menu.findViewById(R.id.video_deinterlace_box).performClick();
		assertTrue(prefs.getBoolean(VP.DEINTERLACE, false));
		((SeekBar) menu.findViewById(R.id.audio_left)).setProgress(25);
		assertEquals(0.25f, prefs.getFloat(VP.STEREO_LEFT, 1f), 0f);
		((SeekBar) menu.findViewById(R.id.text_size)).setProgress(30);
		assertEquals(30, prefs.getInt(VP.SUB_SIZE, 0));
		((Spinner) menu.findViewById(R.id.video_orientation)).setSelection(1);
		idle(0);
		// Dismissing applies orientation and subtitle size and resumes playback.
		menu.dismiss();
		idle(0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
		assertEquals(30f, VideoActivity.getSubtitleText(player).getTextSize(), 0f);
		assertTrue(service.isPlaying());
	}

	@Test
	public void hardwareDecoderBoxReopensTheMediaWhereItWas() throws Exception {
		String a = video("a.mp4", 10000);
		VideoActivity player = play(a, false).get();
		// Two seconds in, the low-memory box turns on PREFER_HW and closes the menu.
		idle(2000);
		Dialog menu = menu(player);
		menu.findViewById(R.id.video_low_memory_device_box).performClick();
		idle(0);
		assertFalse(menu.isShowing());
		assertTrue(new APreference(app).getBoolean(VP.PREFER_HW, false));
		// The same file is reopened and plays from at least 1900 ms, within 100 ms of where it
		// was.
		assertEquals(a, service.getUri().toString());
		assertTrue(service.isPlaying());
		assertTrue(service.getCurrentPosition() >= 1900);
	}

	@Test
	public void subtitleFileChosenInThePickerIsAddedToThePlayer() throws Exception {
		// The temporary folder becomes mounted external storage, so the picker can browse the
		// video's folder.
		ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// other.srt sits next to a.mp4 in the same folder.
		String subtitle = tmp.newFile("other.srt").getPath();
		VideoActivity player = play(video("a.mp4", 10000), false).get();
		Dialog menu = menu(player);
		Spinner tracks = (Spinner) menu.findViewById(R.id.text_subtitle_tracks);
		// the last entry opens the picker on the video's folder
		tracks.setSelection(tracks.getCount() - 1);
		idle(0);
		ListView files = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		// The picker lists one file, the subtitle; once picked it becomes the service's subtitle
		// path.
		assertEquals(1, files.getCount());
		files.performItemClick(null, 0, 0);
		idle(0);
		assertEquals(subtitle, service.getSubPath());
		// opened again, the menu lists the active file, though it is not named after the video
		Spinner again = (Spinner) menu(player).findViewById(R.id.text_subtitle_tracks);
		assertEquals("other.srt", again.getSelectedItem().toString());
	}

	@Test
	public void colourPickedForTheSubtitleIsSavedAndShown() throws Exception {
		VideoActivity player = play(video("a.mp4", 10000), false).get();
		menu(player).findViewById(R.id.text_color).performClick();
		// the picker: colour panel, hue, saturation and brightness bars, OK
		ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		((SeekBar) picker.getChildAt(3)).setProgress(0);
		// Brightness 0 gives black whatever the hue and saturation; OK saves it to TEXT_COLOR and
		// colours the subtitle view.
		picker.getChildAt(4).performClick();
		idle(0);
		assertEquals(Color.BLACK, new APreference(app).getInt(VP.TEXT_COLOR, 0));
		assertEquals(Color.BLACK, VideoActivity.getSubtitleText(player).getCurrentTextColor());
	}

	/** A down, a move and an up at x, from y0 to y1, starting at time t. */
	private static void touch(View v, long t, float x, float y0, float y1) {
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y1, 0));
	}

	private static String text(View controller, int id) {
		return ((TextView) controller.findViewById(id)).getText().toString();
	}

	@Test
	public void controllerShowsAndItsButtonsDrivePlaybackSpeedAndPosition() throws Exception {
		VideoActivity player = play(video("a.mp4", 10000), false).get();
		MediaController mc = VideoActivity.getMediaController(player);
		// The controller is attached and showing as soon as playback starts.
		assertTrue(mc.isAttachedToWindow());
		assertTrue(MediaController.isShowing(mc));
		assertEquals(View.VISIBLE, mc.findViewById(R.id.mediacontroller_container).getVisibility());
		// Play/pause toggles the service both ways.
		mc.findViewById(R.id.mediacontroller_play_pause).performClick();
		assertFalse(service.isPlaying());
		mc.findViewById(R.id.mediacontroller_play_pause).performClick();
		assertTrue(service.isPlaying());
		// the upper button (mediacontroller_rewind) speeds up, the lower one slows down
		mc.findViewById(R.id.mediacontroller_rewind).performClick();
		assertEquals("1.1", text(mc, R.id.mediacontroller_playback_speed));
		// From 1.1, two presses of the lower button give 0.9, in steps of 0.1.
		mc.findViewById(R.id.mediacontroller_fast_forward).performClick();
		mc.findViewById(R.id.mediacontroller_fast_forward).performClick();
		assertEquals("0.9", text(mc, R.id.mediacontroller_playback_speed));
		SeekBar bar = (SeekBar) mc.findViewById(R.id.mediacontroller_seekbar);
		// The drag runs through the bar's own listener: start, move to 500, stop; progress 500
		// lands at 5000 ms of the 10 s file, within 50 ms.
		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		drag.onStartTrackingTouch(bar);
		bar.setProgress(500);
		drag.onStopTrackingTouch(bar);
		assertEquals(5000, service.getCurrentPosition(), 50);
		// one press of a key acts once
		AudioManager audio = app.getSystemService(AudioManager.class);
		// Volume 3 goes to 4: the down and up of one press change it only once.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		press(mc, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The media play/pause key pauses.
		press(mc, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		assertFalse(service.isPlaying());
		// the snapshot button saves the frame under Pictures/VPlayer
		ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
		mc.findViewById(R.id.mediacontroller_next).performClick();
		// One press leaves exactly one file in the folder.
		assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VPlayer").list().length);
	}

	@Test
	public void lockHidesThePanelsAndTheModeButtonCyclesTheFourModes() throws Exception {
		VideoActivity player = play(video("a.mp4", 10000), false).get();
		MediaController mc = VideoActivity.getMediaController(player);
		// Locking hides both side panels and disables the seek bar.
		mc.findViewById(R.id.mediacontroller_lock).performClick();
		assertEquals(View.GONE, mc.findViewById(R.id.mediacontroller_left_panel).getVisibility());
		assertEquals(View.GONE, mc.findViewById(R.id.mediacontroller_right_panel).getVisibility());
		assertFalse(mc.findViewById(R.id.mediacontroller_seekbar).isEnabled());
		// locked, slides do nothing
		int h = DeviceUtils.getScreenHeight(player);
		touch(mc, SystemClock.uptimeMillis(), 10, h / 4f, h * 3 / 4f);
		// The window brightness stays at 1.
		assertEquals(1f, player.getWindow().getAttributes().screenBrightness, 0f);
		// locked, Back only shows the controller again and it plays on
		idle(4000);
		press(mc, KeyEvent.KEYCODE_BACK);
		assertFalse(player.isFinishing());
		// The controller, hidden by the 4 s wait, is back in view.
		assertTrue(mc.isAttachedToWindow());
		assertTrue(MediaController.isShowing(mc));
		assertTrue(service.isPlaying());
		// Unlocking shows the panels again.
		mc.findViewById(R.id.mediacontroller_lock).performClick();
		assertEquals(View.VISIBLE, mc.findViewById(R.id.mediacontroller_right_panel).getVisibility());
		// From fit, the mode button steps through 16:9, 4:3, stretch and back to fit, then shows
		// the name of the mode it reached.
		for (int mode : new int[] { VideoView.VIDEO_LAYOUT_16_9, VideoView.VIDEO_LAYOUT_4_3, VideoView.VIDEO_LAYOUT_STRETCH,
				VideoView.VIDEO_LAYOUT_FIT }) {
			mc.findViewById(R.id.mediacontroller_video_mode).performClick();
			assertEquals(mode, player.getVideoMode());
		}
		assertEquals(player.getString(R.string.mediacontroller_mode_fit), text(mc, R.id.mediacontroller_message));
	}

	@Test
	public void slidesSetBrightnessAndVolumeTapsShowAndToggleAndPinchScales() throws Exception {
		// Automatic brightness is on before the player starts, so the test can see it switched off
		// and restored.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		ActivityController<VideoActivity> c = play(video("a.mp4", 10000), false);
		MediaController mc = VideoActivity.getMediaController(c.get());
		int w = DeviceUtils.getScreenWidth(c.get()), h = DeviceUtils.getScreenHeight(c.get());
		long t = SystemClock.uptimeMillis();
		// half the screen height down on the left half: brightness 1.0 goes to 0.5
		touch(mc, t, w / 4f, h / 4f, h * 3 / 4f);
		assertEquals(0.5f, c.get().getWindow().getAttributes().screenBrightness, 0.01f);
		// Sliding the brightness switches the system setting to manual.
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
		// half the height up on the right half: volume from 0 to half the range
		AudioManager audio = app.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		touch(mc, t + 100, w * 3 / 4f, h * 3 / 4f, h / 4f);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Half the height is half the range, rounded: with a maximum of 15, 7.5 rounds to 8.
		assertEquals(Math.round(max / 2f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		View overlay = mc.findViewById(R.id.mediacontroller_volume_overlay);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// The volume overlay shows after the slide and hides within 500 ms.
		idle(500);
		assertEquals(View.GONE, overlay.getVisibility());
		// a tap hides the controls once no second tap follows, a double tap pauses
		touch(mc, SystemClock.uptimeMillis(), w / 2f, h / 2f, h / 2f);
		// A single tap waits for a possible second one; after 300 ms the controls, showing till
		// now, hide.
		idle(300);
		assertFalse(MediaController.isShowing(mc));
		t = SystemClock.uptimeMillis();
		touch(mc, t, w / 2f, h / 2f, h / 2f);
		// Two taps 100 ms apart count as a double tap: playback pauses and the controls show.
		touch(mc, t + 100, w / 2f, h / 2f, h / 2f);
		assertFalse(service.isPlaying());
		assertTrue(MediaController.isShowing(mc));
		// two fingers moving apart scale the picture, out of the four modes
		pinch(mc, SystemClock.uptimeMillis(), w / 2f, h / 2f);
		assertEquals(VideoView.VIDEO_LAYOUT_SCALE, c.get().getVideoMode());
		// leaving turns automatic brightness back on
		c.pause().stop().destroy();
		// Leaving restores the automatic mode.
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
	}

	/** Two fingers around (x, y), 100 px apart, then 200 px apart. */
	private static void pinch(View v, long t, float x, float y) {
		// One finger down at x, then a second; with apart 50 they sit at x - 50 and x + 50, 100 px
		// apart.
		v.dispatchTouchEvent(pointers(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(pointers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 50));
		// Five moves widen the gap by 20 px each, from 120 to 200 px.
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(pointers(t, t + 10 + 10 * i, MotionEvent.ACTION_MOVE, x, y, 50 + 10 * i));
		// The second pointer lifts at 200 px apart; the last up leaves the first finger alone, at
		// x - 100.
		v.dispatchTouchEvent(pointers(t, t + 80, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 100));
		v.dispatchTouchEvent(pointers(t, t + 90, MotionEvent.ACTION_UP, x - 100, y, 0));
	}

	/** One finger at (x, y), or with apart > 0 two at x - apart and x + apart. */
	private static MotionEvent pointers(long down, long time, int action, float x, float y, float apart) {
		// Pointer ids are 0 and 1 in index order; with two pointers, the first sits left of x and
		// the second right.
		int n = apart > 0 ? 2 : 1;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = n == 1 ? x : x + (i == 0 ? -apart : apart);
			coords[i].y = y;
		}
		// The remaining arguments: no meta or button state, precision 1 on both axes, device 0,
		// and no edge flags, source or flags.
		return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
