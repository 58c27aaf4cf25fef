/*
 * Pauses the playback service when a call rings or is answered, and resumes it once the phone is
 * idle again. The service's ringing state records that a call caused the pause.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import me.cyvavan.vplayer.VPlayerService;

public final class CallStateListener extends PhoneStateListener {
    private VPlayerService service;

    public CallStateListener(VPlayerService vPlayerService) {
        this.service = vPlayerService;
    }

    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Resumes only when background playback is enabled and the stop came from a call,
                // so playback that was already stopped before the call stays stopped.
                if (VPlayerService.getPreference(this.service).getBoolean("vplayer_background_playback", false) && this.service.ringingState()) {
                    this.service.start();
                    return;
                }
                return;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (this.service.isPlaying()) {
                    this.service.stop();
                    // Marks the pause as caused by a call. Without it, the idle branch would not
                    // restart playback.
                    this.service.setState(VPlayerService.STATE_RINGING);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
