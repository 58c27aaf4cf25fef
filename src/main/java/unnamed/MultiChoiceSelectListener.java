/*
 * Mirrors a multi-choice dialog into a shared list. Checking an item adds items[which], and
 * unchecking removes it. The contains checks keep each string in the list at most once.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class MultiChoiceSelectListener implements DialogInterface.OnMultiChoiceClickListener {

	public MultiChoiceSelectListener(String[] items, ArrayList selected) {
		this.items = items;
		this.selected = selected;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		String path = items[which];

		if (isChecked) {
			if (!selected.contains(path)) {
				selected.add(path);
			}
		} else {
			if (selected.contains(path))
				selected.remove(path);
		}
	
	}
	
	private String[] items;
	private ArrayList selected;
}
