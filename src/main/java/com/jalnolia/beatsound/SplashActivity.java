/*
 * Shows a splash screen with the nine icons, all in their highlighted images, in a three-column
 * grid. After one second it opens MainActivity and finishes itself. It reuses MainActivity's
 * GridItem and GridAdapter, so its arrays follow the same parallel-array rule.
 */
package com.jalnolia.beatsound;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.GridView;

public class SplashActivity extends Activity {
	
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
	
	/**
	 * cImages sets the loop count below, so sTitles must be at least as long.
	 */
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
		"トライアングル",
	};

	MainActivity.GridItem[] data = null;
	GridView gridView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, since Android rejects it once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
		// Dataをセット
		data = new MainActivity.GridItem[cImages.length];

		// アイコン設定処理（アイコン数分繰り返し）
		for (int i = 0; i < cImages.length; i++) {
			data[i] = new MainActivity.GridItem(sTitles[i], cImages[i]); 
			
		}

		// カスタマイズしたGridAdapterのインスタンスを作成
		gridView = (GridView) findViewById(R.id.grid_view);

		gridView.setAdapter(new MainActivity.GridAdapter(this, R.layout.grid_item, data));
		// 何列にするか
		gridView.setNumColumns(3);

		// 1秒後にメイン画面へ移る
		Handler hdl = new Handler();
		// The Handler is created on the main thread, so run() executes there after 1000 ms, and it
		// holds a reference to this activity until then.
		hdl.postDelayed(new splashHandler(), 1000);

	}	
	
	class splashHandler implements Runnable{
		public void run(){
			// Back during the delay has finished the splash; the main screen then stays closed.
			if (SplashActivity.this.isFinishing()) {
				return;
			}
			Intent intent = new Intent(getApplication(), MainActivity.class);
			startActivity(intent);
			// Finishing removes the splash from the back stack, so Back from MainActivity does not
			// return here.
			SplashActivity.this.finish();
		}
	}	
}
