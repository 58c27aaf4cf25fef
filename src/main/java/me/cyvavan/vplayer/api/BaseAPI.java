package me.cyvavan.vplayer.api;

import android.content.Context;

import com.yixia.zi.preference.APreference;

import java.util.HashMap;
import java.util.Map;

public class BaseAPI {
	/** Headers sent with every request to the API host, such as the signed-in user's X-Auth-Token. */
	public static Map<String, String> API_HEADERS = new HashMap<String, String>();

	/** The setting (an APreference key) that holds the API server's base URL, ending in a slash. */
	public static final String PREF_API_URL = "api_base_url";
	/** The API on the host the account page signs in on. */
	public static final String DEFAULT_API_URL = "https://vplayer.net/api/";

	protected final Context context;
	protected final String baseUrl;

	protected BaseAPI(Context context) {
		this.context = context;
		this.baseUrl = new APreference(context).getString(PREF_API_URL, DEFAULT_API_URL);
	}
}
