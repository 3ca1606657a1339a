package com.dravorio.bo;

import android.content.Context;

import com.dravorio.dto.Level;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The levels that ship with the app: the images of the assets folder "levels", in name order,
 * numbered from 0.
 */
public class LevelsBo {
	private static final String LEVELS_FOLDER = "levels";
	private static final int STROKE = 4;
	private static final String BORDER_COLOR = "#000000";

	private Context mContext;

	public LevelsBo(Context context) {
		mContext = context;
	}

	public List<Level> getLevels() {
		ArrayList<Level> levels = new ArrayList<Level>();
		try {
			String[] images = mContext.getAssets().list(LEVELS_FOLDER);
			Arrays.sort(images);
			for (String image : images) {
				levels.add(new Level(levels.size(), LEVELS_FOLDER + "/" + image, STROKE, BORDER_COLOR));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return levels;
	}
}
