/*
 * Rocks a sprite's rotation in an endless loop of four half-second phases. Each phase adds a
 * linear-eased change of +30, -30, -30 and then +30 to the stored rotation; these amounts sum to
 * zero over a cycle. The sprite is drawn on each call with the current angle.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class ShakeUpDown implements IAction {
	public float timer = 0;
	public int state = 1;
	public float rotation = 0;
	
	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		timer += deltatime;
		// Progress is clamped so each phase ends in the frame where progress equals exactly 1.
		float progress = timer / 0.5f;
		if (progress > 1) progress = 1;
		
		float newRot = 0;
		
		switch(state) {
		case 1:
			newRot = EaseUtils.LINEAR.ease(30, progress) + rotation;
			if (progress == 1) {
				timer = 0;
				state = 2;
				rotation = newRot;
			}
			break;
		case 2:
			newRot = rotation + EaseUtils.LINEAR.ease(-30, progress);
			
			if (progress == 1) {
				timer = 0;
				state = 3;
				// The stored rotation carries each phase's end angle into the next phase, so the
				// swing continues without a jump.
				rotation = newRot;
			}
			break;
		case 3:
			newRot  = rotation + EaseUtils.LINEAR.ease(-30, progress);
			
			if (progress == 1) {
				timer = 0;
				state = 4;
				rotation = newRot;
			}
			
			break;
			
		case 4:
			newRot = rotation + EaseUtils.LINEAR.ease(30, progress);
			
			if (progress == 1) {
				timer = 0;
				state = 1;
				rotation = newRot;
			}
			
			break;
		}
		
		Gbd.canvas.writeSprite(sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth(), 1, 1, 1, 1, 1, 1, newRot, false, false);
	}

}
