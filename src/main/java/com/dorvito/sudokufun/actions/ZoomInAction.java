/*
 * Draws a sprite scaling from a start scale toward full size 1 over animationTime seconds, at full
 * alpha with no rotation, and tells the optional listener each time a run completes.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class ZoomInAction  implements IAction {

	public float scale;
	public float animationTime;
	public float timer;
	public IActionListener listener;

	public ZoomInAction(float animationTime, float scale, IActionListener listener) {
		this.timer = 0.0f;
		this.animationTime = animationTime;
		this.listener = listener;
		this.scale = scale;
	}



	@Override
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void visit(ISprite sprite, float dt) {

		//progress the timer
		timer+=dt;

		//clamp progress to 1
		float k = timer / animationTime;
		// Clamping stops the last frame from overshooting: with animationTime 0.5 and timer 0.6, k
		// would be 1.2.
		if (k > 1)
			k = 1;

		//notify listener at end of animation
		if (k==1.0f) {

			// The reset makes the next visit start over from the start scale, while this frame
			// still draws with k at 1.
			timer = 0.0f;
			if (listener!=null)
				listener.onCompleted();
		}

		//calculate animations values
		float start = scale;
		float distance = 1.0f - start;
		float s  = start + EaseUtils.LINEAR.ease(distance, k);

		//draw sprite on screen
		Gbd.canvas.writeSprite (sprite.getId(), sprite.getCenterx(), sprite.getCentery(), sprite.getDepth(),1.0f, 1.0f, 1.0f, 
				1.0f, s, s, 0.0f  ,		false,	false);

	}
}
