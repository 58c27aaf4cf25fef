/*
 * Watches the accelerometer and, when a shake is detected while the source is enabled, saves the
 * source's current frame as a JPEG in a VPlayer folder under the public Pictures directory. A
 * saved file is passed to the media scanner and reported with a toast and a 500 ms vibration;
 * failures get their own toast. The constructor registers the listener, and release() unregisters
 * it and cancels vibration.
 */
package me.cyvavan.vplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.Toast;

import com.yixia.zi.utils.BitmapHelper;
import com.yixia.zi.utils.FileHelper;
import com.yixia.zi.utils.ToastHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Snapshot extends Dialog implements SensorEventListener {
	private SensorManager sensorManager;
	private Vibrator vibrator;
	private Context context;
	private SnapshotState source;
	private boolean capturing = false;

	// acceleration on any axis that counts as a shake
	private static final float SHAKE_THRESHOLD = 19.0f;
	// minimum time between two shakes, in nanoseconds
	private static final float TIME_THRESHOLD = 6E08F;
	/**
	 * Timestamp of the last accepted shake; starting at zero lets the first shake pass the 6E08 ns
	 * (0.6 s) gap.
	 */
	private float lastShakeTime = 0;
	/**
	 * Records whether the sensor manager accepted the listener, so unregister acts only after a
	 * successful registration.
	 */
	private boolean registered;

	public Snapshot(Context context, SnapshotState source) {
		super(context);
		this.context = context;
		this.source = source;
		sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
		register();
	}

	public void register() {
		if (sensorManager != null) {
			registered = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
		}
	}

	public void unregister() {
		if (sensorManager != null && registered) {
			sensorManager.unregisterListener(this);
		}
	}

	public void release() {
		unregister();
		vibrator.cancel();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (!source.isEnabled() || event == null) {
			return;
		}
		// Events that arrive during a capture are ignored.
		if (capturing) {
			return;
		}
		float[] values = event.values;
		// Shakes closer than 0.6 s are dropped: a shake at 1.0e9 ns followed by one at 1.5e9 ns
		// leaves a gap of 0.5e9, below the threshold.
		if (event.timestamp - lastShakeTime > TIME_THRESHOLD && values != null) {
			// Any single axis above 19 m/s², about twice gravity, counts as a shake, so gravity
			// alone on a resting device does not trigger it.
			if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD ||
					Math.abs(values[2]) > SHAKE_THRESHOLD) {
				// The time is recorded before the capture, so a failed capture also starts the 0.6
				// s gap.
				lastShakeTime = event.timestamp;
				capturing = true;
				if (!FileHelper.sdAvailable()) {
					ToastHelper.showToast(context, R.string.vplayer_snapshot_no_sdcard);
				} else {
					Bitmap frame = source.getFrame();
					Uri uri = null;
					if (frame != null) {
						File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/VPlayer");
						if (!dir.exists()) {
							dir.mkdirs();
						}
						// The file is named after the capture time, to the millisecond.
						File file = new File(dir.getPath() + "/"
								+ new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg");
						if (BitmapHelper.saveBitmapToFile(frame, file.getPath())) {
							uri = Uri.fromFile(file);
						}
					}
					// uri stays null when the source had no frame or saving failed.
					if (uri != null) { // update media db
						context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
						ToastHelper.showToast(context, Toast.LENGTH_LONG,
								context.getString(R.string.vplayer_snapshot_path, uri.getPath()));
						vibrator.vibrate(500);
					} else {
						ToastHelper.showToast(context, R.string.vplayer_snapshot_failed);
					}
				}
				capturing = false;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		//nothing to do here
	}

	/**
	 * isEnabled gates every shake, and getFrame may return null, which leads to the failure toast.
	 */
	public interface SnapshotState {
		boolean isEnabled();

		Bitmap getFrame();
	}
}
