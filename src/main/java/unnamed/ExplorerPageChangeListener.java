/*
 * Keeps the explorer container in step with its ViewPager. Selecting a page updates the action bar
 * navigation item, the container's current fragment and the saved "last_tab" preference, and while
 * a scroll is in progress parent views may not intercept touches.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

import me.cyvavan.media.explorer.FileExplorerContainer;

public final class ExplorerPageChangeListener extends SimpleOnPageChangeListener {
    /**
     * Instantiates a new explorer page change listener.
     */
    public ExplorerPageChangeListener(FileExplorerContainer container) {
        this.container = container;
    }

    @Override
    public final void onPageSelected(int position) {
        container.getSupportActionBar().setSelectedNavigationItem(position);
        FileExplorerContainer.setCurrentFragment(container, FileExplorerContainer.getFragment(container, position));
        // commit() writes synchronously, so the adapter's later getItem calls read the new tab
        // index.
        FileExplorerContainer.getPreferences(container).edit().putInt("last_tab", position)
                .commit();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // While dragging or settling, parents are asked not to steal the touch stream.
        FileExplorerContainer.getPager(container).requestDisallowInterceptTouchEvent(state != ViewPager.SCROLL_STATE_IDLE);
    }

    private FileExplorerContainer container;
}
