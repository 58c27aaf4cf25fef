/*
 * Forwards the media player's hardware-render failure callback to the service's registered player
 * listener. If no listener is registered, the failure is dropped.
 */
package unnamed;

import io.vov.vitamio.MediaPlayer.OnHWRenderFailedListener;

import me.cyvavan.vplayer.VPlayerService;

public final class HWRenderFailedListener implements OnHWRenderFailedListener {
    private VPlayerService service;

    public HWRenderFailedListener(VPlayerService vPlayerService) {
        this.service = vPlayerService;
    }

    public final void onFailed() {
        if (VPlayerService.getListener(this.service) != null) {
            VPlayerService.getListener(this.service).onHWRenderFailed();
        }
    }
}
