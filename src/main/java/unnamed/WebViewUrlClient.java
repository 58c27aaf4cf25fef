/*
 * Intercepts every link the web view tries to load and hands non-empty URLs to the play activity's
 * openUri. Returning true keeps the web view from navigating itself, so empty or null URLs are
 * simply dropped.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.cyvavan.vplayer.VideoPlayActivity;

public final class WebViewUrlClient extends WebViewClient {
    private VideoPlayActivity activity;

    public WebViewUrlClient(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            VideoPlayActivity.openUri(this.activity, Uri.parse(url));
        }
        return true;
    }

    public final void onPageFinished(WebView view, String url) {
    }
}
