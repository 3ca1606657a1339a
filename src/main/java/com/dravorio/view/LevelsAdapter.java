/*
 * Grid adapter for level thumbnails: getView decodes each level's asset image scaled to about a
 * third of the screen width, caches the bitmap in mBitmaps by position and shows a lock icon when
 * accion is PLAY and the level number is above the last passed level from SettingsBo. recycle
 * frees every cached bitmap.
 */
package com.dravorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;
import com.pelvivex.R;

import java.io.InputStream;
import java.util.List;

public class LevelsAdapter extends BaseAdapter {
	private Context mContext;
	private List<Level> mItems;
	private Integer accion;
	/**
	 * One slot per item, indexed by position; a slot is overwritten each time getView decodes that
	 * position again.
	 */
	private Bitmap[] mBitmaps;

	private SettingsBo mSettings;

	public LevelsAdapter(Context context, List<Level> items, Integer accion) {
		mContext = context;
		mItems = items;
		mBitmaps = new Bitmap[items.size()];
		mSettings = new SettingsBo(context);
		this.accion = accion;
	}

    /**
     * Two passes over the asset: a bounds-only decode reads the size, then a real decode with
     * inSampleSize set. Example: on a 720 px wide screen sz is 240; a 600x800 image gives side 600
     * and inSampleSize round(2.5)=3, roughly 200x267, while a 200x200 image keeps sample size 1.
     */
    private Bitmap getAssetBitmap(String path) throws Exception {
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float sz = ((float) display.getWidth()) / 3;
        int h = 0, w = 0;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream is = mContext.getAssets().open(path);
        BitmapFactory.decodeStream(is, null, options);
        is.close();

        h = options.outHeight;
        w = options.outWidth;

        // Sample by the shorter side of the image
        float side = h;
        if (h > sz || w > sz) {
            if (w <= h) {
                side = w;
            }
            options.inSampleSize = Math.round(side / sz);
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        is = mContext.getAssets().open(path);
        Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
        is.close();
        return bmp;
    }

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Level getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.lyt_levels_item, null);
			holder = new ViewHolder();
			holder.ivThumb = (ImageView) convertView.findViewById(R.id.ivThumb);
			holder.ivLock = (ImageView) convertView.findViewById(R.id.ivLock);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Level currentItem = mItems.get(position);
        String currItemImagePath = currentItem.getImagePath();
        int colW = convertView.getWidth(), colH = convertView.getHeight();

        // Every call decodes anew, even for a recycled row, and any failure is swallowed.
        try {
            Bitmap bmp = getAssetBitmap(currItemImagePath);
            if (bmp != null) {
                holder.ivThumb.setImageBitmap(bmp);
                mBitmaps[position] = bmp;
            }
        } catch (Exception e) {

        }

		// Locks appear only in PLAY mode; any other accion value hides the lock on every item.
		if (accion == LevelsActivity.PLAY) {
			if (currentItem.getLevelNumber() > mSettings.getLastPassedLevel()) {
				holder.ivLock.setVisibility(View.VISIBLE);
			} else {
				holder.ivLock.setVisibility(View.GONE);
			}
		} else {
			holder.ivLock.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Picks the ratio of the shorter side: for a 1200x800 image and a 300x300 request, heightRatio
	 * is round(2.67)=3 and widthRatio 4, and since width > height it returns 3; images within the
	 * request return 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
											int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			if (width > height) {
				inSampleSize = heightRatio;
			} else {
				inSampleSize = widthRatio;
			}
		}
		return inSampleSize;
	}

	public void recycle() {
		for (Bitmap bmp : mBitmaps) {
			if (bmp != null) {
				bmp.recycle();
			}
		}
	}

	private static class ViewHolder {
		ImageView ivThumb;
		ImageView ivLock;
	}

}
