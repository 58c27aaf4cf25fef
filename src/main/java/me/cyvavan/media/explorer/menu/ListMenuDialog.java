/*
 * Shows a themed dialog that lists actions through ListMenuAdapter. The constructor builds the
 * list once. Each show sets the title text and the window gravity before displaying. A tap closes
 * the dialog, then passes the tapped row on to the caller's listener.
 */
package me.cyvavan.media.explorer.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import me.cyvavan.vplayer.R;

import unnamed.ListMenuAdapter;

/**
 * A titled list of actions; a tap closes it and hands the position to the listener.
 */
public class ListMenuDialog extends Dialog implements AdapterView.OnItemClickListener {

	/** One action: an icon and a title, both resource ids. */
	public static class ListMenuItem {
		public int icon;
		public int title;

		public ListMenuItem(int icon, int title) {
			this.icon = icon;
			this.title = title;
		}
	}

	private TextView mTitle;
	private AdapterView.OnItemClickListener mListener;

	/**
	 * items goes straight to ListMenuAdapter, and listener must be non-null because onItemClick
	 * calls it without a check.
	 */
	public ListMenuDialog(Context context, ArrayList items, int theme, AdapterView.OnItemClickListener listener) {
		super(context, theme);
		mListener = listener;
		setContentView(R.layout.list_menu);
		mTitle = (TextView) findViewById(android.R.id.title);
		ListView list = (ListView) findViewById(android.R.id.list);
		list.setAdapter(new ListMenuAdapter(context, items));
		list.setOnItemClickListener(this);
	}

	public void show(int titleResId, int gravity) {
		show(getContext().getString(titleResId), gravity);
	}

	public void show(String title, int gravity) {
		mTitle.setText(title);
		getWindow().setGravity(gravity);
		show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Closes first, so the listener runs with this dialog already dismissed.
		dismiss();
		mListener.onItemClick(parent, view, position, id);
	}
}
