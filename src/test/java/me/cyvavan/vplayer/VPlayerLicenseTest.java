package me.cyvavan.vplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "me.cyvavan.vplayer")
public class VPlayerLicenseTest {
	@Test
	public void unpaidCheckPassesOnFirstRunAndFailsOnceAWeekHasGone() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(VPlayerLicense.checkValid(activity));
		ShadowSystemClock.advanceBy(Duration.ofDays(7).minusMinutes(1));
		assertTrue(VPlayerLicense.checkValid(activity));
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		assertFalse(VPlayerLicense.checkValid(activity));

		AlertDialog dialog = (AlertDialog) VPlayerLicense.createInvalidDialog(activity);
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent buy = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("market://details?id=me.cyvavan.vplayer.unlocker", buy.getDataString());
	}
}
