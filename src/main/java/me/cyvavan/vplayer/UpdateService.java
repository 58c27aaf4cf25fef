/*
 * Runs a background update check when the service is created. The constructor builds an
 * UpdateCheckTask around the service. onCreate fills in the preferences, the notification manager
 * and both API clients, and only then starts that task on a new thread, so the task can read those
 * fields through the static getters. showNotification posts a notification that opens a given
 * path. onBind returns null, so the service cannot be bound.
 */
package me.cyvavan.vplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import me.cyvavan.vplayer.api.AnalyticsAPI;
import me.cyvavan.vplayer.api.AppAPI;

import unnamed.UpdateCheckTask;

public class UpdateService extends Service {
  private Runnable updateTask;

  private SharedPreferences preferences;
  private NotificationManager notificationManager;

  private AnalyticsAPI analyticsApi;
  private AppAPI appApi;

  public UpdateService() {
    // Built in the constructor, before onCreate, so every field it reads through the getters is
    // still null here; it only runs once onCreate starts its thread.
    updateTask = new UpdateCheckTask(this);
  }
  
  public static SharedPreferences getPreferences(UpdateService service) {
    return service.preferences;
  }
  
  public static void showNotification(UpdateService service, String path) {
    Intent notificationIntent = new Intent();
    notificationIntent.setAction(Intent.ACTION_VIEW);
    notificationIntent.setData(Uri.parse(path));
    PendingIntent contentIntent =
        PendingIntent.getActivity(service, 0, notificationIntent, 0);
    NotificationCompat.Builder nfcompat =
        new NotificationCompat.Builder(service.getApplicationContext());
    Notification notification =
        nfcompat
            .setWhen(System.currentTimeMillis())
            .setContentTitle(service.getString(R.string.text_update_title))
            .setContentText(service.getString(R.string.text_update_ticker))
            .setContentIntent(contentIntent).setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_launcher).build();
    // The fixed id means a later update notification replaces one still showing rather than adding
    // another, and auto-cancel removes it once tapped.
    service.notificationManager.notify(432, notification);
  }

  public static AnalyticsAPI getAnalyticsApi(UpdateService service) {
    return service.analyticsApi;
  }
  public static AppAPI getAppApi(UpdateService service) {
    return service.appApi;
  }
  @Override
  public void onCreate() {
    super.onCreate();
    preferences = getSharedPreferences("update_service", MODE_PRIVATE);
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    analyticsApi = new AnalyticsAPI(this);
    appApi = new AppAPI(this);
    new Thread(updateTask).start();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
