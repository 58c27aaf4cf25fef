/*
 * Keeps the remote service's player reference in step with its binding to the local playback
 * service: the reference is set on connect and cleared to null on disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import me.cyvavan.vplayer.RemoteVPlayerService;
import me.cyvavan.vplayer.VPlayerService;

public final class RemoteServiceConnection implements ServiceConnection {
    private RemoteVPlayerService service;

    public RemoteServiceConnection(RemoteVPlayerService remoteVPlayerService) {
        this.service = remoteVPlayerService;
    }

    public final void onServiceConnected(ComponentName className, IBinder binder) {
        // The cast assumes the bound service hands back its LocalBinder object directly, which
        // holds for a service in the same process.
        RemoteVPlayerService.setPlayer(this.service, ((VPlayerService.LocalBinder) binder).getService());
    }

    public final void onServiceDisconnected(ComponentName className) {
        RemoteVPlayerService.setPlayer(this.service, null);
    }
}
