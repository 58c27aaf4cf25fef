/*
 * Robolectric tests for AccountActivity's WebView when the activity is opened with forToken. With
 * no token stored, it loads the sign-in page; with a token, it loads the account page and sends
 * the token as an X-Auth-Token header. The WebView client catches links whose query carries a
 * token or logout, writes or clears the api_auth_token preference, and finishes the activity.
 * Those catches and the header apply only to links on the account host over https.
 */
package me.cyvavan.vplayer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yixia.zi.preference.APreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
	private final Intent forToken = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)
			.putExtra("forToken", true);
	/**
	 * Reads the same preference store the activity writes, so the token can be checked without
	 * going through the activity.
	 */
	private final APreference preferences = new APreference(RuntimeEnvironment.getApplication());

	private static WebView webView(AccountActivity activity) {
		// Assumes the WebView is the first child of the content frame; the cast fails if the
		// activity's layout changes.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void signInStoresTheTokenAndLogoutRemovesIt() {
		AccountActivity signIn = Robolectric.buildActivity(AccountActivity.class, forToken).setup().get();
		ShadowWebView page = Shadows.shadowOf(webView(signIn));
		assertEquals("https://vplayer.net/account/signin", page.getLastLoadedUrl());
		// The X-Auth-Token query value, abc123, becomes the stored token.
		page.getWebViewClient().shouldOverrideUrlLoading(webView(signIn),
				"https://vplayer.net/account/signin?X-Auth-Token=abc123");
		assertTrue(signIn.isFinishing());
		assertEquals("abc123", preferences.getString("api_auth_token", null));

		// The same intent now finds abc123 stored, so it opens the account page instead of the
		// sign-in page.
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class, forToken).setup().get();
		page = Shadows.shadowOf(webView(account));
		assertEquals("https://vplayer.net/account/me", page.getLastLoadedUrl());
		assertEquals("abc123", page.getLastAdditionalHttpHeaders().get("X-Auth-Token"));
		// A logout query removes the stored token and finishes the activity.
		page.getWebViewClient().shouldOverrideUrlLoading(webView(account), "https://vplayer.net/account/me?logout");
		assertTrue(account.isFinishing());
		assertNull(preferences.getString("api_auth_token", null));
	}

	@Test
	public void onlyLinksToTheAccountHostCarryTheHeaders() {
		// The token is stored before the activity is built, so it starts on the account page.
		preferences.put("api_auth_token", "abc123");
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class, forToken).setup().get();
		ShadowWebView page = Shadows.shadowOf(webView(account));
		page.getWebViewClient().shouldOverrideUrlLoading(webView(account), "https://vplayer.net/account/edit");
		assertEquals("https://vplayer.net/account/edit", page.getLastLoadedUrl());
		assertEquals("abc123", page.getLastAdditionalHttpHeaders().get("X-Auth-Token"));
		// Same host but http: the link loads with no header map, which the null below shows.
		page.getWebViewClient().shouldOverrideUrlLoading(webView(account), "http://vplayer.net/help");
		assertEquals("http://vplayer.net/help", page.getLastLoadedUrl());
		assertNull(page.getLastAdditionalHttpHeaders());
		// a page on another host neither sets nor drops the token
		page.getWebViewClient().shouldOverrideUrlLoading(webView(account), "https://example.com/?X-Auth-Token=other");
		page.getWebViewClient().shouldOverrideUrlLoading(webView(account), "https://example.com/?logout");
		assertEquals("abc123", preferences.getString("api_auth_token", null));
		assertFalse(account.isFinishing());
	}
}
