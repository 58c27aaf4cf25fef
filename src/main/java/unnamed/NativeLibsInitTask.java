package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import io.vov.vitamio.VitamioConnection;

import me.cyvavan.vitamio.InitActivity;

public final class NativeLibsInitTask extends AsyncTask<Object, Object, Object> {

	final InitActivity activity;

	public NativeLibsInitTask(InitActivity a) {
		this.activity = a;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Context c = activity.getApplicationContext();
		Intent i = activity.getIntent();
		// 2131099648 is used when the intent has no EXTRA_FILE.
		int cpu = i.getIntExtra("EXTRA_FILE", 2131099648);
		// Setup runs in doInBackground; NativeLibsInitListener handles completion.
		VitamioConnection.initNativeLibs(c, cpu, new NativeLibsInitListener(this));
		
		return null;
	}

}
