package me.cyvavan.vplayer.api;

import android.content.Context;

import me.cyvavan.vplayer.api.helper.NetHelper;

/** Usage counting on the API server. */
public class AnalyticsAPI extends BaseAPI {
	public AnalyticsAPI(Context context) {
		super(context);
	}

	/** Tells the server that the app is in use; NetHelper sends the version and the request id. */
	public void access() {
		NetHelper.getStringResponse(context, baseUrl + "access", API_HEADERS);
	}
}
