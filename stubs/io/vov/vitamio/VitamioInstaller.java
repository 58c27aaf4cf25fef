/*
 * Stand-in for the maker's media library (io.vov.vitamio): its native-library check, a device
 * matter here. The libraries count as initialised once VitamioConnection.initNativeLibs has run,
 * and that is remembered across runs.
 */
package io.vov.vitamio;

import android.content.Context;
import android.content.SharedPreferences;

public class VitamioInstaller {
	static final String PREFERENCES = "vitamio";
	static final String KEY_INITED = "native_libs_inited";

	static SharedPreferences preferences(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static boolean isNativeLibsInited(Context context) {
		return preferences(context).getBoolean(KEY_INITED, false);
	}
}
