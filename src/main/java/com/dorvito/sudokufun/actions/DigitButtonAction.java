/*
 * Draws a sprite at its own position. While it is touched, it is drawn one depth level higher at
 * 1.5 times scale.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class DigitButtonAction implements IAction {

	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		if (sprite.isTouched()) {
			Gbd.canvas.writeSprite(sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth()+1, 1, 1, 1, 1, 1.5f, 1.5f, 0, false, false);
		} else {
			Gbd.canvas.writeSprite(sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth());
		}
	}

}
