/*
 * Stand-in for the maker's utility library (com.yixia.zi): the device's identifiers as one text,
 * the Android id and the SIM's country and operator, joined by "|"; a part that is not known is
 * left empty.
 */
package com.yixia.zi.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class Device {
	public static String getIdentifiers(Context context) {
		String simCountry = null, simOperator = null;
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (manager != null) {
			simCountry = manager.getSimCountryIso();
			simOperator = manager.getSimOperator();
		}
		return nonNull(androidId) + "|" + nonNull(simCountry) + "|" + nonNull(simOperator);
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
