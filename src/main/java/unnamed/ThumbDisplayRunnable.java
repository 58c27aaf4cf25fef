/*
 * Shows a loaded thumbnail in its image view. When there is no bitmap and the loader allows
 * placeholders, it shows the shared placeholder instead. It then hides the loader's progress view
 * if there is one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import me.cyvavan.media.explorer.loader.ThumbLoader;

public final class ThumbDisplayRunnable implements Runnable {
	
    private ThumbLoader loader;
    private Bitmap bitmap;
    private ImageView imageView;

	public ThumbDisplayRunnable(ThumbLoader loader, Bitmap bitmap, ImageView imageView) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.imageView = imageView;
	}

	public final void run() {
		if (bitmap!=null) {
			imageView.setImageBitmap(bitmap);
		} else if (ThumbLoader.isShowPlaceholder(loader)) {
			imageView.setImageBitmap(ThumbLoader.getPlaceholderBitmap());
		}
		if (ThumbLoader.getProgressView(loader)!=null) {
			ThumbLoader.getProgressView(loader).setVisibility(View.GONE);
		}
	}
}
