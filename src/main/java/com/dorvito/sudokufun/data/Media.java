/*
 * Holds an mp3 path under audio/ and ten int constants named with _sfx, valued 0 to 9 without gaps
 * or repeats, so the next free value is 10.
 */
package com.dorvito.sudokufun.data;

public final class Media {
	public final static String sudoku_bgm = "audio/sudoku.mp3";
	
	public final static int btnclick_sfx = 0;
	public final static int wrong_number_sfx = 1;
	public final static int unit_complete_sfx = 2;
	public final static int scorecount_sfx = 3;
	public final static int starbomb_sfx = 4;
	public final static int clap_sfx = 5;
	public final static int click_digit_btn_sfx = 6;
	public final static int submenu_click_sfx = 7;
	public final static int erase_sfx = 8;
	public final static int ding_sfx = 9;
}
