/*
 * Fades a sprite's alpha in or out on request and draws it at depth 0. While the sprite is
 * touched, its touched image is drawn at depth 1. fadein and fadeout start an animation; in the
 * end state the alpha stays where it is.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class FadeInOutAction implements IAction {
	
	public float alpha = 1f;
	public int state = IAction.STATE_END;
	public static final int FADE_OUT = 6;
	public static final int FADE_IN  = 7;
	public float timer = 0;
	public IActionListener listener;
	
	public FadeInOutAction(float alpha) {
		this.alpha = alpha;
	}
	
	public void fadein() {
		state = FADE_IN;
		alpha = 0;
		timer = 0;
	}
	
	public void fadeout() {
		state = FADE_OUT;
		alpha = 1f;
		timer = 0;
	}

	/**
	 * Sets the alpha directly, with no animation.
	 */
	public void init(float alpha) {
		this.alpha = alpha;
		this.state = IAction.STATE_END;
	}



	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	public void visit(ISprite sprite, float deltatime) {
		if (state == FADE_OUT) {
			timer += deltatime;
			
			// Alpha falls at 5 per second and reaches 0 at 0.2 s. It is then forced to 0 so uneven
			// frame times leave no remainder.
			alpha -= 5 * deltatime;
			alpha = (alpha < 0) ? 0 : alpha;
			
			if (timer > 0.2f) {
				alpha = 0;
				state = IAction.STATE_END;
			}
		} else if (state == FADE_IN) {
			timer += deltatime;
			// Alpha rises at 2 per second and reaches 1 at 0.5 s. Only fade-in notifies the
			// listener.
			alpha += 2 * deltatime;
			alpha = (alpha > 1 ) ? 1 : alpha;
			if (timer > 0.5f) {
				alpha = 1;
				state = IAction.STATE_END;
				if (listener != null) listener.onCompleted();
			}
		}
		
		Gbd.canvas.writeSprite(sprite.getId(), sprite.getCenterx(), sprite.getCentery(), 0, 1, 1, 1, alpha, 1, 1, 0, false, false);

		if (sprite.getTouchedId() != -1 && sprite.isTouched()) {
			Gbd.canvas.writeSprite(sprite.getTouchedId(), sprite.getCenterx(), sprite.getCentery(), 1);
		}
	}

}
