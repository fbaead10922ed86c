/*
 * Moves a sprite in a straight line from a start point to its own center over totalTime, drawing
 * it at the interpolated position. It then notifies the listener once and stays at the target.
 * Call init to start each run.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class Move implements IAction {
	
	public float startx;
	public float starty;
	public float x;
	public float y;
	public float timer;
	public float totalTime;
	public int   state;
	public IActionListener listener;

	public void init(float startx, float starty, float totalTime) {
		this.startx = startx;
		this.starty = starty;
		this.x = startx;
		this.y = starty;
		this.totalTime = totalTime;
		this.timer = 0;
		this.state = IAction.STATE_RUN;
	}
	
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	public void visit(ISprite sprite, float deltatime) {
		if (state == IAction.STATE_RUN) {
			timer += deltatime;
			if (timer <= totalTime) {
				// The speed is the full distance over totalTime: moving from x 0 to 100 over 0.5 s
				// is 200 per second.
				x += (sprite.getCenterx() - startx) / totalTime * deltatime;
				y += (sprite.getCentery() - starty) / totalTime * deltatime;
			} else {
				// Snapping to the target removes the overshoot or shortfall left by uneven frame
				// times.
				x = sprite.getCenterx();
				y = sprite.getCentery();
				timer = 0;
				
				state = IAction.STATE_END;
				if (listener != null) listener.onCompleted();
			}
		}
		
		Gbd.canvas.writeSprite(sprite.getId(), x, y, sprite.getDepth());
		if (sprite.getTouchedId() != -1 && sprite.isTouched()) {
			// The touched image is drawn at the target, not at the interpolated position.
			Gbd.canvas.writeSprite(sprite.getTouchedId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth() + 1);
		}

	}

}
