/*
 * Watches one directory with the given event mask. For each event whose file name passes
 * Media.isVideoOrAudio, it asks MediaScannerConnection to scan that file and passes a
 * ScanCompletedListener.
 */
package me.cyvavan.media.explorer.helper;

import android.content.Context;
import android.os.FileObserver;
import android.text.TextUtils;

import com.yixia.zi.utils.Media;

import io.vov.vitamio.MediaScannerConnection;

import java.io.File;

import unnamed.ScanCompletedListener;

public class FileObserverScan extends FileObserver {
    private final Context context;
    private final String path;

    public FileObserverScan(final Context context, final String path, final int mask) {
        super(path, mask);
        this.context = context;
        this.path = path;
    }

    @Override
    public void onEvent(final int event, final String file) {
        // The name can be empty for some events; the full path joins the watched directory and the
        // name, as in "/sdcard/Movies/a.mp4".
        if (!TextUtils.isEmpty(file) && !TextUtils.isEmpty(path)
                && Media.isVideoOrAudio(file)) {
            MediaScannerConnection.scanFiles(context,
                    new String[] { path + File.separatorChar + file },
                    null, new ScanCompletedListener());
        }
    }
}
