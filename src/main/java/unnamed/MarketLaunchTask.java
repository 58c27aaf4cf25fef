/*
 * Runnable that hands the market URL to the controller through AdController.access$1300 and logs
 * event type 8, or, when the URL is null, logs and reports an error.
 */
package unnamed;

final class MarketLaunchTask implements Runnable {

    private String marketUrl;
    private LaunchContext context;

    MarketLaunchTask(LaunchContext launchContext, String marketUrl) {
        context = launchContext;
        this.marketUrl = marketUrl;
    }

    @Override
    public final void run() {
        String message;
        if (marketUrl != null) {
            AdController.access$1300(context.controller, context.launchSource, marketUrl);
            context.eventLog.logEvent(new EventRecord((byte) 8, context.controller.eventTime()));
            return;
        }
        // The message names the context's target, since the URL is null here.
        message = "Unable to launch in app market: " + context.target;
        com.flurry.android.ai.d(AdController.TAG, message);
        context.controller.reportError(message);
    }
}
