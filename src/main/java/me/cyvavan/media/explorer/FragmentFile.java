/*
 * Browses folders under a configurable root on external storage and starts playback of chosen
 * files. Every navigation (start, tap, back, refresh, data change) goes through listDirectory,
 * which rereads the root preference, pulls the requested path back inside the root, lists and
 * sorts entries, puts a parent-folder entry first below the root, and restores a scroll position
 * saved for that folder. Scroll state is saved before each navigation, pause and data change,
 * under keys that end with the folder path. Menu actions work on selectedPath, and showFolderMenu
 * chooses between folder and file actions; the static accessors set those fields.
 */
package me.cyvavan.media.explorer;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yixia.zi.utils.FileHelper;

import java.io.File;
import java.util.ArrayList;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.media.explorer.menu.ListMenuDialog;
import me.cyvavan.util.FileUtils;
import me.cyvavan.vplayer.settings.VP;

import unnamed.FileFragmentClickListener;

public class FragmentFile extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Canonical folder the browser may not leave; the constructor's external-storage value is
     * replaced from the explorer_root_folder preference on every listDirectory call.
     */
    private String rootFolder;
    /**
     * Folder shown now, and the suffix of the per-folder scroll keys, so it must be set before
     * saveScrollPosition runs for that folder.
     */
    private String currentPath;
    private String selectedPath;
    /**
     * Entries backing the adapter, indexed by list position; below the root, index 0 is the parent
     * folder.
     */
    private File[] files;
    private Menu optionsMenu;
    private FileBrowsingAdapter.IconClickListener iconClickListener;
    private ListMenuDialog fileMenuDialog;
    private ListMenuDialog folderMenuDialog;
    /**
     * True sends onItemClick to the folder actions, false to handleFileAction.
     */
    private boolean showFolderMenu;
    private boolean atRoot;

    /**
     * Static accessors let other classes write the selection and dialog fields; each setter
     * returns the value it stored.
     */
    public static String setCurrentSelectedFilePath(FragmentFile fragment, String path) {
        fragment.selectedPath = path;
        return path;
    }

    public static ArrayList getFolderMenuItems() {
        return MENU_ITEM_FOLDER;
    }

    public static ListMenuDialog getFolderMenuDialog(FragmentFile fragment) {
        return fragment.folderMenuDialog;
    }

    public static ListMenuDialog setFolderMenuDialog(FragmentFile fragment, ListMenuDialog dialog) {
        fragment.folderMenuDialog = dialog;
        return dialog;
    }

    public static boolean setFolderSelected(FragmentFile fragment, boolean selected) {
        fragment.showFolderMenu = selected;
        return selected;
    }

    public static ArrayList getFileMenuItems() {
        return MENU_ITEM_FILE;
    }

    public static ListMenuDialog getFileMenuDialog(FragmentFile fragment) {
        return fragment.fileMenuDialog;
    }

    public static ListMenuDialog setFileMenuDialog(FragmentFile fragment, ListMenuDialog dialog) {
        fragment.fileMenuDialog = dialog;
        return dialog;
    }

    public FragmentFile() {
        this.rootFolder = Environment.getExternalStorageDirectory().getPath();
        // One listener, bound to this fragment, is handed to every adapter that listDirectory
        // builds.
        this.iconClickListener = new FileFragmentClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the refresh item exists for updateRefreshAction.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_files, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setOnItemLongClickListener(this);
        // Reopens the last folder shown, defaulting to external storage; listDirectory still moves
        // it inside the root.
        String path = getSharedStr("file_explorer_current_path", Environment.getExternalStorageDirectory().getPath());
        listDirectory(path, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here lets the list come back at the same row after the fragment resumes.
        saveScrollPosition();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_options_file, menu);
        this.optionsMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuActionRefresh:
                // Shows the refresh action view; with refresh true, listDirectory clears it again
                // on each way out.
                updateRefreshAction(true);
                // Zeroing the stored position for this folder makes the reload start at the top
                // instead of restoring.
                putSharedInt("file_explorer_last_scroll_top" + this.currentPath, 0);
                putSharedInt("file_explorer_last_selection" + this.currentPath, 0);
                listDirectory(this.currentPath, true);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateRefreshAction(boolean on) {
        MenuItem menuItem;
        if (this.optionsMenu == null || (menuItem = this.optionsMenu.findItem(R.id.menuActionRefresh)) == null) {
            return;
        }
        if (on) {
            // The view is set only when absent, so repeated calls keep an existing action view.
            if (MenuItemCompat.getActionView(menuItem) == null) {
                MenuItemCompat.setActionView(menuItem, R.layout.action_refresh);
            }
        } else {
            MenuItemCompat.setActionView(menuItem, null);
        }
    }

    @Override
    public void onDataChanged() {
        // Saving first means the reload restores the same scroll position.
        saveScrollPosition();
        listDirectory(this.currentPath, true);
    }

    @Override
    public boolean onBackPressed() {
        boolean consumed = true;
        saveScrollPosition();
        // At the root, or with storage unavailable, it returns false so the caller handles back
        // itself.
        if (FileHelper.sdAvailable() && !this.atRoot) {
            // A null parent falls back to currentPath inside listDirectory.
            listDirectory(new File(this.currentPath).getParent(), true);
        } else {
            consumed = false;
        }
        return consumed;
    }

    protected void listDirectory(String path, boolean refresh) {
        // Reread on every call so a changed root preference takes effect on the next listing.
        this.rootFolder = FileHelper.getCanonical(new File(getAPreferenceString("explorer_root_folder", VP.DEFAULT_ROOT_FOLDER)));
        Log.i("VPlayer[Explorer#File]", "TRY TO LIST DIRECTORY: " + path + ", ROOT: " + this.rootFolder);
        if (!FileHelper.sdAvailable()) {
            setInstruction(R.drawable.ic_sd_storage_gray, R.string.files_storage_not_accessible);
            updateRefreshAction(false);
            return;
        }
        // A null path means redisplay the current folder.
        if (path == null) {
            path = this.currentPath;
        }
        // A case-insensitive folder-ancestry check: a path outside the root, such as the parent
        // "/storage" of root "/storage/emulated/0" or a sibling folder, is replaced by the root.
        if (path == null || !FileUtils.isInFolder(path, this.rootFolder)) {
            path = this.rootFolder;
        }
        Log.i("VPlayer[Explorer#File]", "LIST DIRECTORY: " + path);
        // With refresh false nothing is listed and currentPath stays unchanged.
        if (refresh) {
            try {
                File basePath = new File(path);
                File[] tmpFiles = FileHelper.listFilesAccordingPref(basePath, getAPreferenceBoolean("explorer_hidden_shown", false));
                // Falls back to a plain listing, then to an empty array for an unreadable folder,
                // so later steps never see null.
                if (tmpFiles == null) {
                    tmpFiles = basePath.listFiles();
                }
                if (tmpFiles == null) {
                    tmpFiles = new File[0];
                }
                FileHelper.sortFilesByName(tmpFiles);
                // Plain string equality; both sides come from getCanonical unless the path was
                // given another way.
                if (path.equals(this.rootFolder)) {
                    this.files = tmpFiles;
                } else {
                    // First entry links to the parent folder
                    this.files = new File[tmpFiles.length + 1];
                    System.arraycopy(tmpFiles, 0, this.files, 1, tmpFiles.length);
                    this.files[0] = new File(basePath.getParent());
                }
                this.currentPath = path;
                // True only when no parent entry was added: 5 entries at the root give 5 and 5,
                // true; 5 entries in a subfolder give 5 and 6, false.
                this.atRoot = tmpFiles.length == this.files.length;
                getListView().setAdapter(new FileBrowsingAdapter(getActivity(), this.files, this.atRoot, this.iconClickListener));
                // Persisting the path lets onActivityCreated reopen this folder later.
                putSharedStr("file_explorer_current_path", this.currentPath);
                // Restores the first visible row and its pixel offset saved for this folder, or 0
                // and 0 if none.
                getListView().setSelectionFromTop(getSharedInt("file_explorer_last_selection" + this.currentPath, 0), getSharedInt("file_explorer_last_scroll_top" + this.currentPath, 0));
                updateRefreshAction(false);
            } catch (Exception e) {
                Log.e("VPlayer[Explorer#File]", "listDirectory", e);
                updateRefreshAction(false);
                // Retries once at the root; a failure at the root itself ends here, so the
                // recursion cannot repeat.
                if (!path.equals(this.rootFolder)) {
                    listDirectory(this.rootFolder, true);
                }
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        saveScrollPosition();
        // Position maps straight into files; below the root, position 0 is the parent directory,
        // so tapping it goes up.
        File file = this.files[position];
        if (file == null || !file.exists() || !file.canRead()) {
            showToast(R.string.file_exp_not_valid);
        } else if (file.isDirectory()) {
            // Canonical form keeps scroll keys and the root comparison in the same path form.
            listDirectory(FileHelper.getCanonical(file), true);
        } else {
            String pls = null;
            // With automatic next on, sibling media in the same folder become a playlist starting
            // at this file.
            if (getAPreferenceBoolean("vplayer_automatic_next", false)) {
                String[] pathArray = null;
                if (file.getParentFile() != null) {
                    pathArray = FileHelper.listAllMedias(file.getParentFile());
                }
                if (pathArray != null) {
                    String canonicalPath = FileHelper.getCanonical(file);
                    int index = 0;
                    // Linear search: for [a, b, c] and b, index ends at 1; if absent it ends equal
                    // to the array length.
                    while (true) {
                        if (index >= pathArray.length) {
                            break;
                        } else if (canonicalPath.equals(pathArray[index])) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    pls = createPLS(canonicalPath, pathArray, index);
                }
            }
            if (pls != null) {
                startPlayer(pls, false, 1);
            } else {
                startPlayer(file, false, 1);
            }
        }
    }

    /**
     * Stores the first visible position and the top pixel offset of the first child, or 0 when no
     * child is shown.
     */
    private final void saveScrollPosition() {
        int firstPos = getListView().getFirstVisiblePosition();
        View topView = getListView().getChildAt(0);
        putSharedInt("file_explorer_last_scroll_top" + this.currentPath, topView != null ? topView.getTop() : 0);
        putSharedInt("file_explorer_last_selection" + this.currentPath, firstPos);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String pls;
        // showFolderMenu decides which menu the position belongs to. Folder menu: 0 plays all
        // media, 1 deletes. File menu: 0 plays, 1 loops, 2 deletes, 3 renames.
        if (this.showFolderMenu) {
            // Relies on selectedPath having been set before the menu item is clicked.
            File dir = new File(this.selectedPath);
            if (!dir.exists()) {
                showToast(R.string.file_exp_folder_not_exist);
            } else if (!dir.canRead()) {
                showToast(R.string.file_exp_not_valid);
            } else {
                switch (position) {
                    case 0:
                        // Play-all builds a playlist of the folder's media starting at index 0.
                        String[] fileArray = FileHelper.listAllMedias(dir);
                        if (fileArray == null || fileArray.length <= 0) {
                            showToast(R.string.file_exp_folder_empty);
                            return;
                        } else if ((pls = createPLS(this.selectedPath, fileArray, 0)) == null) {
                            showToast(R.string.file_exp_not_valid);
                            return;
                        } else {
                            startPlayer(pls, true, 1);
                            return;
                        }
                    case 1:
                        deleteDir(dir);
                        return;
                    default:
                        return;
                }
            }
        } else {
            handleFileAction(position);
        }
    }

    private void handleFileAction(int action) {
        // selectedPath is compared below as stored, without canonicalizing, against the
        // listAllMedias entries.
        File file = new File(this.selectedPath);
        if (!file.exists()) {
            showToast(R.string.file_exp_folder_not_exist);
        } else if (!file.canRead()) {
            showToast(R.string.file_exp_not_valid);
        } else {
            switch (action) {
                case 0:
                    String pls = null;
                    if (getAPreferenceBoolean("vplayer_automatic_next", false)) {
                        String[] fileArray = null;
                        if (file.getParentFile() != null) {
                            fileArray = FileHelper.listAllMedias(file.getParentFile());
                        }
                        if (fileArray != null) {
                            int index = 0;
                            while (true) {
                                if (index >= fileArray.length) {
                                    break;
                                } else if (this.selectedPath.equals(fileArray[index])) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            // Here the playlist takes the file's name as first argument, where
                            // onListItemClick passes the canonical path.
                            pls = createPLS(file.getName(), fileArray, index);
                        }
                    }
                    if (pls != null) {
                        startPlayer(pls, true, 1);
                    } else {
                        startPlayer(file, true, 1);
                    }
                    return;
                case 1:
                    // The loop action passes 0 as third argument, where plain play passes 1.
                    startPlayer(file, true, 0);
                    return;
                case 2:
                    deleteFile(file);
                    return;
                case 3:
                    renameFile(file, -1L);
                    return;
                default:
                    return;
            }
        }
    }
}
