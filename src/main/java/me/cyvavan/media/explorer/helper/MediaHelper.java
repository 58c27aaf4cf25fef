package me.cyvavan.media.explorer.helper;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;

import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.ToastHelper;

import io.vov.vitamio.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import me.cyvavan.media.explorer.StreamFolderCursorAdapter.StreamFolderQuery;
import me.cyvavan.media.explorer.base.IDataChangeListener;
import me.cyvavan.media.provider.StreamProvider;
import me.cyvavan.vplayer.settings.Session;

import unnamed.DeleteDirClickListener;
import unnamed.DeleteFilesClickListener;
import unnamed.DeleteMediaIdsClickListener;
import unnamed.DeleteMediasByDirClickListener;
import unnamed.HideMediasClickListener;
import unnamed.RenameFileClickListener;

/**
 * Helpers over the media library and the stream store, and the confirm dialogs of the file
 * actions; the dialogs' listeners tell the IDataChangeListener when they changed something.
 */
public class MediaHelper {
    private Context context;
    private IDataChangeListener changeListener;
    private Session preferences;

    public MediaHelper(Context context, IDataChangeListener changeListener) {
        this.context = context;
        this.changeListener = changeListener;
        this.preferences = new Session(context);
    }

    public static IDataChangeListener getChangeListener(MediaHelper helper) {
        return helper.changeListener;
    }

    public static Context getContext(MediaHelper helper) {
        return helper.context;
    }

    public static Session getPreferences(MediaHelper helper) {
        return helper.preferences;
    }

    public static void showMessage(MediaHelper helper, int resId) {
        ToastHelper.showToast(helper.context, resId);
    }

    public static void showMessage(MediaHelper helper, int resId, String arg) {
        ToastHelper.showToast(helper.context, helper.context.getString(resId, arg));
    }

    /** The media-library id of the file at path, or -1 when the library has no row for it. */
    public long getIdByData(String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.CONTENT_URI,
                new String[] { "_id" }, "_data = ?", new String[] { path }, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            IOUtils.closeSilently(cursor);
        }
    }

    /** Shows a confirm dialog whose OK runs listener. */
    private void confirm(int titleId, int messageId, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(R.string.dialog_button_ok, listener)
                .setNegativeButton(R.string.dialog_button_cancel, null).show();
    }

    /** Asks before deleting the videos in dir. */
    public void deleteDir(File dir) {
        confirm(R.string.dialog_title_delete, R.string.dialog_text_confirm_delete_folder, new DeleteDirClickListener(this, dir));
    }

    /** Asks before deleting files. */
    public void deleteFiles(File[] files) {
        confirm(R.string.dialog_title_delete, R.string.dialog_text_confirm, new DeleteFilesClickListener(this, files));
    }

    /** Asks for a new name of file; mediaId is its media-library id, or -1 to look it up. */
    public void renameFile(File file, long mediaId) {
        EditText name = new EditText(context);
        name.setText(file.getName());
        new AlertDialog.Builder(context).setTitle(R.string.file_meta_rename).setView(name)
                .setPositiveButton(R.string.dialog_button_ok, new RenameFileClickListener(this, name, file, mediaId))
                .setNegativeButton(R.string.dialog_button_cancel, null).show();
    }

    /** Asks before hiding the videos of directories from the media library's lists. */
    public void hideMediasByDir(String[] directories) {
        confirm(R.string.dialog_title_hidden, R.string.dialog_text_confirm_hidden, new HideMediasClickListener(this, directories));
    }

    /** Asks before removing the videos of directories from the media library; the files stay. */
    public void deleteMediasByDir(String[] directories) {
        confirm(R.string.file_meta_remove, R.string.dialog_text_confirm_remove, new DeleteMediasByDirClickListener(this, directories));
    }

    /** Asks before deleting the videos with these media-library ids. */
    public void deleteMediaIds(ArrayList<Long> ids) {
        confirm(R.string.dialog_title_delete, R.string.dialog_text_confirm, new DeleteMediaIdsClickListener(this, ids));
    }

    /**
     * Deletes the video with this media-library id: its file, its row and the playback data kept
     * under its path. Throws when the file is there and can't be deleted.
     */
    public static void deleteMediaById(MediaHelper helper, Long id) {
        ContentResolver resolver = helper.context.getContentResolver();
        Cursor cursor = resolver.query(ContentUris.withAppendedId(MediaStore.Video.Media.CONTENT_URI, id),
                new String[] { "_data" }, null, null, null);
        String path = null;
        try {
            if (cursor != null && cursor.moveToFirst())
                path = cursor.getString(0);
        } finally {
            IOUtils.closeSilently(cursor);
        }
        if (path != null) {
            File file = new File(path);
            if (file.exists() && !file.delete())
                throw new IllegalStateException("Cannot delete " + path);
            helper.preferences.remove(path);
            helper.preferences.remove(path + ".last");
        }
        resolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.CONTENT_URI, id), null, null);
    }

    /**
     * Returns the id of the root stream group, the directory row with parent_id -1 that played
     * streams are filed under by default. A missing root is created under the "streams" title.
     */
    public static int checkRootDirectory(ContentResolver resolver, Context context) {
        Cursor cursor = resolver.query(StreamProvider.CONTENT_URI, new String[] { "_id" },
                StreamFolderQuery.SELECTION_ROOT, null, null);
        try {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getInt(0);
        } finally {
            IOUtils.closeSilently(cursor);
        }
        ContentValues values = new ContentValues();
        values.put("title", context.getString(R.string.streams));
        values.put("is_directory", 1);
        values.put("parent_id", -1);
        values.put("modify_time", System.currentTimeMillis());
        values.put("access_count", 0);
        return (int) ContentUris.parseId(resolver.insert(StreamProvider.CONTENT_URI, values));
    }

    /** Asks before deleting the stream rows of ids. */
    public void deleteCheckedStreams(final ArrayList<Long> ids) {
        new AlertDialog.Builder(context).setTitle(R.string.dialog_title_delete)
                .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (Long id : ids)
                            context.getContentResolver().delete(ContentUris.withAppendedId(StreamProvider.CONTENT_URI, id), null, null);
                        changeListener.changed();
                    }
                }).setNegativeButton(R.string.dialog_button_cancel, null).show();
    }
}
