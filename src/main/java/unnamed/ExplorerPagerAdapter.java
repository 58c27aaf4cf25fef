/*
 * Supplies the three explorer pages to a ViewPager in a fixed order: media folders, stream
 * folders, then files. Each getItem call builds a new fragment and stores it in the matching
 * container slot so the container can reach it later. When the position equals the saved
 * "last_tab" preference (default 0), it also becomes the container's current fragment. This lets
 * the tab restored from preferences become current as soon as its page is created.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import me.cyvavan.media.explorer.FileExplorerContainer;
import me.cyvavan.media.explorer.FragmentFile;
import me.cyvavan.media.explorer.FragmentMediaFolder;
import me.cyvavan.media.explorer.FragmentStreamFolder;
import me.cyvavan.media.explorer.base.BaseFragment;

public final class ExplorerPagerAdapter extends FragmentPagerAdapter {
    /**
     * Instantiates a new explorer pager adapter.
     */
    public ExplorerPagerAdapter(FileExplorerContainer container,
                                FragmentManager fm) {
        super(fm);
        this.container = container;
    }

    @Override
    public final int getCount() {
        // Positions 0 to 2 match the switch cases in getItem. Raising this count without adding a
        // case makes getItem return null for the new position.
        return 3;
    }

    @Override
    public final Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                FileExplorerContainer.setMediaFolderFragment(container, new FragmentMediaFolder());
                // Example: with "last_tab" stored as 1, only case 1 sets the current fragment,
                // while cases 0 and 2 still create and store their fragments.
                if (FileExplorerContainer.getPreferences(container).getInt("last_tab", 0) == position)
                    FileExplorerContainer.setCurrentFragment(container, FileExplorerContainer.getMediaFolderFragment(container));
                fragment = FileExplorerContainer.getMediaFolderFragment(container);
                break;
            case 1:
                FileExplorerContainer.setStreamFolderFragment(container, new FragmentStreamFolder());
                if (FileExplorerContainer.getPreferences(container).getInt("last_tab", 0) == position)
                    FileExplorerContainer.setCurrentFragment(container, FileExplorerContainer.getStreamFolderFragment(container));
                fragment = FileExplorerContainer.getStreamFolderFragment(container);
                break;
            case 2:
                FileExplorerContainer.setFileFragment(container, new FragmentFile());
                if (FileExplorerContainer.getPreferences(container).getInt("last_tab", 0) == position)
                    FileExplorerContainer.setCurrentFragment(container, FileExplorerContainer.getFileFragment(container));
                fragment = FileExplorerContainer.getFileFragment(container);
                break;
        }
        return fragment;
    }

    private FileExplorerContainer container;
}
