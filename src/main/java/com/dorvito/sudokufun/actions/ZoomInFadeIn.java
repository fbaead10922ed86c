/*
 * Shrinks a sprite from a given scale to 1 while fading it from 0 to 1 over playTime seconds. It
 * then snaps to exact final values, plays a sound and notifies the listener once. init must run
 * before visit, because it sets the per-second rates and the starting state.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class ZoomInFadeIn implements IAction {
	
	
	//actions
	public static final int ZOOM_IN = 0;
	public static final int ZOOM_IN_FINISHED = 1;
	public static final int ACTION_END = 2;
	
	public int action;
	public float timer;
	
	public float scalex_v;
	public float scaley_v;
	public float scalex;
	public float scaley;
	public float alpha_v;
	public float alpha;
	public float playTime;
	
	public IActionListener listener;


	public ZoomInFadeIn(IActionListener listener) {
		super();
		
		this.listener = listener;
	}
	
	public ZoomInFadeIn() {
		super();
	}
	
	public void init(float scalex, float scaley, float playTime) {
		
		this.scalex = scalex;
		this.scaley = scaley;
		this.playTime = playTime;
		
		// Rates are per second: scalex 3 with playTime 0.5 gives (3 - 1) / 0.5 = 4, so scalex
		// falls to 1 after 0.5 seconds.
		scalex_v = (scalex - 1) / playTime;
		scaley_v = (scaley - 1) / playTime;
		alpha_v = 1 / playTime;
		
		this.alpha = 0;
		this.timer = 0;
		this.action = ZOOM_IN;
	}

	@Override
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void visit(ISprite sprite, float dt) {
		
		if (action==ZOOM_IN) {

			
			timer+=dt;
			scalex-=scalex_v*dt;
			scaley-=scaley_v*dt;
			alpha+=alpha_v*dt;
			
			//finish zooming when the timer has expired
			if (timer>=playTime) {
				action = ZOOM_IN_FINISHED; 
				
			Gbd.audio.playSound(0, Media.starbomb_sfx, false, 1.0f, 0.5f);

			}

		}
		else if (action==ZOOM_IN_FINISHED) {
			
			// Per-frame steps can overshoot the targets, so the final values are set exactly here.
			scalex = 1;
			scaley = 1;
			alpha = 1;
			
			if (listener!=null)
				listener.onCompleted();
			
			
			// In ACTION_END no value changes, so the sprite keeps drawing at full size and full
			// alpha.
			action = ACTION_END;
		}

		
		//draw final position
		Gbd.canvas.writeSprite (sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth(),1.0f, 1.0f, 1.0f, 
				alpha, scalex, scaley, 0.0f 			,		
				false,	false);
		
	}
	
}
