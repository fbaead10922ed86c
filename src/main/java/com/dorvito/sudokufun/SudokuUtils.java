/*
 * Writes debug and error messages under the SUDOKU tag only while debugMode is true.
 */
package com.dorvito.sudokufun;

import android.util.Log;

public class SudokuUtils {
	public static boolean		debugMode;

	public static void logd(String msg) {
		if (debugMode)
			Log.d("SUDOKU", msg);
	}
	public static void loge(String msg) {
		if (debugMode)
			Log.e("SUDOKU", msg);
	}
}
