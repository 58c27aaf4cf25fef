package me.cyvavan.media.explorer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.vov.vitamio.MediaScannerConnection;

/**
 * Tracks the media library's scan from the scanner's start and finish broadcasts (declared in the
 * manifest), so the media folders tab can tell whether a scan is running.
 */
public class MediaScannerStatusReceiver extends BroadcastReceiver {
	private static volatile boolean scanning;

	public static boolean isScanning(Context appContext) {
		return scanning;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MediaScannerConnection.ACTION_MEDIA_SCANNER_STARTED.equals(intent.getAction()))
			scanning = true;
		else if (MediaScannerConnection.ACTION_MEDIA_SCANNER_FINISHED.equals(intent.getAction()))
			scanning = false;
	}
}
