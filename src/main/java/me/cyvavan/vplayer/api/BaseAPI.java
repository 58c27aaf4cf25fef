package me.cyvavan.vplayer.api;

import java.util.HashMap;
import java.util.Map;

public class BaseAPI {
	/** Headers sent with every request to the API host, such as the signed-in user's X-Auth-Token. */
	public static Map<String, String> API_HEADERS = new HashMap<String, String>();
}
