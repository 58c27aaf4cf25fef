/*
 * Shows the settings of one category as an expandable list, where each group row is one setting
 * and the entries of a single-choice setting are its children. All per-setting data lives in
 * parallel static tables indexed by category, then item. onActivityCreated loads the stored value
 * of every setting into the static values table, and onCreateView builds the list around a
 * SettingsExpandableAdapter that is handed this fragment. Group clicks toggle checkboxes or run
 * actions, child clicks store a chosen entry, and changePosition switches the category whose row
 * is shown. Both click paths write through saveValue, so values and preference must already be set
 * up by onActivityCreated.
 */
package me.cyvavan.vplayer.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.UIUtils;

import me.cyvavan.VPlayerApplication;

import unnamed.ExclusiveGroupExpandListener;
import unnamed.SettingsExpandableAdapter;

public class VPreferenceFragment extends Fragment implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    // Title string resources, one row per category
    private static final Integer[][] titleIds = new Integer[][] {
            new Integer[] { 2131296405, 2131296407, 2131296425, 2131296411, 2131296427, 2131296423, 2131296409, 2131296417, 2131296421, 2131296429, 2131296413, 2131296415, 2131296419 },
            new Integer[] { 2131296465, 2131296455, 2131296457, 2131296459, 2131296467, 2131296461, 2131296463 },
            new Integer[] { 2131296435, 2131296441, 2131296443, 2131296445, 2131296451, 2131296439, 2131296449, 2131296437, 2131296447 },
            new Integer[] { 2131296471, 2131296473, 2131296475, 2131296479, 2131296477 } };
    // Icon drawable resources, one row per category
    private static final int[][] iconIds = new int[][] {
            new int[] { 2130837878, 2130837877, 2130837636, 2130837669, 2130837772, 2130837808, 2130837819, 2130837788, 2130837638, 2130837637, 2130837730, 2130837694, 2130837634 },
            new int[] { 2130837865, 2130837807, 2130837744, 2130837697, 2130837825, 2130837683, 2130837682 },
            new int[] { 2130837825, 2130837772, 2130837863, 2130837864, 2130837841, 2130837725, 2130837824, 2130837724, 2130837823 },
            new int[] { 2130837789, 2130837869, 2130837740, 2130837870, 2130837868 } };
    // Summary string resources, one row per category
    private static final int[][] summaryIds = new int[][] {
            new int[] { 2131296406, 2131296408, 2131296426, 2131296412, 2131296428, 2131296424, 2131296410, 2131296418, 2131296422, 2131296430, 2131296414, 2131296416, 2131296420 },
            new int[] { 2131296466, 2131296456, 2131296458, 2131296460, 2131296468, 2131296462, 2131296464 },
            new int[] { 2131296436, 2131296442, 2131296444, 2131296446, 2131296452, 2131296440, 2131296450, 2131296438, 2131296448 },
            new int[] { 2131296472, 2131296474, 2131296476, 2131296593, 2131296478 } };
    // 0 = action, 1 = checkbox, 2 = single choice list, 3 = other
    private static final int[][] itemTypes = new int[][] {
            new int[] { 2, 2, 2, 2, 2, 2, 3, 1, 1, 1, 1, 1, 1 },
            new int[] { 2, 2, 1, 1, 0, 0, 0 },
            new int[] { 1, 2, 2, 2, 3, 3, 3, 0, 0 },
            new int[] { 0, 0, 0, 0, 1 } };
    // Choice entry array resources for single choice items
    private static final int[][] entryArrayIds = new int[][] {
            new int[] { 2131623937, 2131623939, 2131623941, 2131623943, 2131623954, 2131623945, 0, 0, 0, 0, 0, 0 },
            new int[] { 2131623948, 2131623947, 0, 0, 0, 0, 0 },
            new int[] { 0, 2131623954, 2131623952, 2131623950, 0, 0, 0, 0, 0 } };
    // Choice value array resources for single choice items
    private static final int[][] entryValueArrayIds = new int[][] {
            new int[] { 2131623938, 2131623940, 2131623942, 2131623944, 2131623955, 2131623946, 0, 0, 0, 0, 0, 0 },
            new int[] { 2131623949, 2131623947, 0, 0, 0, 0, 0 },
            new int[] { 0, 2131623955, 2131623953, 2131623951, 0, 0, 0, 0, 0 } };
    // Preference key string resources, one row per category
    private static final int[][] keyIds = new int[][] {
            new int[] { 2131296555, 2131296556, 2131296565, 2131296558, 2131296566, 2131296564, 2131296557, 2131296562, 2131296563, 2131296567, 2131296559, 2131296560, 2131296561 },
            new int[] { 2131296585, 2131296580, 2131296581, 2131296582, 2131296586, 2131296583, 2131296584 },
            new int[] { 2131296570, 2131296573, 2131296574, 2131296575, 2131296578, 2131296572, 2131296577, 2131296571, 2131296576 },
            new int[] { 2131296588, 2131296589, 2131296590, 2131296592, 2131296591 } };
    /**
     * Fallback strings used when a key has no stored value, laid out like keyIds. Checkbox
     * settings store "true" or "false" as text, so category 0 item 7 starts unchecked.
     */
    private static final String[][] defaultValues = new String[][] {
            new String[] { "-16", "1", "0", "524288", "auto", "0", "10", "false", "false", "false", "false", "false", "false" },
            new String[] { "0", Environment.getExternalStorageDirectory().getAbsolutePath(), "true", "false", "", "", "" },
            new String[] { "true", "auto", "0", "1", "10", "18", "2", "", "" },
            new String[] { "", "", "", "", "true" } };
    /**
     * Static, so it is shared by every instance and outlives the fragment. It is rebuilt from
     * storage in onActivityCreated and kept in step with storage by saveValue.
     */
    private static String[][] values;

    private APreference preference;
    private ExpandableListView listView;
    private SettingsExpandableAdapter adapter;
    /**
     * First index into every table, so it must stay within 0 to 3 for the four category rows.
     */
    private int selectedCategory = 0;

    /**
     * Created with this fragment and installed as the list's expand listener in onCreateView.
     */
    private ExpandableListView.OnGroupExpandListener groupExpandListener = new ExclusiveGroupExpandListener(this);
    
    /**
     * These static accessors give code outside this class read access to private fields and
     * tables. The returned arrays are the live tables, not copies.
     */
    public static SettingsExpandableAdapter getAdapter(VPreferenceFragment fragment) {
        return fragment.adapter;
    }

    public static Integer[][] getTitleIds() {
        return titleIds;
    }

    public static ExpandableListView getListView(VPreferenceFragment fragment) {
        return fragment.listView;
    }

    public static int[][] getItemTypes() {
        return itemTypes;
    }

    public static int getSelectedCategory(VPreferenceFragment fragment) {
        return fragment.selectedCategory;
    }

    public static int[][] getEntryArrayIds() {
        return entryArrayIds;
    }

    public static APreference getPreference(VPreferenceFragment fragment) {
        return fragment.preference;
    }

    public static int[][] getIconIds() {
        return iconIds;
    }

    public static int[][] getSummaryIds() {
        return summaryIds;
    }

    public static String[][] getValues() {
        return values;
    }

    public static int[][] getEntryValueArrayIds() {
        return entryValueArrayIds;
    }

    public static int[][] getKeyIds() {
        return keyIds;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The store must exist before any click, because saveValue writes through it.
        preference = new APreference(getActivity());
        if (preference != null) {
            values = new String[5][];
            int i = 0;
            // Walks keyIds row by row and reads each key with the default at the same position.
            // For example, if category 1 item 1 was never saved, it starts as the external storage
            // path.
            for (int[] idArray : keyIds) {
                int j = 0;
                String[] valueArray = new String[idArray.length];
                for (int id : idArray) {
                    valueArray[j] = preference.getString(getString(id), defaultValues[i][j]);
                    j++;
                }
                values[i] = valueArray;
                i++;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ExpandableListView is looked up by the android.R.id.list id.
        View view = inflater.inflate(2130903096, container, false);
        listView = (ExpandableListView) view.findViewById(android.R.id.list);
        // On phones the list gets a two-pixel side padding, while tablets keep the padding from
        // the layout.
        if (!UIUtils.isTablet(getActivity())) {
            listView.setPadding(2, 0, 2, 0);
        }
        // The adapter receives the fragment itself rather than data, so it can read the current
        // category and tables through the static accessors.
        adapter = new SettingsExpandableAdapter(VPreferenceFragment.this);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(this);
        listView.setOnChildClickListener(this);
        listView.setOnGroupExpandListener(groupExpandListener);
        return view;
    }

    /**
     * Updates the in-memory copy first so a redraw shows the new value, then persists it under the
     * key string resolved from the resource id.
     */
    private void saveValue(int category, int item, String text) {
        values[category][item] = text;
        preference.put(getString(keyIds[category][item]), text);
    }
    
    /**
     * Changing the category only swaps which table row the adapter reads, so notifyDataSetChanged
     * is enough to rebuild the groups. The title comes from the matching entry of
     * VPreferenceFragmentCategory.CATEGORY_TITLE.
     */
    public void changePosition(int category) {
        selectedCategory = category;
        adapter.notifyDataSetChanged();
        getActivity().setTitle(VPreferenceFragmentCategory.CATEGORY_TITLE[selectedCategory]);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Types 2 and 3 do nothing here. Returning false in every case leaves the list's default
        // group handling, such as expanding, in place.
        switch (itemTypes[selectedCategory][groupPosition]) {
        case 0: {
            int keyId = keyIds[selectedCategory][groupPosition];
            // Actions are chosen by key resource. Keys with no case, such as the type-0 rows
            // without one, do nothing.
            switch (keyId) {
            case 2131296571:
                // The two color settings differ only in their fallback color: white here, and
                // opaque gray 0xff777777 for the other.
                PreferenceHelper.showColorPicker(getActivity(), preference, getString(keyId), Color.WHITE);
                break;
            case 2131296576:
                PreferenceHelper.showColorPicker(getActivity(), preference, getString(keyId), 0xff777777);
                break;
            case 2131296583:
                PreferenceHelper.clearHistory(getActivity(), preference);
                break;
            case 2131296584:
                PreferenceHelper.clearCache(getActivity());
                break;
            case 2131296586:
                PreferenceHelper.showHiddenFolder(getActivity());
                break;
            case 2131296588:
                PreferenceHelper.showAbout(getActivity());
                break;
            case 2131296589:
                PreferenceHelper.showManual(getActivity());
                break;
            case 2131296590:
                PreferenceHelper.showLegal(getActivity());
                break;
            }
            break;
        }
        case 1:
            CheckBox checkBox = (CheckBox) view.findViewById(android.R.id.checkbox);
            // The row's checkbox still shows the state from before the click, so the stored value
            // is its inverse. For example, a checked box stores "false".
            saveValue(selectedCategory, groupPosition, checkBox.isChecked() ? "false" : "true");
            break;
        }
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // Only single-choice items react; children of other types are ignored.
        switch (itemTypes[selectedCategory][groupPosition]) {
        case 2: {
            View checkView = view.findViewById(android.R.id.checkbox);
            // The tapped entry's checkbox carries that entry's value as its tag, and this tag
            // becomes the stored text. The redraw that follows moves the check mark.
            saveValue(selectedCategory, groupPosition, checkView.getTag().toString());
            adapter.notifyDataSetChanged();
            // Theme preference changed: apply it right away
            if (keyIds[selectedCategory][groupPosition] == 2131296585) {
                ((VPlayerApplication)getActivity().getApplication()).setVPlayerTheme();
            }
            // Leaving the switch here still returns false, so the list's default child handling
            // runs as well.
            break;
        }
        }
        return false;
    }

}
