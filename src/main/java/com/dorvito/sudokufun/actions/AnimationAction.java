/*
 * Ping-pong frame animation: every interval seconds idx steps through the sprite's frame ids and
 * reverses at either end. The current frame is drawn at depth 2 on each call.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class AnimationAction implements IAction {

	public float interval;
	public int idx;
	public int step = 1;
	public float timer = 0;
	
	
	public AnimationAction(float interval, int idx) {
		super();
		this.interval = interval;
		this.idx = idx;
	}

	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		timer += deltatime;
	
		if (timer > interval) {
			timer = 0;
			idx += step;
			// With 4 frames, going up idx reaches 4, is clamped to 3, and step becomes -1.
			if (idx >= sprite.getIds().length) {
				step = 0 - step;
				idx = sprite.getIds().length - 1;
			} else if (idx <= 0) {
				idx = 0;
				step = 0 - step;
			}
		}
		
		Gbd.canvas.writeSprite(sprite.getIds()[idx], sprite.getCenterx(), sprite.getCentery(), 2);
	}

}
