/*
 * Links the explorer container to the remote player service through Messengers. On connect it
 * stores a Messenger for the service binder, registers the container's reply Messenger as a
 * client, marks the service bound and asks for the current item. On disconnect it clears the bound
 * flag and the Messenger.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import me.cyvavan.media.explorer.FileExplorerContainer;
import me.cyvavan.vplayer.RemoteVPlayerService;

public final class PlayerServiceConnection implements ServiceConnection {
    private FileExplorerContainer container;

    public PlayerServiceConnection(FileExplorerContainer container) {
        this.container = container;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        FileExplorerContainer.setServiceMessenger(container, new Messenger(service));
        try {
            Message msg = Message.obtain(null, RemoteVPlayerService.MSG_REGISTER_CLIENT);
            // replyTo tells the service where to send its answers, including the answer to the
            // request sent below.
            msg.replyTo = FileExplorerContainer.getReplyMessenger(container);
            FileExplorerContainer.getServiceMessenger(container).send(msg);
            // Set only after registration has been sent. If that send throws, the flag stays as it
            // was and the request for the current item is skipped.
            FileExplorerContainer.setServiceBound(container, true);
            FileExplorerContainer.getServiceMessenger(container).send(
                    Message.obtain(null, RemoteVPlayerService.MSG_GET_CURRENT));
        } catch (RemoteException ex) {
            // do nothing
        }
        Log.i("VPlayer[Explorer]", "RemoteVPlayerService connected");
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        FileExplorerContainer.setServiceBound(container, false);
        FileExplorerContainer.setServiceMessenger(container, null);
        Log.i("VPlayer[Explorer]", "RemoteVPlayerService disconnected");
    }
}
