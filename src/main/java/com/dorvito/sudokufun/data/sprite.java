/*
 * Assigns int ids in named runs, where each name's two-character suffix is, in hexadecimal, the
 * offset from the first value of its run. In declaration order the runs number gaplessly from 0 to
 * 259, while the three HELP constants, though declared after GRID00_ACT, take 260 to 262.
 * SudokuSprite repeats many of these numbers as literals, not through these names.
 */
package com.dorvito.sudokufun.data;

/**
 * Holds 263 constants and no methods; each value from 0 to 262 appears exactly once, so a new
 * constant must take 263 or above unless others are shifted.
 */
public final class sprite {

	/**
	 Sprites Immutable for Loading
	*/
	public final static int DIGIT00_ACT = 0;
	/**
	 * DIGIT01_ACT to DIGIT09_ACT are 1 to 9, the values SudokuSprite.DIGIT_ON_PUZZLE lists in the
	 * same order.
	 */
	public final static int DIGIT01_ACT = 1;
	public final static int DIGIT02_ACT = 2;
	public final static int DIGIT03_ACT = 3;
	public final static int DIGIT04_ACT = 4;
	public final static int DIGIT05_ACT = 5;
	public final static int DIGIT06_ACT = 6;
	public final static int DIGIT07_ACT = 7;
	public final static int DIGIT08_ACT = 8;
	public final static int DIGIT09_ACT = 9;
	/**
	 * The suffix now continues in hexadecimal: 0A is 10 and 0F is 15, so DIGIT10_ACT below is 16,
	 * not ten.
	 */
	public final static int DIGIT0A_ACT = 10;
	/**
	 * DIGIT0B_ACT to DIGIT13_ACT, 11 to 19, are the nine values of SudokuSprite.FILLED_DIGIT.
	 */
	public final static int DIGIT0B_ACT = 11;
	public final static int DIGIT0C_ACT = 12;
	public final static int DIGIT0D_ACT = 13;
	public final static int DIGIT0E_ACT = 14;
	public final static int DIGIT0F_ACT = 15;
	public final static int DIGIT10_ACT = 16;
	public final static int DIGIT11_ACT = 17;
	public final static int DIGIT12_ACT = 18;
	public final static int DIGIT13_ACT = 19;
	public final static int DIGIT14_ACT = 20;
	public final static int DIGIT15_ACT = 21;
	public final static int DIGIT16_ACT = 22;
	public final static int DIGIT17_ACT = 23;
	/**
	 * DIGIT18_ACT to DIGIT20_ACT, 24 to 32, match SudokuSprite.EDITED_DIGIT in order.
	 */
	public final static int DIGIT18_ACT = 24;
	public final static int DIGIT19_ACT = 25;
	public final static int DIGIT1A_ACT = 26;
	public final static int DIGIT1B_ACT = 27;
	public final static int DIGIT1C_ACT = 28;
	public final static int DIGIT1D_ACT = 29;
	public final static int DIGIT1E_ACT = 30;
	public final static int DIGIT1F_ACT = 31;
	/**
	 * Last of the DIGIT run: suffix 0x20 is 32, giving 33 constants from 0 to 32.
	 */
	public final static int DIGIT20_ACT = 32;

	/**
	 * Shares 33 with SudokuSprite.GRID_ID and fills the single slot between the DIGIT and KEYBOARD
	 * runs.
	 */
	public final static int GRID00_ACT = 33;
	/**
	 * HELP values skip ahead to 260 to 262, past OTHERS1B_ACT at 259, so declaration order and
	 * value order differ only here.
	 */
	public final static int HELP00_ACT = 260;
	public final static int HELP01_ACT = 261;
	public final static int HELP02_ACT = 262;

	/**
	 * KEYBOARD run: each value is 34 plus the hex suffix, 58 constants from 34 to 91; the first
	 * nine match SudokuSprite.DIGITKEYS.
	 */
	public final static int KEYBOARD00_ACT = 34;
	public final static int KEYBOARD01_ACT = 35;
	public final static int KEYBOARD02_ACT = 36;
	public final static int KEYBOARD03_ACT = 37;
	public final static int KEYBOARD04_ACT = 38;
	public final static int KEYBOARD05_ACT = 39;
	public final static int KEYBOARD06_ACT = 40;
	public final static int KEYBOARD07_ACT = 41;
	public final static int KEYBOARD08_ACT = 42;
	public final static int KEYBOARD09_ACT = 43;
	/**
	 * 0x0A is 10 and 34 + 10 = 44, the value SudokuSprite uses for both PRESSED_ID and
	 * BTN_ERASER[1]; the 43 above is EDIT_TOOL[1].
	 */
	public final static int KEYBOARD0A_ACT = 44;
	public final static int KEYBOARD0B_ACT = 45;
	/**
	 * KEYBOARD0C_ACT to KEYBOARD14_ACT, 46 to 54, are SudokuSprite.EDITDIGITKEYS in order.
	 */
	public final static int KEYBOARD0C_ACT = 46;
	public final static int KEYBOARD0D_ACT = 47;
	public final static int KEYBOARD0E_ACT = 48;
	public final static int KEYBOARD0F_ACT = 49;
	public final static int KEYBOARD10_ACT = 50;
	public final static int KEYBOARD11_ACT = 51;
	public final static int KEYBOARD12_ACT = 52;
	public final static int KEYBOARD13_ACT = 53;
	public final static int KEYBOARD14_ACT = 54;
	/**
	 * 55 and 56 here are EDIT_TOOL[0] and BTN_ERASER[0] in SudokuSprite, and also the first two
	 * DIGITS_IN_HINT entries.
	 */
	public final static int KEYBOARD15_ACT = 55;
	public final static int KEYBOARD16_ACT = 56;
	/**
	 * KEYBOARD17_ACT to KEYBOARD1F_ACT, 57 to 65, match SudokuSprite.SELECTED_EDIT_DIGITS.
	 */
	public final static int KEYBOARD17_ACT = 57;
	public final static int KEYBOARD18_ACT = 58;
	public final static int KEYBOARD19_ACT = 59;
	public final static int KEYBOARD1A_ACT = 60;
	public final static int KEYBOARD1B_ACT = 61;
	public final static int KEYBOARD1C_ACT = 62;
	public final static int KEYBOARD1D_ACT = 63;
	public final static int KEYBOARD1E_ACT = 64;
	public final static int KEYBOARD1F_ACT = 65;
	public final static int KEYBOARD20_ACT = 66;
	public final static int KEYBOARD21_ACT = 67;
	/**
	 * 0x22 is 34, plus 34 gives 68, the start of SudokuSprite.DIGIT_PRINTS, which ends at
	 * KEYBOARD2A_ACT, 76.
	 */
	public final static int KEYBOARD22_ACT = 68;
	public final static int KEYBOARD23_ACT = 69;
	public final static int KEYBOARD24_ACT = 70;
	public final static int KEYBOARD25_ACT = 71;
	public final static int KEYBOARD26_ACT = 72;
	public final static int KEYBOARD27_ACT = 73;
	public final static int KEYBOARD28_ACT = 74;
	public final static int KEYBOARD29_ACT = 75;
	public final static int KEYBOARD2A_ACT = 76;
	/**
	 * 77 and 78 form SudokuSprite.BTN_HINT, stored there high value first as {78, 77}; the ten
	 * values after them, 79 to 88, are HINT_DIGITS.
	 */
	public final static int KEYBOARD2B_ACT = 77;
	public final static int KEYBOARD2C_ACT = 78;
	public final static int KEYBOARD2D_ACT = 79;
	public final static int KEYBOARD2E_ACT = 80;
	public final static int KEYBOARD2F_ACT = 81;
	public final static int KEYBOARD30_ACT = 82;
	public final static int KEYBOARD31_ACT = 83;
	public final static int KEYBOARD32_ACT = 84;
	public final static int KEYBOARD33_ACT = 85;
	public final static int KEYBOARD34_ACT = 86;
	public final static int KEYBOARD35_ACT = 87;
	public final static int KEYBOARD36_ACT = 88;
	/**
	 * 89 and 90 are SudokuSprite.BTN_PAUSE and BTN_RESTART.
	 */
	public final static int KEYBOARD37_ACT = 89;
	public final static int KEYBOARD38_ACT = 90;
	/**
	 * Run end: 0x39 is 57, and 34 + 57 = 91.
	 */
	public final static int KEYBOARD39_ACT = 91;

	/**
	 * STATE run: 92 plus the hex suffix, 31 constants to 122; 92 is SudokuSprite.LEVEL_LAB and the
	 * next ten are LEVELS.
	 */
	public final static int STATE00_ACT = 92;
	public final static int STATE01_ACT = 93;
	public final static int STATE02_ACT = 94;
	public final static int STATE03_ACT = 95;
	public final static int STATE04_ACT = 96;
	public final static int STATE05_ACT = 97;
	public final static int STATE06_ACT = 98;
	public final static int STATE07_ACT = 99;
	public final static int STATE08_ACT = 100;
	public final static int STATE09_ACT = 101;
	public final static int STATE0A_ACT = 102;
	/**
	 * 103 is DIFFICULT[1], and 104 to 108 are the five LBL_ values of SudokuSprite, from LBL_ERROR
	 * to LBL_COLON.
	 */
	public final static int STATE0B_ACT = 103;
	public final static int STATE0C_ACT = 104;
	public final static int STATE0D_ACT = 105;
	public final static int STATE0E_ACT = 106;
	public final static int STATE0F_ACT = 107;
	public final static int STATE10_ACT = 108;
	/**
	 * STATE11_ACT to STATE1A_ACT, 109 to 118, are SudokuSprite.TIME_DIGITS; 0x11 is 17 and 92 + 17
	 * = 109.
	 */
	public final static int STATE11_ACT = 109;
	public final static int STATE12_ACT = 110;
	public final static int STATE13_ACT = 111;
	public final static int STATE14_ACT = 112;
	public final static int STATE15_ACT = 113;
	public final static int STATE16_ACT = 114;
	public final static int STATE17_ACT = 115;
	public final static int STATE18_ACT = 116;
	public final static int STATE19_ACT = 117;
	public final static int STATE1A_ACT = 118;
	/**
	 * 119 is DIFFICULT[0] and 120 to 122 fill DIFFICULT[2] to DIFFICULT[4].
	 */
	public final static int STATE1B_ACT = 119;
	public final static int STATE1C_ACT = 120;
	public final static int STATE1D_ACT = 121;
	public final static int STATE1E_ACT = 122;

	/**
	 * MENU run: 123 plus the hex suffix, 50 constants to 172.
	 */
	public final static int MENU00_ACT = 123;
	public final static int MENU01_ACT = 124;
	/**
	 * From 125 here, SudokuSprite.submenuLevels takes every second value up to 133, and menus does
	 * the same from 128 to 136.
	 */
	public final static int MENU02_ACT = 125;
	public final static int MENU03_ACT = 126;
	public final static int MENU04_ACT = 127;
	public final static int MENU05_ACT = 128;
	public final static int MENU06_ACT = 129;
	public final static int MENU07_ACT = 130;
	public final static int MENU08_ACT = 131;
	public final static int MENU09_ACT = 132;
	public final static int MENU0A_ACT = 133;
	public final static int MENU0B_ACT = 134;
	public final static int MENU0C_ACT = 135;
	public final static int MENU0D_ACT = 136;
	public final static int MENU0E_ACT = 137;
	public final static int MENU0F_ACT = 138;
	public final static int MENU10_ACT = 139;
	public final static int MENU11_ACT = 140;
	public final static int MENU12_ACT = 141;
	/**
	 * MENU13_ACT to MENU1C_ACT, 142 to 151, are submenuNumber.
	 */
	public final static int MENU13_ACT = 142;
	public final static int MENU14_ACT = 143;
	public final static int MENU15_ACT = 144;
	public final static int MENU16_ACT = 145;
	public final static int MENU17_ACT = 146;
	public final static int MENU18_ACT = 147;
	public final static int MENU19_ACT = 148;
	public final static int MENU1A_ACT = 149;
	public final static int MENU1B_ACT = 150;
	public final static int MENU1C_ACT = 151;
	public final static int MENU1D_ACT = 152;
	public final static int MENU1E_ACT = 153;
	/**
	 * 154 and 155 make SudokuSprite.stars, stored as {155, 154}; 156 to 165 after them are
	 * submenuTime.
	 */
	public final static int MENU1F_ACT = 154;
	public final static int MENU20_ACT = 155;
	public final static int MENU21_ACT = 156;
	public final static int MENU22_ACT = 157;
	public final static int MENU23_ACT = 158;
	public final static int MENU24_ACT = 159;
	public final static int MENU25_ACT = 160;
	public final static int MENU26_ACT = 161;
	public final static int MENU27_ACT = 162;
	public final static int MENU28_ACT = 163;
	public final static int MENU29_ACT = 164;
	public final static int MENU2A_ACT = 165;
	public final static int MENU2B_ACT = 166;
	public final static int MENU2C_ACT = 167;
	public final static int MENU2D_ACT = 168;
	public final static int MENU2E_ACT = 169;
	public final static int MENU2F_ACT = 170;
	public final static int MENU30_ACT = 171;
	/**
	 * 0x31 is 49, so 123 + 49 = 172 closes the MENU run.
	 */
	public final static int MENU31_ACT = 172;

	/**
	 * STATISTIC run: 173 plus the hex suffix, 36 constants to 208; 181 to 190 here are
	 * SudokuSprite.statisticNumbers.
	 */
	public final static int STATISTIC00_ACT = 173;
	public final static int STATISTIC01_ACT = 174;
	public final static int STATISTIC02_ACT = 175;
	public final static int STATISTIC03_ACT = 176;
	public final static int STATISTIC04_ACT = 177;
	public final static int STATISTIC05_ACT = 178;
	public final static int STATISTIC06_ACT = 179;
	public final static int STATISTIC07_ACT = 180;
	public final static int STATISTIC08_ACT = 181;
	public final static int STATISTIC09_ACT = 182;
	public final static int STATISTIC0A_ACT = 183;
	public final static int STATISTIC0B_ACT = 184;
	public final static int STATISTIC0C_ACT = 185;
	public final static int STATISTIC0D_ACT = 186;
	public final static int STATISTIC0E_ACT = 187;
	public final static int STATISTIC0F_ACT = 188;
	public final static int STATISTIC10_ACT = 189;
	public final static int STATISTIC11_ACT = 190;
	public final static int STATISTIC12_ACT = 191;
	/**
	 * 192 and 193 are statisticStars, stored there as {193, 192}.
	 */
	public final static int STATISTIC13_ACT = 192;
	public final static int STATISTIC14_ACT = 193;
	public final static int STATISTIC15_ACT = 194;
	public final static int STATISTIC16_ACT = 195;
	public final static int STATISTIC17_ACT = 196;
	public final static int STATISTIC18_ACT = 197;
	/**
	 * STATISTIC19_ACT to STATISTIC22_ACT, 198 to 207, are statisticNumbersBig; the run then ends
	 * at 208.
	 */
	public final static int STATISTIC19_ACT = 198;
	public final static int STATISTIC1A_ACT = 199;
	public final static int STATISTIC1B_ACT = 200;
	public final static int STATISTIC1C_ACT = 201;
	public final static int STATISTIC1D_ACT = 202;
	public final static int STATISTIC1E_ACT = 203;
	public final static int STATISTIC1F_ACT = 204;
	public final static int STATISTIC20_ACT = 205;
	public final static int STATISTIC21_ACT = 206;
	public final static int STATISTIC22_ACT = 207;
	public final static int STATISTIC23_ACT = 208;

	/**
	 * 209 plus the hex suffix; 0A gives the last of 11 values, 219.
	 */
	public final static int MENU_BUTTON00_ACT = 209;
	public final static int MENU_BUTTON01_ACT = 210;
	public final static int MENU_BUTTON02_ACT = 211;
	public final static int MENU_BUTTON03_ACT = 212;
	public final static int MENU_BUTTON04_ACT = 213;
	public final static int MENU_BUTTON05_ACT = 214;
	public final static int MENU_BUTTON06_ACT = 215;
	public final static int MENU_BUTTON07_ACT = 216;
	public final static int MENU_BUTTON08_ACT = 217;
	public final static int MENU_BUTTON09_ACT = 218;
	public final static int MENU_BUTTON0A_ACT = 219;

	/**
	 * Eight values, 220 to 227, then four DIALOG values, 228 to 231.
	 */
	public final static int RATE00_ACT = 220;
	public final static int RATE01_ACT = 221;
	public final static int RATE02_ACT = 222;
	public final static int RATE03_ACT = 223;
	public final static int RATE04_ACT = 224;
	public final static int RATE05_ACT = 225;
	public final static int RATE06_ACT = 226;
	public final static int RATE07_ACT = 227;

	public final static int DIALOG00_ACT = 228;
	public final static int DIALOG01_ACT = 229;
	public final static int DIALOG02_ACT = 230;
	public final static int DIALOG03_ACT = 231;

	/**
	 * OTHERS run: 232 plus the hex suffix, 28 constants to 259.
	 */
	public final static int OTHERS00_ACT = 232;
	public final static int OTHERS01_ACT = 233;
	public final static int OTHERS02_ACT = 234;
	/**
	 * OTHERS03_ACT to OTHERS0C_ACT, 235 to 244, are SudokuSprite.sparks.
	 */
	public final static int OTHERS03_ACT = 235;
	public final static int OTHERS04_ACT = 236;
	public final static int OTHERS05_ACT = 237;
	public final static int OTHERS06_ACT = 238;
	public final static int OTHERS07_ACT = 239;
	public final static int OTHERS08_ACT = 240;
	public final static int OTHERS09_ACT = 241;
	public final static int OTHERS0A_ACT = 242;
	public final static int OTHERS0B_ACT = 243;
	public final static int OTHERS0C_ACT = 244;
	public final static int OTHERS0D_ACT = 245;
	public final static int OTHERS0E_ACT = 246;
	public final static int OTHERS0F_ACT = 247;
	public final static int OTHERS10_ACT = 248;
	public final static int OTHERS11_ACT = 249;
	/**
	 * OTHERS11_ACT to OTHERS1A_ACT, 249 to 258, are starNumber; 0x11 is 17 and 232 + 17 = 249.
	 */
	public final static int OTHERS12_ACT = 250;
	public final static int OTHERS13_ACT = 251;
	public final static int OTHERS14_ACT = 252;
	public final static int OTHERS15_ACT = 253;
	public final static int OTHERS16_ACT = 254;
	public final static int OTHERS17_ACT = 255;
	public final static int OTHERS18_ACT = 256;
	public final static int OTHERS19_ACT = 257;
	public final static int OTHERS1A_ACT = 258;
	/**
	 * 259 is the last value in declaration order; the next free id is 263, since the HELP
	 * constants hold 260 to 262.
	 */
	public final static int OTHERS1B_ACT = 259;
}
