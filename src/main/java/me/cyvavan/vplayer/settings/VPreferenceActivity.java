/*
 * Hosts the settings screen as two panes: a category pane holding the preference fragment, and a
 * content pane. Tablets show both. On phones only one is visible at a time: switchCategory swaps
 * to the category pane, and Back swaps back to the content pane, restarting the activity if the
 * theme changed meanwhile.
 */
package me.cyvavan.vplayer.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.yixia.zi.utils.UIUtils;

import me.cyvavan.VPlayerApplication;
import me.cyvavan.vplayer.ui.BaseActivity;

public class VPreferenceActivity extends BaseActivity {

	private View categoryPane;
	private View contentPane;
	private VPreferenceFragment preferenceFragment;
	/** A flag indicating whether we are viewing a phone. */
    private boolean isPhoneLayout;

    protected View mPreferenceArrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_vp);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		categoryPane = findViewById(R.id.category_pane);
		contentPane = findViewById(R.id.settings_pane);
		mPreferenceArrow = findViewById(R.id.dpad_anchor);
		isPhoneLayout = !UIUtils.isTablet(this);
		if (isPhoneLayout) {
			categoryPane.setVisibility(View.GONE);
		}
		// The fragment sits in the category pane of the a_vp layout; switchCategory depends on it
		// being found here.
		preferenceFragment = (VPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.category_pane);
	}

	public void switchCategory(int index) {
		preferenceFragment.changePosition(index);
		if (isPhoneLayout) {
			contentPane.setVisibility(View.GONE);
			categoryPane.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem){
		boolean result = false;
	    switch (menuItem.getItemId()) {
		    case android.R.id.home:
		        onBackPressed();
		        result = true;
		        break;
		    default:
		        result = super.onOptionsItemSelected(menuItem);
		        break;
		  }
		  return result;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Only on phones with the category pane open does Back stay in this activity; otherwise
		// normal Back handling runs.
		if (isPhoneLayout && categoryPane.getVisibility() == View.VISIBLE) {
			contentPane.setVisibility(View.VISIBLE);
			categoryPane.setVisibility(View.GONE);
			setTitle(R.string.settings);
			
			// mTheme, inherited from BaseActivity, is compared with VPlayerApplication.THEME. When
			// they differ, the activity is rebuilt so the new theme applies: by recreate on
			// Honeycomb and later, or by finishing and restarting with the same intent before
			// that.
			if (mTheme != VPlayerApplication.THEME) {
				if (UIUtils.hasHoneycomb()) {
					recreate();
				} else {
					Intent intent = getIntent();
					finish();
					startActivity(intent);
				}
			}
		} else {
			super.onBackPressed();
		}
	}

}
