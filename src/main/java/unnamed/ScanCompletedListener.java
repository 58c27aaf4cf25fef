package unnamed;

import android.net.Uri;

import io.vov.vitamio.MediaScannerConnection;

/**
 * A no-op callback for scans that need no completion handling.
 */
public final class ScanCompletedListener implements
		MediaScannerConnection.OnScanCompletedListener {
	
	@Override
	public final void onScanCompleted(String path, Uri uri) {
		// Nothing to do once the scan has completed.
	}

}
