/*
 * Lists videos either as a browsable directory tree under a configured root or as rows from the
 * video media store, depending on the explorer mode held in preferences. Taps open directories or
 * start playback in VideoActivity for a result, and long taps on readable files open an item menu
 * whose listeners call back into the package-private methods such as shareFile, renameFile and
 * confirmDelete. Explorer state (last path, last URL, sort mode, mode, per-path scroll positions)
 * lives in one preferences file, while per-file playback data is keyed by absolute path in
 * another. onCreate binds the remote player service and onDestroy unregisters and unbinds it;
 * onStart loads settings and rootPath, which listDirectory needs.
 */
package me.cyvavan.media.explorer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import me.cyvavan.media.explorer.cache.FileCache;
import me.cyvavan.util.FileUtils;
import me.cyvavan.vplayer.PlayerSettings;
import me.cyvavan.vplayer.R;
import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.VPlayerLicense;
import me.cyvavan.vplayer.VideoActivity;
import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.DismissClickListener;
import unnamed.PlayerMessageHandler;

public class FileExplorer extends BaseActivity implements
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * explorerPrefs holds FIRST, VPLAYER_VERSION, LAST_PATH, LAST_URL, SORT_MODE, EXPLORER_MODE
     * and the scroll keys; mediaPrefs holds firstDate plus per-file entries keyed by absolute path
     * and path + ".last".
     */
    SharedPreferences explorerPrefs;
    SharedPreferences mediaPrefs;

    private boolean licensed;
    /**
     * True when the listing has no parent entry prepended; onBackPressed uses it to decide between
     * finishing and going up a directory.
     */
    private boolean atRoot;
    private PlayerSettings settings;
    private ContentResolver resolver;
    private ListView listView;
    private TextView emptyView;
    private String rootPath;
    private LayoutInflater inflater;

    /**
     * In file mode list positions map straight onto this array, including index 0 as the parent
     * entry whenever the listing is below rootPath.
     */
    private File[] currentFiles;
    /**
     * A directory path in file mode, or "listCursor" followed by the mode number in cursor mode;
     * it is the suffix of the scroll-position keys, so each directory and each cursor mode keeps
     * its own position.
     */
    String currentPath;

    /**
     * Target of the item menu and rename dialogs; retained across configuration changes so the
     * recreated activity can rebuild those dialogs.
     */
    File selectedFile;

    private FileCache fileCache;
    private boolean serviceBound;
    /**
     * Stays null until a connection assigns it; onDestroy checks for null before sending.
     */
    Messenger serviceMessenger = null;
    final Messenger replyMessenger = new Messenger(new PlayerMessageHandler());
    private ServiceConnection serviceConnection = new ServiceConn(this);
    boolean resumeReady;
    Handler uiHandler = new UiHandler(this);

    /**
     * Any EXPLORER_MODE value other than this one makes the activity list the media-store cursor
     * instead of directories.
     */
    static final int FILE_EXPLORER = 773;

    static final int DIALOG_NEW_FEATURE = 773;
    static final int DIALOG_IMPORT_URL = 22;
    static final int DIALOG_ITEM_MENU = 20;
    static final int DIALOG_RENAME = 21;
    static final int DIALOG_INVALID_LICENSE = 772;

    /**
     * Storage counts as unavailable only when it is neither mounted nor mounted read-only, so a
     * read-only card can still be listed.
     */
    private static boolean isStorageUnavailable() {
        return !Environment.MEDIA_MOUNTED_READ_ONLY
                .equals(Environment.getExternalStorageState())
                && !Environment.MEDIA_MOUNTED.equals(Environment
                        .getExternalStorageState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one playVideo uses. A result of -7 only shows a failure toast; OK
        // or canceled reloads the list, and any other result code leaves it untouched.
        switch (requestCode) {
        case 1:
            if (resultCode == -7) {
                showToast(R.string.failed_open_file);
                break;
            }
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)
                refreshList();
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saving first lets the directory being left restore its position when it is revisited.
        // Moving up happens only in file mode below the root; a null parent is clamped back to
        // rootPath by listDirectory.
        saveScrollPosition();
        if (isStorageUnavailable() || getExplorerMode() != FILE_EXPLORER
                || atRoot) {
            super.onBackPressed();
        } else {
            listDirectory(new File(currentPath).getParent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explorer);
        inflater = LayoutInflater.from(this);
        resolver = getContentResolver();
        explorerPrefs = getSharedPreferences("file_explorer_preference",
                MODE_PRIVATE);
        mediaPrefs = getSharedPreferences("medias", MODE_PRIVATE);
        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        emptyView = (TextView) findViewById(android.R.id.empty);
        listView.setEmptyView(emptyView);
        fileCache = new FileCache(this);

        // A missing firstDate defaults to now and so is written; a stored date that is not earlier
        // than now, such as one set before a clock change, is also reset to now.
        long now = System.currentTimeMillis();
        if (explorerPrefs.getBoolean("FIRST", true)
                || mediaPrefs.getLong("firstDate", now) >= now)
            mediaPrefs.edit().putLong("firstDate", now).commit();

        // The new-feature dialog appears on first run or whenever the stored version differs,
        // ignoring case, from the version resource. The flags are written first, so it shows once
        // per version.
        if (explorerPrefs.getBoolean("FIRST", true)
                || !explorerPrefs.getString("VPLAYER_VERSION", "0.0.0")
                        .equalsIgnoreCase(getString(R.string.vplayer_version))) {
            explorerPrefs.edit().putBoolean("FIRST", false).putString("VPLAYER_VERSION", getString(R.string.vplayer_version)).commit();
            showDialog(DIALOG_NEW_FEATURE);
        }
        // onDestroy removes any message 0 still pending on uiHandler.
        uiHandler.sendEmptyMessage(0);
        licensed = VPlayerLicense.isPaid(this);
        bindService(new Intent(this, RemoteVPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // Marks that onDestroy must unregister and unbind.
        serviceBound = true;
        Log.i("VPlayer[Explorer]", "RemoteVPlayerService bind");
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Dialog finalDialog = null;
        switch (id) {
        case DIALOG_INVALID_LICENSE:
            finalDialog = VPlayerLicense.createInvalidDialog(this);
            break;
        case DIALOG_ITEM_MENU:
            // After a configuration change the recreated activity starts with selectedFile null,
            // so it is taken from the retained instance; if that is also null, no dialog is built
            // and null is returned.
            if (selectedFile == null) {
                selectedFile = (File) getLastCustomNonConfigurationInstance();
                if (selectedFile == null) break;
            }
            CharSequence[] items = {getString(R.string.media_menu_share),
                    getString(R.string.media_menu_delete),
                    getString(R.string.media_menu_rename),
                    getString(R.string.media_menu_privatize),
                    getString(R.string.media_menu_info)};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(selectedFile.getName().trim());
            // ItemMenuListener receives the index of the tapped entry in this array, so reordering
            // items changes which action runs.
            builder.setItems(items, new ItemMenuListener(this));
            finalDialog = builder.create();
            finalDialog.setOnDismissListener(new MenuDismissListener(this));
            break;
        case DIALOG_RENAME:
            if (selectedFile == null) {
                selectedFile = (File) getLastCustomNonConfigurationInstance();
                if (selectedFile == null) break;
            }
            AlertDialog.Builder renameDialog = new AlertDialog.Builder(this);
            View renameView = inflater.inflate(R.layout.rename, null);
            EditText etName = (EditText) renameView.findViewById(R.id.name);
            renameDialog.setTitle(selectedFile.getName().trim());
            etName.setText(selectedFile.getName());
            renameDialog.setView(renameView);
            renameDialog.setPositiveButton(R.string.ok, new RenameListener(this, etName));
            renameDialog.setNegativeButton(R.string.cancel, new DismissClickListener());
            finalDialog = renameDialog.create();
            finalDialog.setOnDismissListener(new RenameDismissListener(this));
            break;
        case DIALOG_IMPORT_URL:
            final AlertDialog.Builder importDialog = new AlertDialog.Builder(this);
            // The rename layout is reused for URL entry, prefilled with LAST_URL, which
            // saveLastUrl writes.
            View importView = inflater.inflate(R.layout.rename, null);
            EditText url = (EditText) importView.findViewById(R.id.name);
            url.setText(explorerPrefs.getString("LAST_URL", ""));
            importDialog.setTitle(R.string.open_url);
            importDialog.setView(importView);
            importDialog.setPositiveButton(R.string.ok, new UrlOkListener(this, url));
            importDialog.setNegativeButton(R.string.cancel, new DismissClickListener());
            finalDialog = importDialog.create();
            finalDialog.setOnDismissListener(new UrlDismissListener(this));
            break;
        case DIALOG_NEW_FEATURE:
            finalDialog = VPlayerLicense.createNewFeatureDialog(this);
            break;
        }
        return finalDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeMessages(0);
        // MSG_UNREGISTER_CLIENT carries replyTo only when the connection was established; a
        // RemoteException is ignored so unbinding still happens.
        if (serviceBound) {
            if (serviceMessenger != null)
                try {
                    Message msg = Message.obtain(null, RemoteVPlayerService.MSG_UNREGISTER_CLIENT);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {}
            unbindService(serviceConnection);
            serviceBound = false;
            Log.i("VPlayer[Explorer]", "RemoteVPlayerService unbind");
        }
        if (fileCache != null)
            fileCache.release();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = null;
        // In cursor mode id is the media row id and its DATA column gives the path; if the row is
        // gone, rootPath is used, which as a directory simply reloads the root. In file mode a
        // click on position 0 below the root opens the parent entry.
        switch (getExplorerMode()) {
        default:
            Cursor cursor = managedQuery(ContentUris.withAppendedId(
                    io.vov.vitamio.provider.MediaStore.Video.Media.CONTENT_URI, id),
                    null, null, null, null);
            String path = rootPath;
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            }
            file = new File(path);
            break;
        case FILE_EXPLORER:
            file = currentFiles[position];
            break;
        }

        saveScrollPosition();
        if (!file.exists()) {
            showToast(R.string.file_not_found);
            if (getExplorerMode() != FILE_EXPLORER) {
                // A missing file in cursor mode also deletes its stale media row, so it does not
                // keep appearing.
                resolver.delete(
                        ContentUris.withAppendedId(
                                io.vov.vitamio.provider.MediaStore.Video.Media.CONTENT_URI, id),
                        null, null);
            }
        } else if (file.isDirectory()) {
            if (!file.canRead())
                showToast(R.string.cant_read_directory);
            else
                listDirectory(FileUtils.getPath(file));
        } else {
            // Passing false resumes rather than starting over, with a loop count of 1.
            openFile(file, false, 1);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (getExplorerMode()) {
        default:
            Cursor cursor = managedQuery(ContentUris.withAppendedId(
                    io.vov.vitamio.provider.MediaStore.Video.Media.CONTENT_URI, id),
                    null, null, null, null);
            String path = rootPath;
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            }
            selectedFile = new File(path);
            break;
        case FILE_EXPLORER:
            selectedFile = currentFiles[position];
            break;
        }

        saveScrollPosition();
        // Only existing, readable regular files get the menu; directories and the parent entry are
        // ignored, yet the event is still consumed by returning true.
        if (selectedFile.exists() && selectedFile.isFile()
                && selectedFile.canRead()) {
            showDialog(DIALOG_ITEM_MENU);
        }
        return true;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return selectedFile;
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveScrollPosition();
    }

    @Override
    protected void onResume() {
        // MSG_GET_CURRENT has no replyTo and uses serviceMessenger directly; a RemoteException is
        // only logged.
        super.onResume();
        // MSG_GET_CURRENT is sent only once both the binding and resumeReady have been set.
        if (serviceBound && resumeReady)
            try {
                serviceMessenger.send(Message.obtain(null, RemoteVPlayerService.MSG_GET_CURRENT));
            } catch (RemoteException e) {
                Log.e("VPlayer[Explorer]", "doGetMessage:", e);
            }
    }

    @Override
    protected void onStart() {
        // Settings are rebuilt on each start and the list reloaded, so changes to root, filter or
        // mode made elsewhere take effect on return.
        settings = new PlayerSettings(this);
        super.onStart();
        rootPath = settings.rootDirectory;
        refreshList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveLastPath();
    }

    final void refreshList() {
        if (isStorageUnavailable()) {
            emptyView.setText(R.string.sdcard_is_unavailable);
        } else {
            emptyView.setText(R.string.no_video_files);
            switch (getExplorerMode()) {
            case FILE_EXPLORER:
                // Resumes at LAST_PATH, defaulting to rootPath on first use.
                listDirectory(explorerPrefs.getString("LAST_PATH", rootPath));
                break;
            default:
                // This pseudo-path exists only so the scroll-position keys differ per cursor mode.
                currentPath = "listCursor" + getExplorerMode();
                Cursor cursor = managedQuery(io.vov.vitamio.provider.MediaStore.Video.Media.CONTENT_URI, null, null, null, null);
                listView.setAdapter(new MediaCursorAdapter(this, cursor, MediaCursorAdapter.FLAG_AUTO_REQUERY, fileCache));
                // The title shows the number of rows the video query returned.
                setTitle(getString(R.string.video_files, cursor.getCount()));
                restoreScrollPosition();
            }
        }
    }

    private final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    private void openFile(File file, boolean fromStart, int loopCount) {
        playVideo(FileUtils.getPath(file), fromStart, loopCount);
    }

    /**
     * Makes at most two attempts: the requested path, then rootPath. Paths outside rootPath
     * (case-insensitive) are clamped to it, e.g. "/mnt" or "/mnt/usb" against root "/mnt/sdcard".
     */
    private final void listDirectory(String path) {
        int i = 0;
        while (i < 2) {
            if (path == null || !FileUtils.isInFolder(path, rootPath))
                path = rootPath;
            Log.i("VPlayer[Explorer]", "LIST DIRECTORY: " + path);
            try {
                File dir = new File(path);
                // Falls back to an unfiltered listing when the filtered one yields null, then to
                // an empty array, so the list always has an adapter.
                File files[] = FileUtils.listFiles(dir, this.settings.fileFilter, this.settings.filterOption);
                if (files == null)
                    files = dir.listFiles();
                if (files == null)
                    files = new File[0];
                // SORT_MODE 771 (the default) sorts by name, 772 by date; any other value keeps
                // the order the file system returned.
                if (getSortMode() == 771)
                    FileUtils.sortByName(files);
                else if (getSortMode() == 772)
                    FileUtils.sortByDate(files);
                if (!path.equals(rootPath)) {
                    // first entry leads to the parent directory
                    currentFiles = new File[files.length + 1];
                    // Example: path "/mnt/sdcard/Movies" with root "/mnt/sdcard" and five files
                    // gives six entries, with "/mnt/sdcard" at index 0.
                    System.arraycopy(files, 0, currentFiles, 1, files.length);
                    currentFiles[0] = new File(dir.getParent());
                } else {
                    currentFiles = files;
                }
                currentPath = path;
                // Lengths match only when no parent entry was prepended, that is when path equals
                // rootPath. The title count excludes that entry.
                atRoot = files.length == currentFiles.length;
                listView.setAdapter(new FileBrowsingAdapter(this, currentFiles, atRoot, null));
                setTitle(path + " (" + files.length + ")");
                saveLastPath();
                restoreScrollPosition();
                break;// exit loop
            } catch (Exception e) {
                showToast(R.string.failed_list_directory);
            }
            // retry once from the root path
            if (path.equals(rootPath))
                break;
            path = rootPath;
            i++;
        }
    }

    private void playVideo(String path, boolean fromStart, int loopCount) {
        // Request code 1 routes the result to onActivityResult. A startPosition of -1 is passed
        // alongside fromStart and loopCount, and savePosition is always true.
        Intent intent = new Intent("me.cyvavan.vplayer.action.VIEW", Uri.parse(path), this, VideoActivity.class);
        intent.putExtra("fromStart", fromStart);
        intent.putExtra("savePosition", true);
        intent.putExtra("startPosition", -1f);
        intent.putExtra("loopCount", loopCount);
        startActivityForResult(intent, 1);
    }

    void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + FileUtils.getPath(file)));
        startActivity(Intent.createChooser(intent, getString(R.string.media_menu_share)));
    }

    void playFromStart(File file, int loopCount) {
        openFile(file, true, loopCount);
    }

    void renameFile(File file, String newName) {
        // Null, blank or unchanged names (compared trimmed) are ignored, and only file mode
        // renames; cursor mode falls through to the empty default.
        if (newName != null && !newName.trim().equals("") && !newName.trim().equals(file.getName())) {
            switch (getExplorerMode()) {
            case FILE_EXPLORER:
                try {
                    String oldPath = file.getAbsolutePath();
                    // The new file is placed in currentPath, not the old file's parent, under the
                    // trimmed name; an existing target shows a toast and nothing is renamed.
                    File newFile = new File(currentPath, newName.trim());
                    if (newFile.exists()) {
                        Toast.makeText(this, getString(R.string.file_exists, newFile.getName().trim()), Toast.LENGTH_LONG).show();
                        break;
                    }
                    if (file.renameTo(newFile)) {
                        // move the stored media data to the new path
                        String newPath = newFile.getAbsolutePath();
                        SharedPreferences.Editor editor = mediaPrefs.edit();
                        // Moves the playback data to the new key. Example: renaming
                        // "/mnt/sdcard/a.mp4" to "b.mp4" copies "/mnt/sdcard/a.mp4" and
                        // "/mnt/sdcard/a.mp4.last" into "/mnt/sdcard/b.mp4" and
                        // "/mnt/sdcard/b.mp4.last" (7.7 when the float is absent), then removes
                        // the old keys. A failed renameTo changes nothing and shows no message.
                        editor.putString(newPath, mediaPrefs.getString(oldPath, ""));
                        editor.putFloat(newPath + ".last", mediaPrefs.getFloat(oldPath + ".last", 7.7f));
                        editor.remove(oldPath).remove(oldPath + ".last");
                        editor.commit();
                        refreshList();
                    }
                } catch (SecurityException e) {
                    showToast(R.string.failed_rename);
                }
                break;
            default:
                break;
            }
        }
    }

    void playUrl(String url) {
        playVideo(url, true, 1);
    }

    void confirmDelete(File file) {
        // The actual deletion happens in DeleteConfirmListener; "No" only closes the dialog.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.delete)
                .setMessage(R.string.delete_confirm).setPositiveButton(R.string.yes, new DeleteConfirmListener(this, file))
                .setNegativeButton(R.string.no, null).show();
    }

    void saveLastUrl(String url) {
        explorerPrefs.edit().putString("LAST_URL", url).commit();
    }

    void showDeleteFailed() {
        showToast(R.string.failed_delete);
    }

    private final void saveLastPath() {
        // In cursor mode currentPath is the pseudo-path, which gets stored too; listDirectory
        // replaces any path not inside rootPath with rootPath when it is next read.
        explorerPrefs.edit().putString("LAST_PATH", currentPath).commit();
    }

    private final int getSortMode() {
        return explorerPrefs.getInt("SORT_MODE", 771);
    }

    private final void saveScrollPosition() {
        // Stores the first visible index and the pixel offset of its top, keyed by currentPath;
        // with no visible child the offset is 0.
        final int firstIdx = listView.getFirstVisiblePosition();
        final View v = listView.getChildAt(0);
        final int top = (v == null) ? 0 : v.getTop();
        explorerPrefs.edit()
                .putInt("LAST_SCROLL_TOP" + currentPath, top)
                .putInt("LAST_SELECTION" + currentPath, firstIdx)
                .commit();
    }

    private final void restoreScrollPosition() {
        // Missing keys give position 0 with offset 0, the top of the list.
        listView.setSelectionFromTop(explorerPrefs.getInt("LAST_SELECTION" + currentPath,
                0), explorerPrefs.getInt("LAST_SCROLL_TOP" + currentPath, 0));
    }

    final int getExplorerMode() {
        // Defaults to directory browsing when no mode has been stored.
        return explorerPrefs.getInt("EXPLORER_MODE", FILE_EXPLORER);
    }
}
