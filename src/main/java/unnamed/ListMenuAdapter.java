/*
 * Adapts a list of menu items into rows, each showing the item's icon resource and its title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.cyvavan.media.explorer.ArrayAdapter;

import java.util.ArrayList;

import me.cyvavan.media.explorer.menu.ListMenuDialog.ListMenuItem;

public final class ListMenuAdapter extends ArrayAdapter {

	public ListMenuAdapter(Context context, ArrayList items) {
		super(context, items);
	}

	public final View getView(int pos, View view, ViewGroup parent) {
		// A recycled row is reused as it is; only a null row is inflated, without a parent.
		if (view==null) {
			view = mInflater.inflate(R.layout.list_menu_item, null);
		}
		// Items are cast to ListMenuItem, so the list must hold only that type.
		ListMenuItem item = (ListMenuItem) getItem(pos);
		((ImageView)view.findViewById(android.R.id.icon)).setImageResource(item.icon);
		((TextView)view.findViewById(android.R.id.title)).setText(item.title);
		return view;
	}

}
