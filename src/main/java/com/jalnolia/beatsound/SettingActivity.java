/*
 * Edits the playback volume, a fraction kept in the PlayMode singleton, through a seek bar.
 * onCreate scales the stored value onto the bar and the label, and each later bar change writes
 * the new fraction straight back, with no save step. The menu is the main menu minus its settings
 * item, and its return item closes the screen.
 */
package com.jalnolia.beatsound;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

public class SettingActivity extends Activity {

	/**
	 * The volume is kept in the shared singleton, which the watch control reads on every play.
	 */
	PlayMode PM = PlayMode.getInstance();
	SeekBar volumeBar = null;
	TextView volumeText = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		// The shared menu resource has a settings item that this screen hides.
		menu.removeItem(R.id.action_settings);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch(item.getItemId()){
		case R.id.action_return:
			// メイン画面へ戻る
			finish();

			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub);

		volumeText = (TextView) findViewById(R.id.textview04_id);
		volumeBar = (SeekBar) findViewById(R.id.seekbar2);

		// 音量（0.0～1.0）をシークバー（0～100）で表す
		volumeBar.setProgress(Math.round(PM.getvolumeConfig() * volumeBar.getMax()));
		volumeText.setText(getString(R.string.volume_label, volumeBar.getProgress()));

		// The listener is attached after the initial setProgress, so showing the stored value does
		// not write a rounded fraction back into PlayMode.
		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Float division turns progress 30 of 100 into 0.3. This also runs on calls to
				// setProgress from code, since fromUser is not checked.
				PM.setvolumeConfig((float) progress / seekBar.getMax());
				volumeText.setText(getString(R.string.volume_label, progress));
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

	}

}
