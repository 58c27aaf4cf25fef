/*
 * Upper-cases any text shown through a view, using the locale of the given menu item view's
 * resources; the locale is read once, at construction. Focus changes are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.internal.view.menu.ActionMenuItemView;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
	
	private Locale locale;

	public AllCapsTransformation(ActionMenuItemView i) {
		locale = i.getContext().getResources().getConfiguration().locale;
	}

	public final CharSequence getTransformation(CharSequence source, View view) {
		// A null source stays null; any other text is upper-cased under that stored locale.
		return source!=null ? source.toString().toUpperCase(locale) : null;
	}

	public final void onFocusChanged(View view, CharSequence sourcetext, boolean focused, int direction,
			Rect previouslyFocusedRect) {}

}
