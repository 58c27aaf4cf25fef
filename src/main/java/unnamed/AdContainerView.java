/*
 * Shows one ad for a fixed ad space and type, filling the whole layout, with a text notice while
 * the controller returns none. Every showAd call before the first hit retries the lookup; once an
 * ad is placed, launched makes later calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

final class AdContainerView extends RelativeLayout {
    private AdController controller;
    private Context context;
    private String adSpace;
    private int adType;
    private boolean launched;
    private boolean fallbackShown;

    AdContainerView(AdController adController, Context context, String adSpace, int adType) {
        super(context);
        controller = adController;
        this.context = context;
        this.adSpace = adSpace;
        this.adType = adType;
    }

    final void showAd() {
        if (!launched) {
            AdView adView = findAdView();
            if (adView != null) {
                removeAllViews();
                addView(adView, newLayoutParams());
                adView.eventLog.logEvent(new EventRecord((byte) 3, controller.eventTime()));
                launched = true;
            } else if (!fallbackShown) {
                TextView textView = new TextView(context);
                textView.setText(AdController.unavailableText);
                textView.setTextSize(1, 20.0f);
                addView(textView, newLayoutParams());
            }
            fallbackShown = true;
        }
    }

    private static RelativeLayout.LayoutParams newLayoutParams() {
        return new RelativeLayout.LayoutParams(-1, -1);
    }

    private synchronized AdView findAdView() {
        AdView adView;
        // Asks for a one-item ad space list and keeps only the first returned view, setting the
        // controller as its click listener.
        List views = controller.createAdViews(context, Arrays.asList(new String[]{adSpace}), null, adType, false);
        if (!views.isEmpty()) {
            adView = (AdView) views.get(0);
            adView.setOnClickListener(controller);
        } else {
            adView = null;
        }
        return adView;
    }
}
