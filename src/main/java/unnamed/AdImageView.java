/*
 * A white linear layout holding one image view built from the image that
 * CatalogActivity.c(...).l() returns for the given activity; when that is null the layout stays
 * empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.internal.view.SupportMenuInflater$MenuState;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flurry.android.AdImage;
import com.flurry.android.CatalogActivity;

final class AdImageView extends LinearLayout {
    public AdImageView(CatalogActivity catalogActivity, Context context) {
        super(context);
        setBackgroundColor(-1);
        AdImage image = CatalogActivity.c(catalogActivity).l();
        if (image != null) {
            ImageView imageView = new ImageView(context);
            imageView.setId(10000);
            // When e is null the image view is still added, just without a bitmap.
            if (image.e != null) {
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(image.e, 0, image.e.length));
            }
            SupportMenuInflater$MenuState.a(context, imageView, SupportMenuInflater$MenuState.a(context, image.b), SupportMenuInflater$MenuState.a(context, image.c));
            LayoutParams layoutParams = new LayoutParams(-2, -2);
            // Wrap-content size with a negative bottom margin of 3 pixels; gravity 3 is left
            // alignment.
            layoutParams.setMargins(0, 0, 0, -3);
            setGravity(3);
            addView(imageView, layoutParams);
        }
    }
}
