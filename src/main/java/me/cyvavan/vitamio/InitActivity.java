/*
 * Shows a non-cancellable startup screen with a bundled HTML page in a web view while a task built
 * from this activity runs. It then forwards the starting intent to the activity named by its
 * "package" and "className" extras. Static accessors hand the preferences and handler to helper
 * classes, and each helper method takes the activity as its argument. Two preference flags are
 * reset to false every time the activity is created.
 */
package me.cyvavan.vitamio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.yixia.zi.preference.APreference;

import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.GuideClickListener;
import unnamed.NativeLibsInitTask;
import unnamed.InitHandler;

public class InitActivity extends BaseActivity {

	public static final String EXTRA_FILE = "EXTRA_FILE";
	public static final String EXTRA_MSG = "EXTRA_MSG";
	public static final String FROM_ME = "fromVitamioInitActivity";

	private APreference preferences;
	private InitHandler initHandler;
	private WebView webView;
	private ProgressDialog progressDialog;

	public static APreference fetchPreferences(InitActivity it) {
		return it.preferences;
	}

	public static InitHandler getInitHandler(InitActivity it) {
		return it.initHandler;
	}

	/**
	 * Dismisses any earlier dialog first, so only one is ever shown; the message resource comes
	 * from EXTRA_MSG, or a fixed default.
	 */
	public static void showProgressDialog(InitActivity it) {
		if (it.progressDialog != null)
			it.progressDialog.dismiss();
		it.progressDialog = new ProgressDialog(it);
		it.progressDialog.setCancelable(false);
		it.progressDialog.setMessage(it.getString(it.getIntent().getIntExtra(
				EXTRA_MSG, 2131296272)));
		it.progressDialog.show();
	}

	public static void launchTargetActivity(InitActivity it) {
		if (it.progressDialog != null)
			it.progressDialog.dismiss();

		Intent intent = it.getIntent();
		Intent realIntent = new Intent();
		realIntent.setClassName(intent.getStringExtra("package"),
				intent.getStringExtra("className"));
		realIntent.setData(intent.getData());
		realIntent.putExtras(intent);
		// The copied extras and data go along unchanged; FROM_ME is added on top.
		realIntent.putExtra(FROM_ME, true);
		it.startActivity(realIntent);

		it.overridePendingTransition(2130968582, 2130968583);
		// Finishing removes this screen from the back stack after the target starts.
		it.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(2130903065);

		preferences = new APreference(this);
		// Reset on every onCreate, including recreation after a configuration change.
		preferences.put("init_guide_finished", false);
		preferences.put("init_decoder_finished", false);

		initHandler = new InitHandler(this);
		new NativeLibsInitTask(this).execute();

		webView = (WebView) findViewById(R.id.intro);
		webView.loadUrl("file:///android_asset/info/changelog.html");
		findViewById(R.id.btn_close).setOnClickListener(
				new GuideClickListener(this));
	}
}
