/*
 * Lists the four settings categories and hands a click on one to the hosting VPreferenceActivity
 * through switchCategory. The layout and padding depend on whether the device is a tablet, and
 * compactLayout records that choice for readers of isCompactLayout. After a click, the clicked
 * index is recorded and the list is redrawn so the adapter can read the new selection through
 * getSelectedPosition.
 */
package me.cyvavan.vplayer.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yixia.zi.utils.UIUtils;

import unnamed.CategoryListAdapter;

public class VPreferenceFragmentCategory extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Index order matches the first dimension of the VPreferenceFragment tables, whose
     * changePosition reads its title from here.
     */
    public static final Integer[] CATEGORY_TITLE = new Integer[] { 2131296403, 2131296453, 2131296431, 2131296469 };
    // Category icon drawable resources
    private static final int[] categoryIcons = new int[] { 2130837787, 2130837784, 2130837786, 2130837785 };
    // Category description string resources
    private static final int[] categorySummaryIds = new int[] { 2131296404, 2131296454, 2131296432, 2131296470 };

    private ListView listView;
    private CategoryListAdapter adapter;
    /**
     * True on non-tablet devices. It picks the narrower layout and the extra side padding.
     */
    private boolean compactLayout;
    private VPreferenceActivity activity;
    private int selectedPosition = 0;

    public static boolean isCompactLayout(VPreferenceFragmentCategory fragment) {
        return fragment.compactLayout;
    }

    public static int[] getCategoryIcons() {
        return categoryIcons;
    }

    public static int getSelectedPosition(VPreferenceFragmentCategory fragment) {
        return fragment.selectedPosition;
    }

    public static int[] getCategorySummaryIds() {
        return categorySummaryIds;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast requires the host to be a VPreferenceActivity; any other host fails here with a
		// ClassCastException.
		activity = (VPreferenceActivity) getActivity();
		compactLayout = !UIUtils.isTablet(getActivity());
		View view = inflater.inflate(compactLayout ? 2130903087 : 2130903094, container, false);
		getActivity().setTitle(2131296338);
		if (compactLayout) {
			view.setPadding(25, 0, 25, 0);
		}
		listView = (ListView) view.findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		adapter = new CategoryListAdapter(VPreferenceFragmentCategory.this, getActivity(), CATEGORY_TITLE);
		listView.setAdapter(adapter);
		return view;
	}
	
	@SuppressWarnings("rawtypes")
    @Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Stored before the redraw so getSelectedPosition already returns the clicked row. If no
		// activity is held, the category switch is skipped but the list is still refreshed.
		selectedPosition = position;
		if (activity != null) {
			activity.switchCategory(position);
		}
		adapter.notifyDataSetChanged();
	}
	
}
