/*
 * Holds three .tex asset file names as shared string constants.
 */
package com.dorvito.sudokufun.data;

public final class Text {
	public final static String LOGO_SCR = "logo.tex";
	public final static String COVER_SCR = "cover.tex";
	public final static String BASEBG_SCR = "basebg.tex";
}
