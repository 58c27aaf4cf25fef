package me.cyvavan.vplayer.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session store: per-media playback data kept under the media's path (the path itself and
 * the path plus ".last").
 */
public class Session {
	private SharedPreferences preferences;

	public Session(Context context) {
		preferences = context.getSharedPreferences("sessions", Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public float getFloat(String key, float defValue) {
		return preferences.getFloat(key, defValue);
	}

	public void put(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public void put(String key, float value) {
		preferences.edit().putFloat(key, value).apply();
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}
}
