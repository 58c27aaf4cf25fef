/*
 * Runs a bound Android service that owns one Vitamio MediaPlayer and lets a client drive it
 * through LocalBinder, with events reported back through VPlayerListener. A client calls
 * initialize with a URI, title, start fraction and optional playlist. For new media, openSource
 * resets the player and prepares it asynchronously, and onPrepared then runs finishPreparing. For
 * the URI already open and ready, initialize runs finishPreparing itself, and finishPreparing sets
 * playerReady, seeks, restores saved subtitle and audio tracks and records stream history and play
 * status. Most accessors are gated by playerReady and return defaults otherwise. Notification
 * buttons broadcast the ACTION_ strings to the receiver registered in onCreate, and release saves
 * progress to Session before closePlayback resets the player and stops the service.
 */
package me.cyvavan.vplayer;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.widget.RemoteViews;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.FileHelper;
import com.yixia.zi.utils.FileUtils;
import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.Log;
import com.yixia.zi.utils.Maps;
import com.yixia.zi.utils.Media;
import com.yixia.zi.utils.StringHelper;
import com.yixia.zi.utils.StringUtils;
import com.yixia.zi.utils.UIUtils;

import io.vov.vitamio.MediaFormat;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCachingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.MediaPlayer.OnSeekCompleteListener;
import io.vov.vitamio.MediaPlayer.OnTimedTextListener;
import io.vov.vitamio.MediaPlayer.OnVideoSizeChangedListener;
import io.vov.vitamio.MediaScannerConnection;
import io.vov.vitamio.VitamioInstaller;
import io.vov.vitamio.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.cyvavan.media.explorer.helper.MediaHelper;
import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.vplayer.settings.Session;
import me.cyvavan.vplayer.settings.VP;

import unnamed.PlaybackControlReceiver;
import unnamed.HWRenderFailedListener;
import unnamed.CallStateListener;

public class VPlayerService extends Service implements
        OnBufferingUpdateListener, OnCompletionListener,
        OnPreparedListener, OnVideoSizeChangedListener,
        OnSeekCompleteListener, OnErrorListener,
        OnInfoListener, OnTimedTextListener, OnCachingUpdateListener {

    /**
     * Holds one of the STATE_ constants, written by setState and by start and read by needResume
     * and ringingState; its initial value 0 equals STATE_PLAYING.
     */
    private int state;
    public static final int STATE_PREPARED = -1;
    public static final int STATE_PLAYING = 0;
    public static final int STATE_NEED_RESUME = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_RINGING = 3;

    /**
     * Fraction of the duration to seek to once prepared, with -1 meaning none; finishPreparing
     * seeks only for values strictly between 0 and 1 and then resets it, so 0.25 on a 100000 ms
     * file seeks to 25000 ms exactly once.
     */
    private float startPosition = -1f;

    private Session session;

    private Uri uri;
    private Uri previousUri;
    private String title;
    private int parentId;
    private String headers;
    /**
     * Cache file path for the current source; openSource sets it to null when the cache route is
     * not taken, and finishPreparing hands any non-null value to the media scanner.
     */
    private String cachePath;
    /**
     * Raw list whose entries are read as Pair(Uri, Pair(title, image path)) by findImagePath,
     * playPrevious and playNext; null disables playlist navigation.
     */
    private ArrayList playlist;
    private String imagePath;
    /**
     * Readable subtitle files found beside a local media file by finishPreparing, or null when
     * none were found; getSubTracks lists them by file name.
     */
    private String[] subtitleFiles;
    private APreference preference;
    /**
     * Acquired in onCreate and released in onDestroy; finishPreparing uses it to record played
     * stream URLs.
     */
    private ContentProviderClient streamClient;

    /**
     * When true, start and stop keep a foreground notification, onPrepared starts playback on its
     * own and finishPreparing skips onOpenSuccess; playItem turns it on.
     */
    private boolean notificationFlag;
    private RemoteViews notificationViews;
    private RemoteViews bigNotificationViews;
    public static final int VPLAYER_NOTIFICATION_ID = 1;
    /**
     * The notification buttons broadcast these action strings, and the receiver registered in
     * onCreate filters on exactly these four.
     */
    public static final String ACTION_PREV = "me.cyvavan.vplayer.t.vplayerservice.action.prev";
    public static final String ACTION_PLAYPAUSE = "me.cyvavan.vplayer.t.vplayerservice.action.playpause";
    public static final String ACTION_NEXT = "me.cyvavan.vplayer.t.vplayerservice.action.next";
    public static final String ACTION_STOP = "me.abinot.vplayer.t.vplayerservice.action.stop";

    private Notification notification;

    private VPlayerListener listener;
    private MediaPlayer player;
    /**
     * True only from finishPreparing until the next reset in openSource or closePlayback; every
     * player accessor below checks it before touching the player.
     */
    private boolean playerReady;
    /**
     * Saved audio track read from the MediaStore row at open; -1 means none was saved or no row
     * was found.
     */
    private int audioTrack = -1;
    /**
     * MediaStore row id of the current file, or -1 when the URI had no row; writes of track
     * choices and play status are skipped while it is -1.
     */
    private long mediaId = -1;
    /**
     * Either a subtitle file path or a track index written as text; finishPreparing tries it as a
     * file first and then parses it as a number.
     */
    private String subTrack;
    /**
     * Kept even when no player exists, so openSource can attach it to a freshly reset player when
     * the surface is still valid.
     */
    private SurfaceHolder surface;
    private boolean streamMode;

    /**
     * The same binder instance is returned to every client in onBind.
     */
    private final IBinder binder = new LocalBinder(this);
    private BroadcastReceiver controlReceiver = new PlaybackControlReceiver(this);

    private TelephonyManager telephony;
    private PhoneStateListener phoneListener = new CallStateListener(this);
    /**
     * True when initialize is called again for the URI that is already open and ready; openSource
     * is then skipped, and finishPreparing does not seek or restore tracks.
     */
    private boolean sameMedia;

    /**
     * Static accessor for the private listener field; it returns null when no listener is set or
     * after closePlayback cleared it.
     */
    public static VPlayerListener getListener(VPlayerService service) {
        return service.listener;
    }

    /**
     * Static accessor for the preference store created in onCreate.
     */
    public static APreference getPreference(VPlayerService service) {
        return service.preference;
    }

    /**
     * Create MediaPlayer instance and setup the listeners
     */
    @Override
    public void onCreate() {
        super.onCreate();

        preference = new APreference(this);
        session = new Session(getApplicationContext());

        playerReady = false;

        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Call state changes go to phoneListener from here until onDestroy switches the listener
        // to LISTEN_NONE.
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        streamClient = getContentResolver().acquireContentProviderClient(
                "me.cyvavan.vplayer.streamprovider");

        // With notify false this only calls stopForeground(true), so the service starts without a
        // foreground notification.
        updateNotification(false, false);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PREV);
        filter.addAction(ACTION_PLAYPAUSE);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_STOP);
        // Registered for all four notification actions, so each button press reaches
        // controlReceiver while the service is alive; onDestroy unregisters it.
        registerReceiver(controlReceiver, filter);

        // Without the Vitamio native libraries no player is created and the service stops itself;
        // initialize and playItem create the player lazily if it is still null.
        if (VitamioInstaller.isNativeLibsInited(this))
            initPlayer();
        else
            stopSelf();

        Log.d("CREATE OK");
    }

    /**
     * Hardware decoding follows the "vplayer_prefer_hw" preference, false by default. The service
     * registers itself for every player callback it implements except seek completion, and
     * hardware render failure goes to HWRenderFailedListener.
     */
    private void initPlayer() {
        player = new MediaPlayer(getApplicationContext(), preference.getBoolean("vplayer_prefer_hw", false));
        player.setOnHWRenderFailedListener(new HWRenderFailedListener(this));
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnTimedTextListener(this);
        player.setOnCachingUpdateListener(this);
    }

    /**
     * Frees the native player and nulls the field, so a later initialize or playItem builds a new
     * one through initPlayer.
     */
    public void releaseContext() {
        if (player != null)
            player.release();

        player = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("BIND OK : " + intent.getPackage());
        return binder;
    }

    @Override
    public void onDestroy() {
        // The order matters: closePlayback still needs the player in order to reset it and notify
        // the listener, so releaseContext must come after it, and the provider client is released
        // last.
        super.onDestroy();
        unregisterReceiver(controlReceiver);
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        closePlayback();
        updateNotification(false, false);
        releaseContext();
        streamClient.release();
    }

    /**
     * set the VPlayerListener which will receive messages from vplayer
     */
    public void setVPlayerListener(VPlayerListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * A resume is due only for a ready player whose state is NEED_RESUME or PREPARED.
     */
    public boolean needResume() {
        return playerReady && (this.state == STATE_NEED_RESUME || this.state == STATE_PREPARED);
    }

    public boolean ringingState() {
        return playerReady && this.state == STATE_RINGING;
    }

    private void updateNotification(boolean notify, boolean playing) {
        if (notify) {
            String displayName = null;
            if (uri != null && uri.getScheme() != null && !uri.getScheme().equals("file")) {
                displayName = uri.getLastPathSegment();
            } else if (uri != null)
                displayName = FileUtils.getName(uri.toString());

            if (displayName == null)
                displayName = "null";

            if (uri == null)
                displayName = getString(R.string.vplayer_untitled);

            Intent notificationIntent = new Intent(this, VideoActivity.class);
            notificationIntent.putExtra("notification", true);
            notificationIntent.putExtra("displayName", title);
            notificationIntent.setData(uri);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            // The Notification is built once and reused, so its content text keeps the first
            // display name; later calls only replace the content intent and the RemoteViews.
            if (notification == null) {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                        getApplicationContext())
                        .setSmallIcon(R.drawable.ic_app)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setOngoing(true)
                        .setAutoCancel(true);

                if (UIUtils.hasGingerbread()) {
                    mBuilder.setWhen(System.currentTimeMillis())
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(displayName);
                }

                notification = mBuilder.build();
            }
            notification.contentIntent = contentIntent;

            // The compact custom layout wires each button to broadcast one ACTION_ intent back to
            // this service's receiver.
            if (UIUtils.hasHoneycomb()) {
                notificationViews = new RemoteViews(getPackageName(), R.layout.notification_video);
                notificationViews.setTextViewText(R.id.videoTitle, displayName);
                notificationViews.setOnClickPendingIntent(R.id.bt_previous, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_PREV), 0));
                notificationViews.setOnClickPendingIntent(R.id.bt_play, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_PLAYPAUSE), 0));
                notificationViews.setOnClickPendingIntent(R.id.bt_next, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_NEXT), 0));
                notificationViews.setOnClickPendingIntent(R.id.bt_stop, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_STOP), 0));
                if (!TextUtils.isEmpty(imagePath)){
                    notificationViews.setImageViewUri(R.id.image, Uri.fromFile(new File(imagePath)));
                }

                // Setting the chronometer base to now minus the current position makes it show
                // elapsed playback time, so at 30000 ms it reads 30 seconds behind now; it only
                // ticks while playing is true.
                long base = SystemClock.elapsedRealtime() - getCurrentPosition();
                notificationViews.setChronometer(R.id.videoDuration, base, "%s / " + StringUtils.generateTime(getDuration()), playing);
                notification.contentView = notificationViews;
            }

            // On Jelly Bean and later, the expanded layout repeats the same title, buttons, image
            // and chronometer setup.
            if (UIUtils.hasJellyBean()) {
                bigNotificationViews = new RemoteViews(getPackageName(), R.layout.notification_video_big);
                bigNotificationViews.setTextViewText(R.id.videoTitle, displayName);
                bigNotificationViews.setOnClickPendingIntent(R.id.bt_previous, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_PREV), 0));
                bigNotificationViews.setOnClickPendingIntent(R.id.bt_play, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_PLAYPAUSE), 0));
                bigNotificationViews.setOnClickPendingIntent(R.id.bt_next, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_NEXT), 0));
                bigNotificationViews.setOnClickPendingIntent(R.id.bt_stop, PendingIntent.getBroadcast(this, 0, new Intent(ACTION_STOP), 0));
                if (!TextUtils.isEmpty(imagePath)){
                    bigNotificationViews.setImageViewUri(R.id.image, Uri.fromFile(new File(imagePath)));
                }

                long base = SystemClock.elapsedRealtime() - getCurrentPosition();
                bigNotificationViews.setChronometer(R.id.videoDuration, base, "%s / " + StringUtils.generateTime(getDuration()), playing);

                notification.bigContentView = bigNotificationViews;
            }

            // The play button shows a pause icon while playing and a play icon otherwise; the big
            // view is updated only when it has been created.
            if (UIUtils.hasHoneycomb()) {
                if (playing)  {
                    notificationViews.setImageViewResource(R.id.bt_play, R.drawable.ic_pause);
                    if (bigNotificationViews != null)
                        bigNotificationViews.setImageViewResource(R.id.bt_play, R.drawable.ic_pause);
                } else {
                    notificationViews.setImageViewResource(R.id.bt_play, R.drawable.ic_play);
                    if (bigNotificationViews != null)
                        bigNotificationViews.setImageViewResource(R.id.bt_play, R.drawable.ic_play);
                }
            }

            // The fixed notification ID makes each call replace the same foreground notification
            // rather than add a new one.
            startForeground(VPLAYER_NOTIFICATION_ID, notification);
        } else {
            stopForeground(true);
        }
    }


    public boolean isInitialized() {
        return playerReady;
    }

    /**
     * @param playlist The playlist will be used on navigation
     * @return whether the player is prepared
     */
    public boolean initialize(Uri uri, String title, boolean streamMode, float position, VPlayerListener listener, int parentId, String headers, ArrayList playlist) {
        // The player may be null after releaseContext or when onCreate skipped it, so it is
        // created on demand.
        if (player == null) initPlayer();

        this.listener = listener;
        // The old URI is kept so that sameMedia can detect a reopen of the same source.
        this.previousUri = this.uri;
        this.uri = uri;
        this.title = title;
        // The cache file name combines the title, or an empty string when there is no title, with
        // the URI, and always ends in .mp4.
        if (this.title == null)
            this.cachePath = VP.CACHE_DIRECTORY + File.separator + FileUtils.getUniqueFileName("", this.uri.toString()) + ".mp4";
        else
            this.cachePath = VP.CACHE_DIRECTORY + File.separator + FileUtils.getUniqueFileName(this.title, this.uri.toString()) + ".mp4";
        this.headers = headers;
        this.playlist = playlist;
        this.streamMode = streamMode;
        this.startPosition = position;
        this.parentId = parentId;


        // The playlist must be assigned first, because findImagePath reads it to look up this
        // URI's image.
        findImagePath(this.uri);

        // The saved track fields are reset before the lookup so that values from the previous
        // media do not carry over when this path has no MediaStore row.
        String[] projection = { "_id", "audio_track", "sub_track" };
        String[] args = { this.uri.getPath() };
        mediaId = -1;
        audioTrack = -1;
        subTrack = null;
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.CONTENT_URI, projection,
                "_data = ?", args, null);
        if (cursor != null && cursor.moveToFirst()) {
            mediaId = cursor.getLong(cursor.getColumnIndex("_id"));
            audioTrack = cursor.getInt(cursor.getColumnIndex("audio_track"));
            subTrack = cursor.getString(cursor.getColumnIndex("sub_track"));
        }
        IOUtils.closeSilently(cursor);

        Log.i("%s ==> %s, %s, %s, %s", previousUri, this.uri, playerReady, prepareDone, videoSizeKnown);

        // The log line above reads prepareDone and videoSizeKnown, which are declared further down
        // in the class.
        sameMedia = playerReady && this.uri != null && this.uri.equals(previousUri);

        if (this.listener != null)
            this.listener.onOpenStart();

        // New media is prepared asynchronously, so openSource leaves playerReady false and
        // initialize returns false. Reopening the ready URI finishes preparing at once, so
        // initialize returns true.
        if (!sameMedia)
            openSource();
        else {
            finishPreparing();
        }

        return playerReady;
    }

    /**
     * Does nothing if there is no URI or no player.
     */
    private void openSource() {
        if ((uri == null) || (player == null)) {
            return;
        }

        // The player is reset and all readiness flags are cleared before a new source is set, so
        // accessors report defaults until onPrepared.
        player.reset();
        playerReady = false;
        prepareDone = false;
        videoSizeKnown = false;
        try {
            player.setScreenOnWhilePlaying(true);

            String path = uri.toString();
            Map<String, String> headerMap = Maps.newHashMap();
            // The whole headers string is passed under the single key "headers".
            headerMap.put("headers", headers);

            if (!Media.isNative(path) && !path.startsWith("rtsp:") && preference.getBoolean("vplayer_file_cache", false)) {
                this.player.setDataSource(this, Uri.parse("cache:" + cachePath + ":" + path), headerMap);
            } else {
                cachePath = null;
                this.player.setDataSource(this, this.uri, headerMap);
            }

            // A stored surface is attached only if it still holds a valid Surface, because an
            // invalid surface must not be handed to the player.
            if (this.surface != null && this.surface.getSurface() != null && this.surface.getSurface().isValid())
                this.player.setDisplay(this.surface);


            // Preparation finishes in onPrepared, or in onError if it fails; chroma is then
            // applied from the "vplayer_video_chroma" preference, which defaults to 1.
            this.player.prepareAsync();
            this.player.setVideoChroma(preference.getInt("vplayer_video_chroma", 1));

        } catch (IllegalArgumentException ex) {
            // Each exception is only logged, so playerReady stays false and the listener receives
            // no failure callback from here.
            Log.e("openVideo", ex);
            return;
        } catch (IllegalStateException ex) {
            Log.e("openVideo", ex);
            return;
        } catch (IOException ex) {
            Log.e("openVideo", ex);
            return;
        }
    }

    public Uri getUri() {
        return uri;
    }

    public long getMediaId() {
        return mediaId;
    }

    /**
     * Writes the track to the MediaStore row only when one was found. The in-memory audioTrack is
     * not changed, so getLastAudioTrack keeps returning the value read at open.
     */
    public void setLastAudioTrack(int track) {
        if (mediaId != -1) {
            ContentValues values = new ContentValues();
            values.put("audio_track", track);
            getContentResolver().update(ContentUris.withAppendedId(MediaStore.Video.Media.CONTENT_URI, mediaId), values, null, null);
        }
    }

    public int getLastAudioTrack() {
        return audioTrack;
    }

    /**
     * Updates the field and the MediaStore row together, and only when a row exists; otherwise
     * both stay as they were.
     */
    public void setLastSubTrack(String track) {
        if (mediaId != -1) {
            subTrack = track;
            ContentValues values = new ContentValues();
            values.put("sub_track", track);
            getContentResolver().update(ContentUris.withAppendedId(MediaStore.Video.Media.CONTENT_URI, mediaId), values, null, null);
        }
    }

    public String getLastSubTrack() {
        return subTrack;
    }

    public void setNotificationFlag(boolean flag) {
        notificationFlag = flag;
    }

    /**
     * Saves a "position / duration" text under the URI and a progress fraction under URI +
     * ".last": 30000 of 120000 ms stores 0.25. The equality branch stores 1.0 for a finished file
     * and also catches the case where both values are 0, which would otherwise divide zero by
     * zero.
     */
    public void release() {
        if (session != null && uri != null) {
            session.put(uri.toString(), StringHelper.generateTime((int) (0.5 + getCurrentPosition())) + " / " + StringHelper.generateTime(getDuration()));
            if (getCurrentPosition() == getDuration()) {
                session.put(uri + ".last", 1.0);
            } else {
                session.put(uri + ".last", (float) ((double) getCurrentPosition() / getDuration()));
            }
        }
        closePlayback();
    }

    /**
     * The listener sees onCloseStart and onCloseComplete around the reset. Afterward the listener
     * and URI are cleared, the notification is removed and the service stops itself, so a client
     * must call initialize again to play.
     */
    private void closePlayback() {
        if (player != null) {
            if (listener != null)
                listener.onCloseStart();

            player.reset();
            playerReady = false;
            prepareDone = false;
            videoSizeKnown = false;

            if (listener != null)
                listener.onCloseComplete();
        }

        listener = null;
        uri = null;
        updateNotification(false, false);
        stopSelf();
    }

    /**
     * Pauses rather than stops. The notification stays, in its paused form, only when
     * notificationFlag is set.
     */
    public void stop() {
        if (playerReady) {
            player.pause();
            if (notificationFlag) {
                updateNotification(true, false);
            } else {
                updateNotification(false, false);
            }
        }
    }

    /**
     * Also records STATE_PLAYING, which needResume and ringingState later read.
     */
    public void start() {
        if (playerReady) {
            player.start();
            setState(STATE_PLAYING);
            if (notificationFlag) {
                updateNotification(true, true);
            } else {
                updateNotification(false, false);
            }
        }
    }

    /**
     * The surface is stored even when no player exists yet, so openSource can attach it later.
     */
    public void setDisplay(SurfaceHolder surface) {
        this.surface = surface;
        if (player != null) {
            player.setDisplay(surface);
        }
    }

    public void releaseSurface() {
        if (playerReady)
            player.releaseDisplay();
    }

    public boolean isPlaying() {
        return playerReady && player.isPlaying();
    }

    public int getVideoWidth() {
        return playerReady ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return playerReady ? player.getVideoHeight() : 0;
    }

    public float getVideoAspectRatio() {
        return playerReady ? player.getVideoAspectRatio() : 0f;
    }

    public long getDuration() {
        return playerReady ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return playerReady ? player.getCurrentPosition() : 0;
    }

    public Bitmap getCurrentFrame() {
        return playerReady ? player.getCurrentFrame() : null;
    }

    public float getBufferProgress() {
        return playerReady ? player.getBufferProgress() : 0;
    }

    /**
     * The position is a fraction of the duration, truncated to whole milliseconds: 0.5 of 200000
     * ms seeks to 100000 ms.
     */
    public void seekTo(float position) {
        if (playerReady) player.seekTo((int) (getDuration() * position));
    }

    public String getMetaEncoding() {
        return playerReady ? player.getMetaEncoding() : null;
    }

    public long getLength() {
        return playerReady ? player.getMetadata().getLong(16) : 0;
    }

    public void setAudioTrack(int track) {
        if (playerReady) {
            player.selectTrack(track);
        }
    }

    public int getAudioTrack() {
        return playerReady ? player.getAudioTrack() : 0;
    }

    /**
     * An "auto" text encoding preference is replaced by the stream's metadata encoding before the
     * track info is read.
     */
    public SparseArray getVideoTracks() {
        if (!playerReady)
            return null;

        String encoding = preference.getString("vplayer_text_encoding", "auto");
        if (encoding.equals("auto"))
            encoding = getMetaEncoding();

        return player.findTrackFromTrackInfo(1, player.getTrackInfo(encoding));
    }

    public SparseArray getAudioTracks() {
        if (!playerReady)
            return null;

        String encoding = preference.getString("vplayer_text_encoding", "auto");
        if (encoding.equals("auto"))
            encoding = getMetaEncoding();

        return player.findTrackFromTrackInfo(2, player.getTrackInfo(encoding));
    }

    /**
     * Builds labels in the form "index. title", so track 2 titled English becomes "2. English".
     */
    public SparseArray getAudioTrackMap() {
        SparseArray tracks = getAudioTracks();
        SparseArray labels = new SparseArray();
        for (int i = 0; i < tracks.size(); i++)
            labels.put(tracks.keyAt(i), tracks.keyAt(i) + ". " + ((MediaFormat) tracks.valueAt(i)).getString("title"));
        return labels;
    }

    /**
     * Embedded subtitle tracks are keyed by index and title joined with no separator and map to
     * the Integer index, so track 3 titled eng becomes "3eng" mapped to 3. Sidecar files are keyed
     * by file name and map to their full path, and an equal key overwrites the earlier entry.
     */
    public HashMap getSubTracks() {
        if (!playerReady)
            return null;

        String encoding = preference.getString("vplayer_text_encoding", "auto");

        Map<String, Object> subTrackMap = Maps.newHashMap();
        SparseArray map = player.findTrackFromTrackInfo(3, player.getTrackInfo(encoding.equals("auto") ? getMetaEncoding() : encoding));

        if (map != null) {
            for (int i = 0; i < map.size(); i++) {
                subTrackMap.put(map.keyAt(i) + ((MediaFormat) map.valueAt(i)).getString("title"), map.keyAt(i));
            }
        }

        if (subtitleFiles != null) {
            for (String path : subtitleFiles) {
                File file = new File(path);
                subTrackMap.put(file.getName(), path);
            }
        }

        return (HashMap) subTrackMap;

    }

    public int getSubTrack() {
        return playerReady ? player.getTimedTextTrack() : 0;
    }

    public void setTimedTextTrack(int track) {
        if (playerReady) {
            player.selectTrack(track);
        }
    }

    public String getSubPath() {
        return playerReady ? player.getTimedTextPath() : null;
    }

    public void setTimedTextShown(boolean shown) {
        if (playerReady) player.setTimedTextShown(shown);
    }

    public void setAdaptiveStream(boolean adaptive) {
        if (playerReady) player.setAdaptiveStream(adaptive);
    }

    protected boolean isBuffering() {
        return playerReady && player.isBuffering();
    }

    protected void setBuffer(int size) {
        if (playerReady) player.setBufferSize(size);
    }

    /**
     * Each channel is clamped into 0 to 1 before it is applied, so 1.4 becomes 1 and -0.2 becomes
     * 0.
     */
    protected void setVolume(float left, float right) {
        if (playerReady) {
            if (left <= 0) left = 0;
            else if (left >= 1) left = 1;
            if (right <= 0) right = 0;
            else if (right >= 1) right = 1;

            player.setVolume(left, right);
        }
    }

    protected void setVideoQuality(int quality) {
        if (playerReady) player.setVideoQuality(quality);
    }

    protected void setVideoChroma(int chroma) {
        if (playerReady) player.setVideoChroma(chroma);
    }

    protected void setDeinterlace(boolean deinterlace) {
        if (playerReady) player.setDeinterlace(deinterlace);
    }

    /**
     * Returns -1 when the player is not ready.
     */
    public int getSubLocation() {
        return playerReady ? player.getTimedTextLocation() : -1;
    }

    /**
     * The preference value "auto" is passed to the player as null; any other value is passed
     * unchanged.
     */
    protected void setSubEncoding(String encoding) {
        if (playerReady) {
            player.setTimedTextEncoding(encoding.equals("auto") ? null : encoding);
        }
    }

    public void addTimedTextSource(String subPath) {
        if (playerReady) player.addTimedTextSource(subPath);
    }

    public void setPlaybackSpeed(float speed) {
        if (playerReady) player.setPlaybackSpeed(speed);
    }

    public void setAudioAmplify(float amp) {
        if (playerReady)
            player.setAudioAmplify(amp);
    }

    /**
     * Opens a playlist entry without the MediaStore lookup, so no saved tracks are restored and no
     * play status is written. It sets notificationFlag so onPrepared starts playback on its own,
     * and it keeps the current listener, headers, stream mode and playlist.
     */
    private void playItem(Uri uri, String title, String imagePath) {
        if (player == null) initPlayer();

        this.previousUri = this.uri;
        this.uri = uri;
        this.title = title;
        if (this.title == null)
            this.cachePath = VP.CACHE_DIRECTORY + File.separator + FileUtils.getUniqueFileName("", this.uri.toString()) + ".mp4";
        else
            this.cachePath = VP.CACHE_DIRECTORY + File.separator + FileUtils.getUniqueFileName(this.title, this.uri.toString()) + ".mp4";
        this.imagePath = imagePath;
        mediaId = -1;
        audioTrack = -1;
        subTrack = null;
        setNotificationFlag(true);
        openSource();
    }

    /**
     * Playlist entries are Pair(Uri, Pair(title, image path)); URIs are compared as strings.
     * With no match imagePath keeps its old value.
     */
    private void findImagePath(Uri uri) {
        // Without a playlist, imagePath keeps its previous value.
        if (playlist == null)
            return;

        for (Object object : playlist) {
            Pair pair = (Pair) object;
            if (((Uri) pair.first).toString().equals(uri.toString())) {
                imagePath = (String) ((Pair) pair.second).second;
                return;
            }
        }
    }

    /**
     * Finds the current URI by string comparison and plays the entry before it. For [A, B, C] with
     * B current, A plays; when the current entry is first, or not in the list, nothing happens.
     */
    public void playPrevious() {
        Pair pair = null;
        if (playlist != null) {
            int size = playlist.size();
            for (int i = 0; i < size; i++) {
                Pair p = (Pair) playlist.get(i);
                if (uri.toString().equals(((Uri) p.first).toString())) {
                    if (i > 0 && i <= size - 1) {
                        pair = (Pair) playlist.get(i - 1);
                        break;
                    }
                }
            }
        }

        if (pair != null) {
            playItem((Uri) pair.first, (String) ((Pair) pair.second).first, (String) ((Pair) pair.second).second);
        }
    }

    /**
     * Plays the entry after the current URI. For [A, B, C], A moves to B, while C, being last,
     * does nothing.
     */
    public void playNext() {
        Pair pair = null;
        if (playlist != null) {
            int size = playlist.size();
            for (int i = 0; i < size; i++) {
                Pair p = (Pair) playlist.get(i);
                if (uri.toString().equals(((Uri) p.first).toString())) {
                    if (i + 1 < size) {
                        pair = (Pair) playlist.get(i + 1);
                        break;
                    }
                }
            }
        }

        if (pair != null) {
            playItem((Uri) pair.first, (String) ((Pair) pair.second).first, (String) ((Pair) pair.second).second);
        }
    }

    /**
     * Set by the size and prepared callbacks and cleared whenever the player is reset.
     */
    private boolean videoSizeKnown = false;
    private boolean prepareDone = false;

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoSizeKnown = true;

        if (listener != null)
            listener.onVideoSizeChanged(width, height);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // For newly opened sources finishPreparing runs from here; initialize calls it directly
        // when the same ready source is reopened.
        prepareDone = true;
        finishPreparing();

        // Playback started from the notification has no screen, so the surface is released and
        // playback is started here.
        if (notificationFlag) {
            releaseSurface();
            start();
        }
    }

    private void finishPreparing() {
        // This flag is set first because seekTo, setSubEncoding and the track setters below do
        // nothing while it is false.
        playerReady = true;
        // Seeks only for new media and only for a fraction strictly inside 0 to 1, so 0 and 1
        // leave playback at the start.
        if (!sameMedia && startPosition > 0.0f && startPosition < 1.0f)
            seekTo(startPosition);
        startPosition = -1f;

        // Without a notification-driven start, a listener must be present here, because it is
        // called with no null check.
        if (!notificationFlag) {
            listener.onOpenSuccess();
        }

        // Subtitle and audio track restoration runs only when the source was actually reopened.
        if (!sameMedia) {
            setSubEncoding(preference.getString("vplayer_text_encoding", "auto"));

            if (uri != null) {
                // Sidecar candidates drop the text after the last dot, or keep the whole path when
                // no dot follows the first character, and append each SUB_TYPES suffix; for
                // /sd/movie.mkv every candidate starts with /sd/movie.
                String path = uri.getPath();
                if (TextUtils.isEmpty(path)) {
                    subtitleFiles = null;
                } else {
                    List<String> subtitleList = new ArrayList<String>();
                    for (String subType : MediaPlayer.SUB_TYPES) {
                        File subFile = new File(path.substring(0, (path.lastIndexOf('.') > 0 ? path.lastIndexOf('.') : path.length())) + subType);
                        if (subFile.exists() && subFile.isFile() && subFile.canRead())
                            subtitleList.add(subFile.getAbsolutePath());
                    }

                    subtitleFiles = subtitleList.isEmpty() ? null : subtitleList.toArray(new String[subtitleList.size()]);
                }

                // Only the first sidecar file found is loaded automatically.
                if (subtitleFiles != null) {
                    addTimedTextSource(FileHelper.getCanonical(new File(subtitleFiles[0])));
                }

                // A saved sub track that names an existing file is loaded as a source. Otherwise
                // it is parsed as a track index, and a value that is not a number is ignored.
                if (!TextUtils.isEmpty(subTrack)) {
                    File f = new File(subTrack);
                    if (f.exists())
                        addTimedTextSource(subTrack);
                    else
                        try {
                            setTimedTextTrack(Integer.parseInt(subTrack));
                        } catch (NumberFormatException e) {
                        }
                }

            }

            // Subtitles are shown by default unless the "vplayer_sub_enabled" preference turns
            // them off; a saved audio track is selected only when one was stored.
            setTimedTextShown(preference.getBoolean("vplayer_sub_enabled", true));
            if (audioTrack != -1) {
                setAudioTrack(audioTrack);
            }
        }

        Cursor c = null;
        try {
            if (uri != null) {
                String path = uri.toString();
                Log.i("STREAM: %s", path);
                // Only stream-mode sources for which Media.isNative is false are recorded. The row
                // keyed by _data gets a title taken from the title, then the trimmed last path
                // segment, then the host.
                if (streamMode && path != null && !Media.isNative(path)) {
                    c = streamClient.query(StreamProvider.CONTENT_URI, null, "_data = ?", new String[]{path}, null);
                    ContentValues values = new ContentValues();
                    String displayName = title;
                    if (TextUtils.isEmpty(displayName)) {
                        displayName = uri.getLastPathSegment();
                        if (TextUtils.isEmpty(displayName))
                            displayName = uri.getHost();
                        else
                            displayName = displayName.trim();
                    }

                    values.put("title", displayName);
                    values.put("modify_time", System.currentTimeMillis());
                    values.put("_data", path.trim());

                    // An existing row gets its access count incremented and its modify time
                    // refreshed. A new row gets access count 1 and a parent id, which
                    // checkRootDirectory resolves when parentId is 0.
                    if (c != null && c.moveToFirst()) {
                        values.put("access_count", c.getInt(c.getColumnIndex("access_count")) + 1);
                        streamClient.update(ContentUris.withAppendedId(StreamProvider.CONTENT_URI, c.getLong(c.getColumnIndex("_id"))), values, null, null);
                    } else {
                        if (parentId == 0)
                            parentId = MediaHelper.checkRootDirectory(getContentResolver(), this);
                        values.put("parent_id", parentId);
                        values.put("access_count", 1);
                        streamClient.insert(StreamProvider.CONTENT_URI, values);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("saveStreamURI", e);
        } finally {
            IOUtils.closeSilently(c);
        }

        try {
            // Marks the MediaStore row as played and remembers its path as the last played media;
            // this is skipped when no row was found, as it always is after playItem.
            if (getMediaId() != -1) {
                ContentValues values = new ContentValues();
                values.put("play_status", 1);
                getContentResolver().update(ContentUris.withAppendedId(MediaStore.Video.Media.CONTENT_URI, getMediaId()), values, null, null);
                preference.put("media_last_play", uri.getPath());
            }
        } catch (Exception e) {
            Log.e("savePlayStatus", e);
        } finally {
            IOUtils.closeSilently((Cursor) null);
        }

        // A cached file is registered with the media scanner once preparation completes.
        if (cachePath != null) {
            MediaScannerConnection.scanFiles(this, new String[]{cachePath}, null, null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With a listener, the listener decides what happens next. Without one, as in
        // notification-only playback, playback is closed and the service stops.
        if (listener != null) {
            listener.onPlaybackComplete();
        } else {
            closePlayback();
            updateNotification(false, false);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onTimedText(String text) {
        if (listener != null) {
            listener.onTimedTextChanged(text);
        }
    }

    @Override
    public void onTimedTextUpdate(byte[] pixels, int width, int height) {
        if (listener != null) {
            listener.onTimedTextChanged(pixels, width, height);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Every error is reported to the listener as a failed open, and returning true reports the
        // error as handled.
        if (listener != null)
            listener.onOpenFailed();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // With no listener present, the service pauses the player when buffering starts and
        // restarts it when buffering ends. Download rate changes are forwarded only when a
        // listener is set.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (listener != null) {
                    listener.onBufferStart();
                } else {
                    player.pause();
                }
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (listener != null) {
                    listener.onBufferComplete();
                } else {
                    player.start();
                }
                break;

            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                if (listener != null) {
                    listener.onDownloadRateChanged(extra);
                }
                break;
        }
        return true;
    }

    /**
     * Each caching callback is only forwarded, and is dropped when no listener is set.
     */
    @Override
    public void onCachingUpdate(MediaPlayer mp, long bytes[]) {
        if (listener != null)
            listener.onCachingUpdate(bytes);
    }

    @Override
    public void onCachingStart(MediaPlayer mp) {
        if (listener != null)
            listener.onCachingStart();
    }

    @Override
    public void onCachingComplete(MediaPlayer mp) {
        if (listener != null)
            listener.onCachingComplete();
    }

    @Override
    public void onCachingNotAvailable(MediaPlayer mp, int code) {
        if (listener != null)
            listener.onCachingNotAvailable(code);
    }

    @Override
    public void onCachingSpeed(MediaPlayer mp, int bytes) {
        if (listener != null)
            listener.onCachingSpeed(bytes);
    }


    /**
     * Handed to clients in onBind so that an in-process caller can get this service instance
     * directly through getService.
     */
    public static class LocalBinder extends Binder
    {
        private VPlayerService service;


        public LocalBinder(VPlayerService vPlayerservice)
        {
            service = vPlayerservice;
        }

        public final VPlayerService getService()
        {
            return service;
        }
    }

    /**
     * This class listens to VPlayerService for status updates.
     *
     */
    public interface VPlayerListener {

        /**
         * This event fires when a media source starts opening
         */

        public void onOpenStart();

        /**
         * This event fires when the video data source is initialized
         */
        public void onOpenSuccess();

        /*
         * This event fires when an error occurs
         */
        public void onOpenFailed();

        /**
         * This event fires when the player starts closing
         */
        public void onCloseStart();

        /**
         * This event fires when the player is stopped
         */
        public void onCloseComplete();

        /**
         * This event fires on video size available or changed
         *
         * @param width video width.
         * @param height video height.
         */
        public void onVideoSizeChanged(int width, int height);

        /**
         * This event fires when player start buffering
         */
        public void onBufferStart();

        /**
         * This event fires when player buffering is done
         */
        public void onBufferComplete();

        /**
         * This event fires on download rate is changed
         *
         * @param rate The new download rate.
         */
        public void onDownloadRateChanged(int rate);

        /**
         * This event fires when a timed text is available
         *
         * @param text The timed text.
         */
        public void onTimedTextChanged(String text);

        /**
         * This event fires when player finishes the playback
         */
        public void onPlaybackComplete();

        /**
         * This event fires when a subtitle is available
         *
         * @param frame Graphic pixels of timed text for displaying.
         */
        public void onTimedTextChanged(byte[] frame, int width, int height);

        /**
         * This event fires when caching begins
         */
        public void onCachingStart();

        /**
         * This event fires when tasks of caching is updated.
         *
         * @param bytes the downloaded bytes
         */
        public void onCachingUpdate(long[] bytes);

        /**
         * This event fires when caching is finished.
         */
        public void onCachingComplete();

        /**
         * This event fires when caching is not available for current playing source.
         *
         * @param what the type of error that has occurred
         */
        public void onCachingNotAvailable(int what);

        /**
         * This event fires when caching speed is updated.
         *
         * @param bytes the caching speed
         */
        public void onCachingSpeed(int bytes);

        /**
         * This event fires when hardware rendering fails
         */
        public void onHWRenderFailed();

    }
}
