/*
 * Full-screen swipe viewer over the level images: onCreate reads the start index from the
 * "posicion" extra, builds a FotoAdapter on the list from LevelsBo and jumps the ViewPager to that
 * page. A page-change listener keeps posicion equal to the visible page, and the wallpaper button
 * decodes the asset at that same index of the shared levels list and sets it as the device
 * wallpaper.
 */
package com.dravorio.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dravorio.bo.LevelsBo;
import com.dravorio.dto.Level;
import com.pelvivex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FotoActivity extends Activity {
	private ViewPager pager;
	private Button btnWallpaper;
	private int posicion;
	private boolean move;
	private FotoAdapter adapter;
	private List<Level> levels;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_foto);
		Bundle b = getIntent().getExtras();
		posicion = b.getInt("posicion");
		// Must run before setAdapter, because this is where pager is looked up.
		loadViewer();
		levels = new LevelsBo(getApplicationContext()).getLevels();
		adapter = new FotoAdapter(getApplicationContext(),levels);
		pager.setAdapter(adapter);
		pager.setCurrentItem(posicion);
		registerForContextMenu(pager);
	}

	
	private void loadViewer() {
		this.pager = (ViewPager) findViewById(R.id.viewpager);
		Typeface fontButton = Typeface.createFromAsset(this.getAssets(),
				"fonts/fontButtons.ttf");
		this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				pagerOnPageSelected(position);
			}
		});
		this.btnWallpaper = (Button) findViewById(R.id.btnSetAsWallpaper);
		this.btnWallpaper.setTypeface(fontButton);
		this.btnWallpaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnSetAsWallpaperOnClick();
			}
		});
	}

	/**
	 * Keeping posicion current is what makes the wallpaper button act on the page on screen rather
	 * than the one first opened.
	 */
	protected void pagerOnPageSelected(int position) {
		posicion = position;
	}

	private void btnSetAsWallpaperOnClick() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of 4, halving the memory of this full-size
		// decode.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp = null;
        try {
            InputStream is = this.getAssets().open(levels.get(posicion).getImagePath());
            bmp = BitmapFactory.decodeStream(is, null, options);
            is.close();
            this.getApplication().setWallpaper(bmp);
            // The bitmap is recycled once setWallpaper has consumed it; on an IOException no toast
            // is shown.
            bmp.recycle();
            Toast.makeText(getApplicationContext(),
                           R.string.txtWallpaperSet, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
}
