/*
 * Shows the account service's web pages in a full-screen WebView and turns their redirects into
 * changes to the stored API auth token. onCreate puts the stored token into the shared
 * BaseAPI.API_HEADERS map and loads the first page. The nested client then handles every
 * navigation: a redirect to the account host carrying an X-Auth-Token parameter saves that token,
 * and one carrying logout clears it. Either case closes the activity, and all other links load
 * inside the view. A progress dialog covers each page load.
 */
package me.cyvavan.vplayer.api;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import me.cyvavan.utils.ArrayUtils;
import me.cyvavan.utils.StringUtils;
import me.cyvavan.vplayer.ui.BaseActivity;
import com.yixia.zi.preference.APreference;

public class AccountActivity extends BaseActivity {
	private boolean forToken;
	private ProgressDialog progressDialog;
	private APreference preferences;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		preferences = new APreference(this);
		// When the caller sets forToken, the activity is being used to obtain a token rather than
		// to show the account profile.
		forToken = getIntent().getBooleanExtra("forToken", false);
		final String apiAuthToken = preferences.getString("api_auth_token", null);
		// The token, which may be null, goes into a shared static header map, so later loads of
		// account pages send it too.
		BaseAPI.API_HEADERS.put("X-Auth-Token", apiAuthToken);

		// The sign-in page opens only when a token is wanted and none is stored; otherwise the
		// account page opens.
		final String url = forToken
				&& StringUtils.isBlank(apiAuthToken) ? "https://vplayer.net/account/signin"
				: "https://vplayer.net/account/me";
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(2131296375));
		final WebView webView = new WebView(this);
		setContentView(webView);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setUserAgentString("VPlayer/Client (Android 2.x, X-Request-Credential)");
		webView.setWebViewClient(new AccountWebViewClient());

		webView.loadUrl(url, BaseAPI.API_HEADERS);
	}

	/**
	 * Every navigation passes through this client, and it keeps all page loads inside the WebView.
	 */
	private class AccountWebViewClient extends WebViewClient {
		/**
		 * The scheme and host must both match, ignoring case, so a plain-http link or another host
		 * never counts as the account service.
		 */
		private boolean isAccountHost(final String url) {
			final Uri uri = Uri.parse(url);
			return "https".equalsIgnoreCase(uri.getScheme())
					&& "vplayer.net".equalsIgnoreCase(uri.getHost());
		}

		/**
		 * Only the text between the first and second '?' is parsed, and nothing is URL-decoded. A
		 * pair without '=' maps to an empty value, and a repeated key keeps its last value. For
		 * example, "?X-Auth-Token=abc&logout" gives {X-Auth-Token=abc, logout=""}.
		 */
		private HashMap<String, String> parseUriParams(final String url) {
			final HashMap<String, String> params = new HashMap<String, String>();
			final String[] urlParts = url.split("\\?");
			if (urlParts.length > 1) {
				final String query = urlParts[1];
				for (final String param : query.split("&")) {
					final String pair[] = param.split("=");
					final String key = pair[0];
					String value = "";
					if (pair.length > 1) {
						value = pair[1];
					}
					params.put(key, value);
				}
			}
			return params;
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view,
				final String url) {
			final HashMap<String, String> params = parseUriParams(url);
			boolean returnValue = true;

			// Both branches need the account host, so a token or logout parameter on any other
			// site is ignored.
			if (isAccountHost(url) && params.containsKey("X-Auth-Token")) {
				preferences.putString("api_auth_token",
						params.get("X-Auth-Token"));
				finish();
			} else {
				if (isAccountHost(url) && params.containsKey("logout")) {
					preferences.removeKey("api_auth_token");
					finish();
				} else {
					// In token mode, if the current history entry already contains the requested
					// "url" parameter, the view steps back instead of loading again.
					if (forToken
							&& StringUtils.contains(
									ArrayUtils
											.toString(view
													.copyBackForwardList()
													.getCurrentItem()), params
											.get("url"))) {
						view.goBack();
					} else if (isAccountHost(url)) {
						view.loadUrl(url, BaseAPI.API_HEADERS);
					} else {
						view.loadUrl(url);
					}
				}
			}

			// The value is always true, so the WebView never loads a URL itself and every load
			// above goes through this client.
			return returnValue;
		}

		@Override
		public void onPageStarted(final WebView view, final String url,
				final Bitmap favicon) {
			progressDialog.show();
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			progressDialog.dismiss();
			// The credential cookie is set again after each finished page, through JavaScript in
			// the page.
			view.loadUrl("javascript:document.cookie=\"X-Request-Credential=ANDROID\";");
		}

		@Override
		public void onReceivedError(final WebView view, final int errorCode,
				final String description, final String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
