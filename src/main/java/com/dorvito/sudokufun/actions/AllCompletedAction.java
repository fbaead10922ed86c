/*
 * Slides a sprite left by an elastic-eased offset over half a second, holds it in place for three
 * seconds, then slides it further left with another elastic ease. After that it notifies the
 * listener and returns to the slide-in state. Each call draws the sprite at the computed x and at
 * its own y.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class AllCompletedAction implements IAction {

	public static final int STATE_MOVE_IN =  1;
	public static final int STATE_MOVE_OUT = 2;
	public IActionListener listener;
	public float timer = 0;
	public int state = STATE_MOVE_IN;
	public float startx = 0;
	
	public AllCompletedAction(IActionListener listener) {
		this.listener = listener;
	}
	
	public void setListener(IActionListener listener) {
		this.listener = listener;
 	}

	public void visit(ISprite sprite, float deltatime) {
		
		float newX = sprite.getCenterx();
		
		timer += deltatime;
		// Each phase lasts 0.5 s. Progress is clamped to 1 so the phase switch fires in the frame
		// where progress equals exactly 1.
		float progress = timer / 0.5f;
		if (progress > 1) progress = 1;
		
		switch(state) {
		case STATE_MOVE_IN:
			newX  = sprite.getCenterx() + EaseUtils.ELASTIC_OUT.ease(-409, progress);
			
			if (progress == 1) {
				state = IAction.STATE_FREEZ;
				timer = 0;
				// The settled x is kept, so the hold and slide-out phases start from it rather
				// than from the sprite's own center.
				startx = newX;
			}
			break;
		case IAction.STATE_FREEZ:
			newX = startx;
			if (timer > 3) {
				state = STATE_MOVE_OUT;
				timer = 0;
			}
			break;
		case STATE_MOVE_OUT:
			newX  = startx + EaseUtils.ELASTIC_IN.ease(-403, progress);
			
			if (progress == 1) {
				state = STATE_MOVE_IN;
				timer = 0;
				// There is no null check here, so a listener must be set.
				listener.onCompleted();
			}			
			break;
		}
		
		Gbd.canvas.writeSprite(sprite.getId(), newX, sprite.getCentery(), sprite.getDepth());
	}

}
