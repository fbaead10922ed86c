/*
 * Draws the sprite at depth 0 with its second flip flag set. After one second it calls onCompleted
 * on every visit.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class KeyboardFlipAction implements IAction {
	public float timer;
	public IActionListener listener;
	
	public KeyboardFlipAction(IActionListener listener) {
		this.listener = listener;
		this.timer = 0;
	}
	
	/**
	 * Ignored; the listener comes only from the constructor.
	 */
	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		timer += deltatime;
		if (timer > 1) {
			listener.onCompleted();
		}
		
		Gbd.canvas.writeSprite(sprite.getId(), sprite.getCenterx(), sprite.getCentery(), 0, 1, 1, 1, 1, 1, 1, 0, false, true);
	}

}
