/*
 * Starts native library initialization in doInBackground, using the resource id from the launching
 * intent's EXTRA_FILE extra or a fixed default. Completion goes to a listener that reads the
 * activity field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import io.vov.vitamio.VitamioConnection;

import me.cyvavan.vitamio.InitActivity;

public final class NativeLibsInitTask extends AsyncTask<Object, Object, Object> {

	final InitActivity activity;

	public NativeLibsInitTask(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Context context = activity.getApplicationContext();
		Intent intent = activity.getIntent();
		int libsResId = intent.getIntExtra("EXTRA_FILE", 2131099648);
		VitamioConnection.initNativeLibs(context, libsResId, new NativeLibsInitListener(this));
		
		return null;
	}

}
