package unnamed;

import android.telephony.PhoneStateListener;

import me.cyvavan.vplayer.VPlayerService;

public final class CallStateListener extends PhoneStateListener {
    private VPlayerService service;

    public CallStateListener(VPlayerService vPlayerService) {
        this.service = vPlayerService;
    }

    public final void onCallStateChanged(int state, String incomingNumber) {
        // 0, 1 and 2 are the TelephonyManager call states idle, ringing and off-hook.
        switch (state) {
            case 0:
                // Resumes after a call only when background playback is enabled and ringingState()
                // is true.
                if (VPlayerService.getPreference(this.service).getBoolean("vplayer_background_playback", false) && this.service.ringingState()) {
                    this.service.start();
                    return;
                }
                return;
            case 1:
            case 2:
                // Acts only when playing, so a call never changes a paused player.
                if (this.service.isPlaying()) {
                    this.service.stop();
                    this.service.setState(3);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
