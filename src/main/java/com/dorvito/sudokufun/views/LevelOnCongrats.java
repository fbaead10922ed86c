/*
 * A level panel variant that draws the fixed level label, then the sub-level as three digit
 * sprites 10 pixels apart, starting at the label's right hit edge.
 */
package com.dorvito.sudokufun.views;

import com.dorvito.sudokufun.data.SudokuSprite;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCSprite;

public class LevelOnCongrats extends LevelPanel{

	public LevelOnCongrats(float leftx, float lefty) {
		super(leftx, lefty);
	}

	@Override
	public void doRender() {
		Gbd.canvas.writeSprite(SudokuSprite.LEVEL_LAB, leftx, lefty, 0);
		CCSprite sprite = Gbd.canvas.getSprite(SudokuSprite.LEVEL_LAB);
		
		// The digits are taken as hundreds, tens and units, so sub-level 42 draws 0, 4 and 2.
		int digit = subLevel / 100;
		float offsetx = 10;
		float x = leftx + sprite.getXHitR();
		Gbd.canvas.writeSprite(SudokuSprite.LEVELS[digit],x,lefty,0);

		digit = subLevel % 100 / 10;
		x += offsetx;
		Gbd.canvas.writeSprite(SudokuSprite.LEVELS[digit],x,lefty, 0);

		digit = subLevel % 100 % 10;
		x += offsetx;
		Gbd.canvas.writeSprite(SudokuSprite.LEVELS[digit],x,lefty, 0);		
	}
}
