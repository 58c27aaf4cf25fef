package me.cyvavan;

import android.app.Application;

import com.yixia.zi.preference.APreference;

import me.cyvavan.exception.CrashUncaughtException;
import me.cyvavan.vplayer.R;
import me.cyvavan.vplayer.settings.VP;

public class VPlayerApplication extends Application {
	/** The theme every BaseActivity applies when it is created. */
	public static int THEME = R.style.Theme_VPlayer;

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(new CrashUncaughtException(this));
		setVPlayerTheme();
	}

	/** Picks the theme that the settings screen stored under VP.CHANGE_THEME ("0" light, "1" dark). */
	public void setVPlayerTheme() {
		String theme = new APreference(this).getString(VP.CHANGE_THEME, "0");
		THEME = "1".equals(theme) ? R.style.Theme_VPlayer_Dark : R.style.Theme_VPlayer;
	}
}
