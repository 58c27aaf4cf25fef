package me.cyvavan.media.explorer.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbLoaderTest {
	@Test
	public void thumbnailThatCantBeDrawnLeavesThePlaceholderAndHidesProgress() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView image = new ImageView(activity);
		View progress = new View(activity);
		progress.setVisibility(View.INVISIBLE);
		new ThumbLoader(activity, progress, true).displayImage(42, activity, image);
		for (int i = 0; i < 250 && progress.getVisibility() != View.GONE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(ThumbLoader.getPlaceholderBitmap(), ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
