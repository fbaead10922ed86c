/*
 * Draws a sprite in place at full alpha with its own scale. While the sprite is touched, its
 * touched image is drawn at the same depth and scale. It keeps no animation state.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class NoMove implements IAction {

	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		Gbd.canvas.writeSprite(sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth(), 1, 1, 1f, 1f, sprite.getScalex(), sprite.getScaley(), 0, false, false);
		
		if (sprite.getTouchedId() != -1 && sprite.isTouched()) {
			Gbd.canvas.writeSprite(sprite.getTouchedId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth(), 1, 1, 1f, 1f, sprite.getScalex(), sprite.getScaley(), 0, false, false);
		}
	}

}
