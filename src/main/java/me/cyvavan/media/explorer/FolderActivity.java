package me.cyvavan.media.explorer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import me.cyvavan.media.explorer.base.BaseFragment;
import me.cyvavan.vplayer.ui.BaseActivity;

/**
 * Shows the contents of one folder of a tab: the fragment named by EXTRA_FRAGMENT (FragmentMedia
 * or FragmentStream), with this intent's data and extras as its arguments and EXTRA_TITLE as the
 * title.
 */
public class FolderActivity extends BaseActivity {
	public static final String EXTRA_FRAGMENT = "fragment";

	private BaseFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
		if (savedInstanceState == null) {
			fragment = (BaseFragment) Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
					intentToFragmentArguments(getIntent()));
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		} else {
			fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if (!fragment.onBackPressed())
			super.onBackPressed();
	}
}
