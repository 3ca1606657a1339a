/*
 * Keeps three ints in one private SharedPreferences file. The getters fall back to 3 rows, 3
 * columns and level 0 when nothing is stored. Each setter commits at once, which writes
 * synchronously, so a read made right after it returns the new value.
 */
package com.dravorio.bo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rows, columns and the last passed level, kept in the app's SharedPreferences.
 */
public class SettingsBo {
	private static final String PREFS = "settings";
	private static final String ROWS = "rows";
	private static final String COLUMNS = "columns";
	private static final String LAST_PASSED_LEVEL = "lastPassedLevel";

	private SharedPreferences mPrefs;

	public SettingsBo(Context context) {
		mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public int getRows() {
		return mPrefs.getInt(ROWS, 3);
	}

	public void setRows(int rows) {
		mPrefs.edit().putInt(ROWS, rows).commit();
	}

	public int getColumns() {
		return mPrefs.getInt(COLUMNS, 3);
	}

	public void setColumns(int columns) {
		mPrefs.edit().putInt(COLUMNS, columns).commit();
	}

	public int getLastPassedLevel() {
		return mPrefs.getInt(LAST_PASSED_LEVEL, 0);
	}

	/**
	 * Stores the given level as it is; this method does not compare it with the stored one.
	 */
	public void setLastPassedLevel(int level) {
		mPrefs.edit().putInt(LAST_PASSED_LEVEL, level).commit();
	}
}
