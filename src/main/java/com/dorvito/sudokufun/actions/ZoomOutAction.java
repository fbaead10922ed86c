/*
 * Draws a sprite whose scale is a back-out ease of k, the share of animationTime elapsed, at full
 * alpha, and reports completion to the listener.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class ZoomOutAction implements IAction {

	
	public float timer;
	public IActionListener listener;
	public float animationTime;

	public ZoomOutAction(IActionListener listener, float animationTime) {
		this.listener = listener;
		this.timer = 0.0f;
		this.animationTime = animationTime;
	}
	
	
	
	@Override
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}
	




	//draw this action on screen
	@Override
	public void visit(ISprite sprite, float dt) {
		
		//step timer
		timer+=dt;
		
		//completeness 
		float k = timer / animationTime;
		// The timer is never reset here, so once it passes animationTime, k stays at 1.
		if (k > 1)
			k = 1;
		
		//calculate value
		float value = EaseUtils.BACK_OUT.ease(1.0f, k);
		
		
		//has completed
		if (k==1.0f) {
			// The listener must be non-null. It is called on every visit after completion until
			// the action is replaced.
			listener.onCompleted();
		}
		
		//draw final position and scale
		Gbd.canvas.writeSprite (sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth(),1.0f, 1.0f, 1.0f, 
				1.0f, value, value, 0.0f  ,		false,	false);

	}
	
	
}
