/*
 * When run, makes visible the progress view of the given photo task's loader.
 */
package unnamed;

import android.view.View;

import me.cyvavan.media.explorer.loader.ThumbLoader;

public final class ShowProgressRunnable implements Runnable {

    private ThumbLoader.PhotoRunnable runnable;

    public ShowProgressRunnable(ThumbLoader.PhotoRunnable runnable) {
        this.runnable = runnable;
    }

    public final void run() {
        ThumbLoader.getProgressView(runnable.loader).setVisibility(View.VISIBLE);
    }
}
