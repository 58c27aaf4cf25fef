/*
 * Compares the installed version code with the latest one reported by the app API. It posts a
 * notification with a download URL when a newer version exists and automatic updates are on, and
 * stops the update service when done.
 */
package unnamed;

import android.text.format.DateUtils;
import android.util.Log;

import com.yixia.zi.preference.APreference;

import me.cyvavan.utils.AndroidContextUtils;

import me.cyvavan.vplayer.UpdateService;
import me.cyvavan.vplayer.VPlayerLicense;

public final class UpdateCheckTask implements Runnable {
    private UpdateService service;

    public UpdateCheckTask(UpdateService updateService) {
        this.service = updateService;
    }

    public final void run() {
        String downloadUrl;
        // Check at most once per day
        if (UpdateService.getPreferences(this.service).getLong("update_time", 0) + DateUtils.DAY_IN_MILLIS < System.currentTimeMillis()) {
            UpdateService.getAnalyticsApi(this.service).access();
            int versionCode = AndroidContextUtils.getVersionCode(this.service);
            int latestVersion = UpdateService.getAppApi(this.service).getLatestVersion("vplayer");
            Log.i("VPlayer[UpdateService]", "Current: " + versionCode + ", New: " + latestVersion);
            if (latestVersion > versionCode && new APreference(this.service).getBoolean("update_automatic", true)) {
                // Outside China, or for paid users, the standard download URL is used. Unpaid
                // users in China get the China-specific URL.
                if (!VPlayerLicense.isChina(this.service) || VPlayerLicense.isPaid(this.service)) {
                    downloadUrl = UpdateService.getAppApi(this.service).buildDownloadUrl(latestVersion);
                } else {
                    downloadUrl = UpdateService.getAppApi(this.service).buildChinaDownloadUrl(latestVersion);
                }
                UpdateService.showNotification(this.service, downloadUrl);
            }
            // The check time is saved whether or not a newer version was found, so a check that
            // finds nothing still waits a full day before the next one.
            UpdateService.getPreferences(this.service).edit().putLong("update_time", System.currentTimeMillis()).commit();
        }
        // The service is stopped in every case, including when the daily check was skipped.
        this.service.stopSelf();
    }
}
