package unnamed;

import android.widget.SeekBar;

import me.cyvavan.vplayer.settings.VPreferenceFragment;

final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
	
	/**
	 * Create a seekbar progress listener
	 * 
	 * @param adapter
	 * 	the adapter over this fragment
	 * @param key
	 * 	the key in shared preference
	 */
	SeekBarProgressListener(SettingsExpandableAdapter adapter, String key) {
		this.adapter = adapter;
		this.key = key;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Writes on every change, including programmatic setProgress calls, since fromUser is
		// ignored. The raw progress int is what gets stored.
		VPreferenceFragment.getPreference(adapter.fragment)
				.put(key, progress);
	}
	
	private SettingsExpandableAdapter adapter;
	private String key;
	
}
