/*
 * Shows backup and restore results as toasts, using the Context that each message carries in
 * msg.obj.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yixia.zi.utils.ToastHelper;

public final class BackupResultHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		// Code 0 means a backup file was written and its path is under "path". Code 1 means no
		// backup file was found. Code 2 means a restore finished. Any other code is ignored.
		switch (msg.what) {
		case 0:
			Bundle data = msg.getData();
			String filePath = data.getString("path");
			Context context = (Context) msg.obj;
			ToastHelper.showToast(context, Toast.LENGTH_LONG,
					context.getString(R.string.backup_to_file_success, filePath));
			break;
		case 1:
			ToastHelper.showToast((Context) msg.obj, R.string.backup_cannot_fin_file);
			break;
		case 2:
			ToastHelper.showToast((Context) msg.obj, R.string.restore_success);
			break;
		default:
			break;
		}
	}

}
