/*
 * ViewPager adapter that builds one page per level, each an ImageView showing that level's asset
 * image decoded at full size in RGB_565. Pages are created on demand in instantiateItem and
 * removed in destroyItem, and the ImageView itself serves as the page key, which isViewFromObject
 * checks by identity.
 */
package com.dravorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dravorio.dto.Level;
import com.pelvivex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FotoAdapter extends PagerAdapter {
	private Context context;
	private List<Level> levels;

	public FotoAdapter(Context context, List<Level> levels) {
		this.context = context;
		this.levels = levels;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		Log.i("PageAdapter", position + "");
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Bitmap bmp = null;
		// Inflated without a parent because the ViewPager adds it itself further down.
		ImageView imagen = (ImageView) inflater.inflate(R.layout.lyt_imagen,
				null);
		try {
            String levelPath = this.levels.get(position).getImagePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            InputStream is = context.getAssets().open(levelPath);
            bmp = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
		imagen.setImageBitmap(bmp);

		((ViewPager) view).addView(imagen);

		// Returning the view as the key lets destroyItem cast it straight back to a View to remove
		// it.
		return imagen;
	}

	@Override
	public int getCount() {
		return levels.size();
	}

	@Override
	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	public void recycleFinish() {
		if (levels != null) {
			int i = 0;
			for (Level level : levels) {
                BitmapFactory.Options header = new BitmapFactory.Options();
                header.inJustDecodeBounds = true;

                try {
                    InputStream is = context.getAssets().open(level.getImagePath());
                    Bitmap bmp = BitmapFactory.decodeStream(is, null, header);
                    is.close();
                    if (level != null && bmp != null && i < levels.size()) {
                        bmp.recycle();
                        Log.i("PageAdapter", "recycle: " + i);
                    }
                    i++;
                } catch (IOException e) {
                    e.printStackTrace();
                }
			}
			// With the list cleared, getCount and instantiateItem can no longer be used, so this
			// must be the adapter's last call.
			levels = null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
