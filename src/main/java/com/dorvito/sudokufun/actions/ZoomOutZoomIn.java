package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class ZoomOutZoomIn implements IAction {
	
	//machine states
	public final static int STATE_ZOOM_OUT  = 0;
	public final static int STATE_ZOOM_IN  = 1;
	
	public float timer;
	public int state;
	public float scale;
	public float rotation;
	public float alpha;
	public IActionListener listener;
	
	
	
	/*
	 * reset state
	 */
	public void init() {
		
		// init clears the listener, so setListener must be called after init.
		this.timer = 0.0f;
		this.listener = null;
		this.state = STATE_ZOOM_OUT;
		
		this.scale = 1.0f;
		this.rotation = 0.0f;
		this.alpha=1.0f;
	}
	
	
	
	@Override
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	
	/*
	 * Draw sprite on screen
	 * sprite (non null) 
	 * dt time delta for animation
	 */
	@Override
	public void visit(ISprite sprite, float dt) {
		
		
		// The sprite must be a Digit, or the cast throws.
		Digit digit = (Digit) sprite;
		
		
		timer+=dt;
		
		
		float a =0;
		float s=0;
		float r=0;
		
		
		
		//zoom from 1 to 2 in 0.5 seconds
		if (state==STATE_ZOOM_OUT) {
			
			float k = timer / 0.5f;
			if (k > 1)
				k = 1;
			s=scale+EaseUtils.EASEIN.ease(1.0f, k);			
			r=rotation+EaseUtils.EASEIN.ease(15, k);
			a=alpha+EaseUtils.EASEIN.ease(-0.5f, k);
			
			//change state at end of animation
			if (k==1.0f) {
				
				
				timer = 0.0f;
				state = STATE_ZOOM_IN;
				// Storing the end values (scale 2, rotation 15, alpha 0.5) lets the zoom-in phase
				// subtract the same amounts and return to 1, 0 and 1.
				scale = s;
				rotation = r;
				alpha = a;
			}
				
		}
		
		
		//rotate and scale back
		else if (state==STATE_ZOOM_IN) {
			

			
			
			float k = timer / 0.5f;
			if (k > 1)
				k = 1;
			s=scale+EaseUtils.EASEOUT.ease(-1.0f, k);
			r=rotation+EaseUtils.BACK_BOTH.ease(-15, k);
			a=alpha+EaseUtils.EASEOUT.ease(0.5f, k);
			
		
			
			//stop the action at end of animation
			if (k==1.0f) {
				
				// Switches the digit to its no-move action before notifying. The timer is not
				// reset here.
				digit.setAction(digit.getNo_move());
				
				if (listener!=null)
					listener.onCompleted();
				
			}
		}
		
		
		
		
		//draw final position and scale
		Gbd.canvas.writeSprite (sprite.getId(), sprite.getCenterx(), sprite.getCentery(), 1,1.0f, 1.0f, 1.0f, 
				a, s, s, r,
				false, false   );
		
		
		
	}






	
}
