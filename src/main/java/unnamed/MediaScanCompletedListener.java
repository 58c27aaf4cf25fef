/*
 * Logs each path the media scanner finishes, along with the content Uri it produced.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import io.vov.vitamio.MediaScannerConnection.OnScanCompletedListener;

public final class MediaScanCompletedListener implements OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("VPlayer[Explorer#Media#Folder]", "Scanned: " + path + " -> uri: " + uri);
    }
}
