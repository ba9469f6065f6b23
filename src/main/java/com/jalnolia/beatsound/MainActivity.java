/*
 * Shows a three-column grid of nine sound icons and records the chosen one in the shared PlayMode
 * singleton. onCreate builds GridItem entries from three parallel arrays and hands them to
 * GridAdapter, which draws only each item's image. A click resets the previously highlighted cell,
 * swaps in the highlighted image for the clicked cell, and writes a sound mode string, the cell
 * index and a change flag to PlayMode. It then sets a new adapter so the grid redraws. The options
 * menu opens SettingActivity.
 */
package com.jalnolia.beatsound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class MainActivity extends Activity {

	/**
	 * PM is the process-wide PlayMode instance, so a selection written here outlives this activity
	 * and is seen by any code that calls PlayMode.getInstance().
	 */
	PlayMode PM = PlayMode.getInstance();
	/**
	 * Filled in onCreate with one GridItem per icon; the click listener replaces entries in place,
	 * and each new GridAdapter is built over this same array.
	 */
	GridItem[] data = null;
	GridView gridView = null;

	// アイコンをセットする（追加した画像リソースのintを追加してください）
	static final int[] sImages = { 
		R.raw.shadow_b,
		R.raw.shadow_e,
		R.raw.shadow_a,
		R.raw.shadow_t,
		R.raw.shadow_s,
		R.raw.shadow_o,
		R.raw.shadow_u,
		R.raw.shadow_n,
		R.raw.shadow_d
	};
	
	// 選択中のアイコン画像
	static final int[] cImages = { 
		R.raw.title_b,
		R.raw.title_e,
		R.raw.title_a,
		R.raw.title_t,
		R.raw.title_s,
		R.raw.title_o,
		R.raw.title_u,
		R.raw.title_n,
		R.raw.title_d
	};
	
	// アイコンのキャプションをセットする（アイコン順にタイトルをセットしてください）
	static final String[] sTitles = { 
		"ドラムシンプル１",
		"ドラムシンプル２",
		"ドラムシンプル３",
		"ドラムコンポ１",
		"ドラムコンポ２",
		"ドラムコンポ３",
		"シンバル",
		"中華銅鼓",		
		"トライアングル"
	};
	
	private static final int MENU_ID_A = 0;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		// The shared main menu is inflated and its return item removed, so that item does not
		// appear on this screen.
		menu.removeItem(R.id.action_return);
		
		return true;
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		// Only the settings item is handled here; any other id goes to the superclass, and its
		// result is returned.
		switch(item.getItemId()){
		case R.id.action_settings:
			// SettingActivity is started on top of this activity, which is not finished and stays
			// on the back stack.
			Intent intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
	
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
		
	}

	
	/********************************
	 *  グリッドビューでの数管理     *
	 ********************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Dataをセット
		data = new GridItem[sImages.length];
		setContentView(R.layout.activity_main);
		
		// アイコン設定処理（アイコン数分繰り返し）
		for (int i = 0; i < sImages.length; i++) {
			// The loop runs to sImages.length and reads sTitles and, on click, cImages at the same
			// index, so all three arrays must keep the same length and order. An icon added to
			// only one array throws ArrayIndexOutOfBoundsException or mislabels cells. Every cell
			// starts with its unselected image, even if PlayMode still holds an index from an
			// earlier selection.
			data[i] = new GridItem(sTitles[i], sImages[i]); 
			
		}
		// カスタマイズしたGridAdapterのインスタンスを作成
		gridView = (GridView) findViewById(R.id.grid_view);

		// GridAdapter inflates grid_item for each cell, and three columns lay the nine items out
		// as a 3×3 grid.
		gridView.setAdapter(new GridAdapter(this, R.layout.grid_item, data));
		// 何列にするか
		gridView.setNumColumns(3);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Before any branch runs, the cell at PlayMode's stored index is reset to its
			// unselected image. Because this happens first, clicking the already selected cell,
			// say 4, resets data[4] and then at once highlights it again, so it stays highlighted.
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// 選択されていたアイコンを元の画像に戻す
				data[PM.getMusicImgCnt()] = new GridItem(sTitles[PM.getMusicImgCnt()], sImages[PM.getMusicImgCnt()]);
				// Positions 0 to 8 each have one branch, and the branches differ only in the
				// string passed to setSoundMode. A new icon needs its own branch here; otherwise a
				// click on it only clears the old highlight and changes nothing in PlayMode.
				if (position == 0) {
					PM.setSoundMode("a21"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					// A fresh adapter over the same data array makes the grid redraw both the
					// cleared cell and the newly highlighted one.
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					// The clicked index is stored so the next click can clear it, and changeFlag
					// is raised; nothing in this file sets it back to false.
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 1) {
					PM.setSoundMode("a22"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 2) {
					PM.setSoundMode("a23"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 3) {
					PM.setSoundMode("a24"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 4) {
					PM.setSoundMode("a31"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 5) {
					PM.setSoundMode("a41"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 6) {
					PM.setSoundMode("a51"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 7) {
					PM.setSoundMode("a61"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
				if (position == 8) {
					// The last cell, 8, matches the ninth entry of each icon array.
					PM.setSoundMode("a62"); //サウンドモード（効果音以外のモードにおいて再生音を決める文字列を変更する）
					// クリックされたアイコンのみ画像を変更する（以下同じ）
					data[position] = new GridItem(sTitles[position], cImages[position]);
					gridView.setAdapter(new GridAdapter(MainActivity.this, R.layout.grid_item, data));
					PM.setMusicImgCnt(position);
					PM.setchangeFlag(true);
				}
			}
		});
		
	}
	
	
	public void OnItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		
	}

	
	// アイコンのタイトルと画像リソースのクラス
	public static class GridItem {
		public String title;
		public int imageResId;

		public GridItem(String title, int imageResId) {
			this.title = title;
			this.imageResId = imageResId;
		}
		
	}

	
	// GridViewのカスタマイズクラス
	public static class GridAdapter extends ArrayAdapter<GridItem> {
		LayoutInflater mInflater;
		int mResId;

		/**
		 * super receives 0 instead of the layout because getView is overridden and inflates mResId
		 * itself, so ArrayAdapter's own view creation is never used.
		 */
		public GridAdapter(Context context, int resource, GridItem[] data) {
			super(context, 0, data);
			mResId = resource;
			// LayoutInflaterのインスタンス取得
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = mInflater.inflate(mResId, parent, false);
			} else {
				view = convertView;
			}

			GridItem item = getItem(position);

			// The inflated layout must contain an ImageView with id image; otherwise findViewById
			// returns null and the next line throws.
			ImageView iv = (ImageView) view.findViewById(R.id.image);
			iv.setImageResource(item.imageResId);

			return view;
		}
	}

}
