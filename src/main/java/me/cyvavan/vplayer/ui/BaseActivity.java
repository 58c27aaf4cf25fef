package me.cyvavan.vplayer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.cyvavan.VPlayerApplication;

public class BaseActivity extends AppCompatActivity {
	/** The theme this activity was created with, compared with VPlayerApplication.THEME. */
	protected int mTheme;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mTheme = VPlayerApplication.THEME;
		setTheme(mTheme);
		super.onCreate(savedInstanceState);
	}

	/** Turns fragment arguments into an intent: "_uri" becomes the data, the rest the extras. */
	public static Intent fragmentArgumentsToIntent(Bundle arguments) {
		Intent intent = new Intent();
		Uri data = arguments.getParcelable("_uri");
		if (data != null)
			intent.setData(data);
		intent.putExtras(arguments);
		intent.removeExtra("_uri");
		return intent;
	}

	/** The converse: an intent's extras as fragment arguments, its data under "_uri". */
	public static Bundle intentToFragmentArguments(Intent intent) {
		Bundle arguments = new Bundle();
		if (intent.getData() != null)
			arguments.putParcelable("_uri", intent.getData());
		if (intent.getExtras() != null)
			arguments.putAll(intent.getExtras());
		return arguments;
	}
}
