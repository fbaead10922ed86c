/*
 * Supplies puzzle data and scoring for the five difficulty levels. getLevel picks asset file names
 * by difficulty, and readSudoku fills the single static Sudoku with the requested puzzle and its
 * target grid, so every caller shares and overwrites the same object. calculate turns a finished
 * game's time, errors and hints into a star count.
 */
package com.dorvito.sudokufun;

import android.content.Context;

import com.adControler.CCUtils;
import com.dorvito.sudokufun.io.Logger;
import com.dorvito.sudokufun.models.LevelData;
import com.dorvito.sudokufun.models.Sudoku;

import java.io.InputStream;

public class LevelManager {
	public static final int				EXTREME_EASY_LEVEL	= 1;
	public static final int				EASY_LEVEL			= 2;
	public static final int				MEDIUM_LEVEL		= 3;
	public static final int				DIFFICULT_LEVEL		= 4;
	public static final int				EVIL_LEVEL			= 5;

	public static final int				TOTAL_LEVEL			= 5;
	/**
	 * Five entries each, one per difficulty in the order of LEVEL_NAMES.
	 */
	public static final int[]			SUBLEVEL_COUNT		= { 50, 100, 100, 100, 100 };
	public static final int[]			SUBLEVEL_MAX_COUNT	= { 50, 200, 300, 300, 200 };
	public static final String[]		LEVEL_NAMES			= { "Beginner", "Easy", "Medium", "Difficult", "Expert" };

	public static final int				LEVEL_SCORE[]		= { 25, 44, 50, 60, 100 };

	public static final int				MAX_LEVELS			= 300;
	public static Sudoku				sudoku				= new Sudoku();

	/**
	 * Returns 0 for more than five errors. Otherwise it returns 1 to 3 stars: start at 3, drop to
	 * 2 past the level's time limit, then lose one star per two errors and one per three hints,
	 * never going below 1. Example: medium, 700 seconds, 3 errors and 3 hints gives 3, 2, 1, 0,
	 * clamped to 1.
	 */
	public static short calculate(int level, LevelData data) {
		if (data.getError() > 5) {
			return 0;
		}

		short star = 3;
		short time = data.getSecond();

		switch (level) {
			case EXTREME_EASY_LEVEL:
				// Taken together, the two halves of this test mean time over 300 seconds; each
				// level repeats the same shape with its own limits.
				if ((time > 300 && time <= 600) || time > 600) {
					star = 2;
				}
				break;
			case EASY_LEVEL:
				if ((time > 300 && time <= 600) || time > 600) {
					star = 2;
				}
				break;
			case MEDIUM_LEVEL:
				if ((time > 600 && time <= 900) || time > 900) {
					star = 2;
				}
				break;
			case DIFFICULT_LEVEL:
				if ((time > 900 && time <= 1500) || time > 1500) {
					star = 2;
				}
				break;
			case EVIL_LEVEL:
				if ((time > 1500 && time <= 2100) || time > 2100) {
					star = 2;
				}
				break;
		}

		star -= data.getError() / 2;
		star -= data.getHint() / 3;

		if (star <= 0) {
			star = 1;
		}
		return star;
	}

	/**
	 * An unknown level leaves the shared sudoku untouched and returns it as is.
	 */
	public static Sudoku getLevel(int level, int subLevel, Context context) {
		switch (level) {
			case EXTREME_EASY_LEVEL:
				sudoku = readSudoku("ExtremeEasyPattern", "ExtremeEasyPuzzle", subLevel, context);
				break;
			case EASY_LEVEL:
				sudoku = readSudoku("EasyPattern", "EasyPuzzle", subLevel, context);
				break;
			case MEDIUM_LEVEL:
				sudoku = readSudoku("MediumPattern", "MediumPuzzle", subLevel, context);
				break;
			case DIFFICULT_LEVEL:
				sudoku = readSudoku("DifficultPattern", "DifficultPuzzle", subLevel, context);
				break;
			case EVIL_LEVEL:
				sudoku = readSudoku("EvilPattern", "EvilPuzzle", subLevel, context);
				break;
		}
		return sudoku;
	}

	public static void levelStatistics(int subLevel) {
		switch (subLevel) {
			case 50:
				CCUtils.sendStatistics(1);
				break;
			case 200:
				CCUtils.sendStatistics(2);
				break;
			case 350:
				CCUtils.sendStatistics(3);
				break;
		}
	}

	/**
	 * Sub-level 250, for example, opens file index 2 and skips 81 * 50 = 4050 bytes. If opening or
	 * reading fails, the error is logged and the shared grid is returned with whatever it held
	 * before.
	 */
	public static Sudoku readSudoku(String patternName, String puzzleName, int subLevel, Context context) {
		// each data file holds 100 puzzles of 81 cells, one byte per cell
		String patternFilePath = "data/" + patternName + subLevel / 100 + ".d";
		String puzzleFilePath = "data/" + puzzleName + subLevel / 100 + ".d";

		try {
			long offset = 81 * (subLevel % 100);
			InputStream patternInputStream = context.getAssets().open(patternFilePath);
			InputStream puzzleInputStream = context.getAssets().open(puzzleFilePath);

			patternInputStream.skip(offset);
			puzzleInputStream.skip(offset);

			for (int i = 0; i < 81; i++) {
				sudoku.getPuzzle()[i / 9][i % 9] = puzzleInputStream.read();
				sudoku.getTarget()[i / 9][i % 9] = patternInputStream.read();
			}

			patternInputStream.close();
			puzzleInputStream.close();

		} catch (Exception e) {
			Logger.log(e);
		}
		return sudoku;
	}
}
