/*
 * Stand-in for the maker's media library (io.vov.vitamio): the one-time setup of its native
 * decoders, a device matter here. initNativeLibs records the libraries as initialised (see
 * VitamioInstaller) and reports the device's CPU.
 */
package io.vov.vitamio;

import android.content.Context;
import android.os.Build;

public class VitamioConnection {
	public interface OnNativeLibsInitedListener {
		void onNativeLibsInitCompleted(String cpu);
	}

	/** libsResId names the raw resource the libraries would come from; nothing is unpacked. */
	public static void initNativeLibs(Context context, int libsResId, OnNativeLibsInitedListener listener) {
		VitamioInstaller.preferences(context).edit().putBoolean(VitamioInstaller.KEY_INITED, true).commit();
		if (listener != null)
			listener.onNativeLibsInitCompleted(Build.CPU_ABI);
	}
}
