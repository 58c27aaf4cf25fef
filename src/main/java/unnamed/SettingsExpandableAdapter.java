/*
 * Feeds the fragment's expandable settings list. Groups are the settings of the currently selected
 * category, read from parallel 2D arrays indexed [category][group] for titles, icons, summaries,
 * item types, values, keys and entry arrays. The item type decides the children: 2 gives one child
 * per entry of a choice list, 3 gives a single seek bar child, and any other type gives none. The
 * selected category is read on every call, so the content follows whatever category the fragment
 * has selected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import me.cyvavan.vplayer.settings.VPreferenceFragment;

public final class SettingsExpandableAdapter extends BaseExpandableListAdapter {

	public SettingsExpandableAdapter(VPreferenceFragment fragment) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(fragment.getActivity());
	}
	
	@Override
	public int getGroupCount() {
		// The title row's length is the group count, so every other parallel array for the
		// category must be at least that long.
		return VPreferenceFragment.getTitleIds()[VPreferenceFragment.getSelectedCategory(this.fragment)].length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		int type = VPreferenceFragment.getItemTypes()[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition];
		// For example, a type 2 setting whose entry array has 3 strings yields 3 children, and a
		// type 1 on/off setting yields 0.
		if (type == 2) { // choice list
			count = this.fragment.getResources()
					.getStringArray(VPreferenceFragment.getEntryArrayIds()[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]).length;
		} else if (type == 3) { // seek bar
			count = 1;
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// No backing objects or ids are exposed. The views are built from the fragment's arrays
		// alone, and hasStableIds stays false to match.
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View convert = convertView;

		if (convert == null) {
			convert = inflater.inflate(2130903097, null);
		}

		ImageView iconView = (ImageView) convert.findViewById(android.R.id.icon);
		TextView title = (TextView) convert.findViewById(android.R.id.title);
		TextView summary = (TextView) convert.findViewById(android.R.id.summary);
		CheckBox checkbox = (CheckBox) convert.findViewById(android.R.id.checkbox);
		ImageView corner = (ImageView) convert.findViewById(android.R.id.selectedIcon);
		
		iconView.setImageResource(VPreferenceFragment.getIconIds()
				[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]);
		title.setText(VPreferenceFragment.getTitleIds()
				[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]);
		summary.setText(VPreferenceFragment.getSummaryIds()
				[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]);
		
		// Both markers are hidden first and then shown per type, because a recycled row may carry
		// the previous setting's state.
		checkbox.setVisibility(View.GONE);
		corner.setVisibility(View.GONE);
		
		switch (VPreferenceFragment.getItemTypes()[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]) {
		case 2: // choice list
			corner.setVisibility(View.VISIBLE);
			break;
		case 1: // on/off
			checkbox.setVisibility(View.VISIBLE);
			// Only the exact string "true" checks the box, and any other stored value leaves it
			// unchecked.
			checkbox.setChecked("true".equals(VPreferenceFragment.getValues()
					[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]));
			break;
		case 3: // seek bar
			corner.setVisibility(View.VISIBLE);
			break;
		}
		
		// The corner image is set every time, even while it is hidden.
		corner.setImageResource(2130837635);
		return convert;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// sub menus
		View convert = convertView;
		int category;

		if (convert == null) {
			convert = inflater.inflate(2130903098, null);
		}
		
		TextView title = (TextView) convert.findViewById(android.R.id.title);
		CheckBox check = (CheckBox) convert.findViewById(android.R.id.checkbox);
		SeekBar seek = (SeekBar) convert.findViewById(R.id.subtitle_delay_bar);
		
		switch (VPreferenceFragment.getItemTypes()[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]) {
		case 2: // choice list
			// The labels and values arrays are parallel, so childPosition picks the same entry in
			// both.
			String[] keys = this.fragment.getResources()
					.getStringArray(VPreferenceFragment.getEntryArrayIds()
							[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]);
			String[] vals = this.fragment.getResources()
					.getStringArray(VPreferenceFragment.getEntryValueArrayIds()
							[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition]);
			
			title.setVisibility(View.VISIBLE);
			check.setVisibility(View.VISIBLE);
			// Visibilities are reset per type because a child view can be recycled between a
			// choice row and a seek bar row.
			seek.setVisibility(View.GONE);
			
			title.setText(keys[childPosition]);
			// The value is kept as the checkbox's tag, and the box is checked when it equals the
			// setting's current value.
			check.setTag(vals[childPosition]);
			check.setChecked(VPreferenceFragment.getValues()
					[VPreferenceFragment.getSelectedCategory(this.fragment)][groupPosition].equals(vals[childPosition]));
			break;
		case 3: // seek bar
			title.setVisibility(View.GONE);
			check.setVisibility(View.GONE);
			seek.setVisibility(View.VISIBLE);
			
			category = VPreferenceFragment.getSelectedCategory(this.fragment);
			String key = this.fragment.getString(VPreferenceFragment.getKeyIds()[category][groupPosition]);
			
			// A new listener is attached on each bind so it writes to this group's key. It is
			// attached before setProgress, so if setProgress changes the bar's value, the new
			// listener is told and stores it.
			seek.setOnSeekBarChangeListener(new SeekBarProgressListener(this, key));
			// The stored string under the key, or the default from getValues, is parsed and
			// truncated to int, so "2.7" gives 2 and unparsable text gives 0.
			seek.setProgress((int) parseFloatSafe(VPreferenceFragment.getPreference(this.fragment).getString(key, VPreferenceFragment.getValues()
					[category][groupPosition])));
			break;
		}
		
		
		return convert;
	}
	
	/**
	 * Returns 0 for null or malformed input, since the exceptions Float.parseFloat throws for both
	 * are caught.
	 */
	private static float parseFloatSafe(String target) {
		float res = 0;
		try {
			res = Float.parseFloat(target);
		} catch ( Exception e ) { }
		return res;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Read by SeekBarProgressListener to reach the fragment's preferences.
	 */
	final VPreferenceFragment fragment;
	private LayoutInflater inflater;

}
