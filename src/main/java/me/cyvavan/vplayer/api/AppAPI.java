package me.cyvavan.vplayer.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yixia.zi.utils.Log;

import java.util.ArrayList;
import java.util.List;

import me.cyvavan.vplayer.api.helper.NetHelper;
import me.cyvavan.vplayer.api.model.App;
import unnamed.GsonTypeCapture;

/** The app catalogue and release server: plugins, latest versions and download addresses. */
public class AppAPI extends BaseAPI {
	public AppAPI(Context context) {
		super(context);
	}

	/** The plugin catalogue, a JSON array of apps; empty when it can't be had. */
	public List<App> getApps() {
		List<App> apps = null;
		try {
			apps = new Gson().fromJson(NetHelper.getStringResponse(context, baseUrl + "apps", API_HEADERS),
					new GsonTypeCapture().getType());
		} catch (JsonParseException e) {
			Log.e("getApps", e);
		}
		return apps == null ? new ArrayList<App>() : apps;
	}

	/** The latest version code of the app so named; 0 when unknown. */
	public int getLatestVersion(String app) {
		return NetHelper.getIntResponse(context, baseUrl + "apps/" + app + "/version");
	}

	public String buildDownloadUrl(int version) {
		return baseUrl + "apps/vplayer/" + version + "/download";
	}

	/** The same package from the mirror in China. */
	public String buildChinaDownloadUrl(int version) {
		return buildDownloadUrl(version) + "?mirror=china";
	}
}
