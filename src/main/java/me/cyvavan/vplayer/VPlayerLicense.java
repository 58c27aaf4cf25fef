/*
 * Decides whether the app counts as licensed and builds the dialogs shown around that decision.
 * checkValid records a start time on first use. For a device that isPaid and isChina both reject,
 * it returns false once each full week has passed. isPaid looks for one of two companion packages
 * and compares its signature with the app package. isChina tests the locale, the network country
 * and the device identifiers. Both dialog builders wrap a string resource in a scrolling text view
 * with clickable links.
 */
package me.cyvavan.vplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.Device;

import java.util.Locale;

import unnamed.BuyClickListener;
import unnamed.CancelClickListener;

public class VPlayerLicense {
  private static String TAG = "VPlayer";
  private static final String VPLAYER_PACKAGE = "me.cyvavan.vplayer.t";
  private static final String UNLOCKER_PACKAGE = "me.cyvavan.vplayer.unlocker";
  private static final String DONATION_PACKAGE = "me.cyvavan.donation.vplayer";

  public static final int DIALOG_INVALID = 0x304;
  /**
   * Preference key for the time in milliseconds when the weekly check last restarted; it is read
   * with -1 as the not-yet-stored default.
   */
  public static final String AP_LAST_CHECK = "license_first_date";

  public static Dialog createInvalidDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(R.string.title_error);
    // Not cancelable, so back and outside taps do nothing; only the buy or cancel button closes
    // it.
    builder.setCancelable(false);
    builder.setView(buildMessage(activity, R.string.text_error));
    builder.setPositiveButton(R.string.btn_buy, new BuyClickListener(activity));
    builder.setNegativeButton(R.string.btn_cancel, new CancelClickListener());
    return builder.create();
  }

  public static Dialog createNewFeatureDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(R.string.new_feature_title);
    builder.setView(buildMessage(activity, R.string.new_feature_text));
    builder.setPositiveButton(R.string.dialog_button_ok, null);
    return builder.create();
  }
  
  public static boolean checkValid(Activity activity) {
    final APreference preference = new APreference(activity);
    // A negative value means the key was never stored, so the first call starts the clock at the
    // current time.
    if (preference.getLong(AP_LAST_CHECK, -1) < 0) {
      preference.put(AP_LAST_CHECK, System.currentTimeMillis());
    }

    if (!isPaid(activity) && !isChina(activity)) {
      long last = preference.getLong(AP_LAST_CHECK, System.currentTimeMillis());
      // Seven days in milliseconds is 604,800,000, which still fits in an int.
      final int WEEK = 7 * 24 * 60 * 60 * 1000;
      // Example: with stored time T, a call at T plus 6 days returns true. A call at T plus 7 days
      // or later returns false and restarts the clock, so the next false comes a week after that.
      if (last + WEEK <= System.currentTimeMillis()) {
        preference.put(AP_LAST_CHECK, System.currentTimeMillis());
        return false;
      }
    }
    return true;
  }
  
  public static boolean isPaid(Context context) {
    PackageManager manager = context.getPackageManager();
    try {
      manager.getApplicationInfo(UNLOCKER_PACKAGE, 0);
      Log.i(TAG, "VPLAYER PRO VERSION");
      // Reached only when the unlocker is installed; a signature mismatch returns false here
      // without trying the donation package.
      return (PackageManager.SIGNATURE_MATCH == manager.checkSignatures(VPLAYER_PACKAGE, UNLOCKER_PACKAGE));
    } catch (PackageManager.NameNotFoundException e) {
      try {
        manager.getApplicationInfo(DONATION_PACKAGE, 0);
        Log.i(TAG, "VPLYAER DONATION VERSION");
        return (PackageManager.SIGNATURE_MATCH == manager.checkSignatures(VPLAYER_PACKAGE, DONATION_PACKAGE));
      } catch (PackageManager.NameNotFoundException e1) {
      }
    }
    // Neither companion package is installed.
    return false;
  }
  
  public static boolean isChina(Context context) {
    try {
      {
        Locale locale = Locale.getDefault();
        if (locale != null) {
          String country = locale.getCountry();
          Log.i("VNFO", country);
          // Lower-cased substring test, so any country string containing either letter pair counts
          // as a match.
          if (country != null && (country.toLowerCase(Locale.US).contains("cn") || country.toLowerCase(Locale.US).contains("zh"))) {
            return true;
          }
        }
      }
      {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
          String country = manager.getNetworkCountryIso();
          Log.i("VNFO", country);
          if (country != null && (country.toLowerCase(Locale.US).contains("cn") || country.toLowerCase(Locale.US).contains("zh"))) {
            return true;
          }
        }
      }
      {
        String guid = Device.getIdentifiers(context);
        if (guid != null && (guid.toLowerCase(Locale.US).contains("cn") || guid.toLowerCase(Locale.US).contains("zh"))) {
          return true;
        }
      }
    } catch (Exception e) {
      Log.e("VNFO", "E", e);
      return true;
    }
    Log.i("VNFO", "OH NO");
    return false;
  }

  public static void buy(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(activity.getString(R.string.link_market) + UNLOCKER_PACKAGE));
    activity.startActivity(intent);
  }
  
  private static  ScrollView buildMessage(Activity context, int resId) {
    ScrollView scrollView = new ScrollView(context);
    TextView text = new TextView(context);
    text.setMovementMethod(LinkMovementMethod.getInstance());
    // The LinkMovementMethod set above makes links in the resource text clickable; they are drawn
    // green.
    text.setText(resId);
    text.setLinkTextColor(Color.GREEN);
    text.setPadding(15, 10, 15, 10);
    text.setTextSize(16f);
    scrollView.addView(text);
    return scrollView;
  }
}
