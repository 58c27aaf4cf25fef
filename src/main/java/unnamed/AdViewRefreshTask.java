/*
 * Runnable that calls showAd on each container in list order; every element of the list must be an
 * AdContainerView.
 */
package unnamed;

import java.util.List;

final class AdViewRefreshTask implements Runnable {
    private List tasks;

    AdViewRefreshTask(List list) {
        tasks = list;
    }

    @Override
    public final void run() {
        for (AdContainerView view : (List<AdContainerView>) tasks) {
            view.showAd();
        }
    }
}
