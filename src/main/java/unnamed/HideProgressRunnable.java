package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.loader.ThumbLoader;

public final class HideProgressRunnable implements Runnable {

    private ThumbLoader.PhotoRunnable runnable;

    public HideProgressRunnable(ThumbLoader.PhotoRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Makes the parent view visible; ThumbDisplayRunnable hides it again once the thumbnail is
     * set.
     */
    public final void run() {
        ThumbLoader.getParentView(runnable.loader).setVisibility(View.VISIBLE);
    }
}
