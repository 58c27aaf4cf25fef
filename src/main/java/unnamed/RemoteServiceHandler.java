/*
 * Handles messages sent to the remote service through a Messenger. Clients register and unregister
 * their reply Messengers, ask for the current URI, which is then sent to every registered client,
 * or ask the process to stop. The client list and player reference live on the service, and the
 * player is set by RemoteServiceConnection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;

import me.cyvavan.vplayer.RemoteVPlayerService;

@SuppressLint("HandlerLeak")
public final class RemoteServiceHandler extends Handler {
    private RemoteVPlayerService service;

    public RemoteServiceHandler(RemoteVPlayerService remoteVPlayerService) {
        this.service = remoteVPlayerService;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case RemoteVPlayerService.MSG_REGISTER_CLIENT:
                RemoteVPlayerService.getClients(this.service).add(msg.replyTo);
                return;
            case RemoteVPlayerService.MSG_UNREGISTER_CLIENT:
                RemoteVPlayerService.getClients(this.service).remove(msg.replyTo);
                return;
            case RemoteVPlayerService.MSG_GET_CURRENT:
                // With no player connected, the request is ignored and no client gets a reply.
                if (RemoteVPlayerService.getPlayer(this.service) != null) {
                    // Send the current URI to every client, dropping the ones that are gone
                    for (int i = RemoteVPlayerService.getClients(this.service).size() - 1; i >= 0; i--) {
                        try {
                            Messenger messenger = (Messenger) RemoteVPlayerService.getClients(this.service).get(i);
                            // A new Message is obtained for each client because a Message that has
                            // been sent cannot be sent again.
                            Message reply = Message.obtain(null, RemoteVPlayerService.MSG_GET_CURRENT);
                            reply.obj = RemoteVPlayerService.getPlayer(this.service).getUri();
                            messenger.send(reply);
                        } catch (RemoteException e) {
                            // Walking the list from the end keeps the remaining indices valid when
                            // a client whose send failed is removed mid-loop.
                            RemoteVPlayerService.getClients(this.service).remove(i);
                        }
                    }
                    return;
                }
                return;
            case RemoteVPlayerService.MSG_KILL_PROCESS:
                // Stops the service before killing the current process, so no further messages are
                // handled after this one.
                RemoteVPlayerService.getPlayer(this.service).stopSelf();
                Process.killProcess(Process.myPid());
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
