/*
 * Checks that ThumbLoader shows its placeholder bitmap when the thumbnail for id 42 cannot be
 * drawn.
 */
package me.cyvavan.media.explorer.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbLoaderTest {
	@Test
	public void thumbnailThatCantBeDrawnShowsThePlaceholder() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView image = new ImageView(activity);
		new ThumbLoader(activity, null, true).displayImage(42, activity, image);
		// Cleared so that only the loaded result, shown on the main thread, can set it again.
		image.setImageDrawable(null);
		// Polls up to 250 times, 20 ms apart, running the main looper so the loader's result can
		// be set.
		for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The shown drawable must hold the bitmap getPlaceholderBitmap returns.
		assertEquals(ThumbLoader.getPlaceholderBitmap(), ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
