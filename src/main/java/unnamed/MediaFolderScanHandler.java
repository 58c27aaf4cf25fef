/*
 * Polls the media scanner's state for the media folder fragment. Message 0 checks the SD card and
 * the scanner. While scanning, it flags the fragment and posts message 0 again one second later.
 * Once scanning stops, it clears the flag and drops any pending message 0. With no SD card, it
 * shows the unavailable notice and posts nothing, which ends the poll.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.yixia.zi.utils.FileHelper;

import me.cyvavan.media.explorer.FragmentMediaFolder;
import me.cyvavan.media.explorer.MediaScannerStatusReceiver;

public final class MediaFolderScanHandler extends Handler {
    private FragmentMediaFolder folder;

    /**
     * Instantiates a new media scan handler.
     */
    public MediaFolderScanHandler(FragmentMediaFolder folder) {
        this.folder = folder;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (FileHelper.sdAvailable()) {
                    if (MediaScannerStatusReceiver.isScanning(FragmentMediaFolder
                            .getHostContext(this.folder).getApplicationContext())) {
                        // poll again while the scanner is still running
                        FragmentMediaFolder.setScanning(this.folder, true);
                        FragmentMediaFolder.getScanHandler(this.folder).sendEmptyMessageDelayed(0, 1000L);
                    } else {
                        FragmentMediaFolder.setScanning(this.folder, false);
                        FragmentMediaFolder.getScanHandler(this.folder).removeMessages(0);
                    }
                } else {
                    FragmentMediaFolder.showSdCardUnavailable(this.folder);
                }
                break;
            // Other message codes are ignored.
            default:
                break;
        }
    }
}
