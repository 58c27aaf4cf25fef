package me.cyvavan.media.explorer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import me.cyvavan.vplayer.RemoteVPlayerService;

/**
 * Links FileExplorer to the remote player service through a Messenger, as PlayerServiceConnection
 * does for the launcher: MSG_REGISTER_CLIENT hands over the reply Messenger, MSG_GET_CURRENT asks
 * what is playing.
 */
final class ServiceConn implements ServiceConnection {
    private FileExplorer explorer;

    ServiceConn(FileExplorer explorer) {
        this.explorer = explorer;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        explorer.serviceMessenger = new Messenger(service);
        try {
            Message msg = Message.obtain(null, RemoteVPlayerService.MSG_REGISTER_CLIENT);
            msg.replyTo = explorer.replyMessenger;
            explorer.serviceMessenger.send(msg);
            explorer.serviceMessenger.send(Message.obtain(null, RemoteVPlayerService.MSG_GET_CURRENT));
            // From now on each onResume asks again.
            explorer.resumeReady = true;
        } catch (RemoteException e) {
            // do nothing
        }
        Log.i("VPlayer[Explorer]", "RemoteVPlayerService connected");
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        explorer.resumeReady = false;
        explorer.serviceMessenger = null;
        Log.i("VPlayer[Explorer]", "RemoteVPlayerService disconnected");
    }
}
