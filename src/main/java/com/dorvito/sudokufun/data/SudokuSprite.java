/*
 * Groups int ids into single constants and arrays, most arrays being runs that rise by one or two
 * per index. Every value lies between 1 and 258, inside the 0 to 262 numbering of sprite.java, but
 * each entry is a literal, so renumbering there needs matching edits here.
 */
package com.dorvito.sudokufun.data;

public final class SudokuSprite {
	/**
	 * Element i is 109 + i, so valid indices are 0 to 9; TIME_DIGITS[3] is 112.
	 */
	public final static int TIME_DIGITS[] = {
		109,110,111,112,113,114,115,116,117,118
	};
	
	public final static int DIGIT_ON_PUZZLE[] = {
		1,2,3,4,5,6,7,8,9
	};

	public final static int FILLED_DIGIT[] = {
		11,12,13,14,15,16,17,18,19
	};

	public final static int EDITED_DIGIT[] = {
		24,25,26,27,28,29,30,31,32
	};

	public final static int GRID_ID = 33;
	public final static int PRESSED_ID = 44;
	public final static int DIGITKEYS[] = {
		34,35,36,37,38,39,40,41,42
	};
	public final static int EDITDIGITKEYS[] = {
		46,47,48,49,50,51,52,53,54
	};
	public final static int SELECTED_EDIT_DIGITS[] = {
		57,58,59,60,61,62,63,64,65
	};
	public final static int DIGIT_PRINTS[] = {
		68,69,70,71,72,73,74,75,76
	};
	/**
	 * Two-element pairs; BTN_ERASER[1] holds 44, the same value as PRESSED_ID.
	 */
	public final static int EDIT_TOOL[] = {55,43};
	public final static int BTN_ERASER[] = {56,44};
	
	public final static int DIGITS_IN_HINT[] = {55,56,57,58,59,60,61,62,63};

	public final static int BTN_HINT[] = {78,77};
	public final static int HINT_DIGITS[] = {79,80,81,82,83,84,85,86,87,88};
	
 	public final static int BTN_PAUSE = 89;
	public final static int BTN_RESTART = 90;

	public final static int LEVEL_LAB = 92;
	public final static int LEVELS[] = {
		93,94,95,96,97,98,99,100,101,102
	};
	/**
	 * Not ascending: index 0 is 119 and index 1 is 103, then 120 to 122 fill indices 2 to 4.
	 */
	public final static int DIFFICULT[] = {
		119,103,120,121,122
	};
	public final static int LBL_ERROR = 104;
	public final static int LBL_RED_CROSS = 105;
	public final static int LBL_CROSS = 106;
	public final static int LBL_TIME = 107;
	public final static int LBL_COLON = 108;
	
	/**Menu**/	
	public final static int submenuLevels[] = {
		125,127,129,131,133
	};
	public final static int submenuNumber[] = {
		142,143,144,145,146,147,148,149,150,151
	};
	public final static int submenuTime[] = {
		156,157,158,159,160,161,162,163,164,165
	};
	public final static int stars[] = {
		155,154
	};
	
	/**
	 * Steps by two like submenuLevels: menus[i] is 128 + 2i, so menus[4] is 136.
	 */
	public final static int menus[] = {
		128,130,132,134,136
	};
	
	public final static int statisticNumbers[] = {
		181,182,183,184,185,186,187,188,189,190
	};
	public final static int statisticNumbersBig[] = {
		198,199,200,201,202,203,204,205,206,207
	};
	public final static int statisticStars[] = {
		193,192
	};
	/**Game Sparkles**/
	public final static int sparks[] = {
		235,236,237,238,239,240,241,242,243,244
	};
	
	public final static int starNumber[] = {
		249,250,251,252,253,254,255,256,257,258
	};
}
