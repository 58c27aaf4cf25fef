/*
 * Shows in a web view the page whose address arrives as the launching intent's data, with the
 * action bar's Up button acting as Back.
 */
package me.cyvavan.vplayer.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import me.cyvavan.vplayer.ui.BaseActivity;

public class VInfoActivity extends BaseActivity {
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_vinfo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(R.string.download_from_vplayer);
		webView = (WebView) findViewById(R.id.vplayer_info);
		webView.loadUrl(getIntent().getDataString());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem){
		boolean result = false;
	    switch (menuItem.getItemId()) {
	    // Up is handled as Back so it leaves this screen the same way; other items go to the base
	    // activity.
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
}
