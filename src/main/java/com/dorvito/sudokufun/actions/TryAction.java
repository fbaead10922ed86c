package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

/**
 * Digit animation that zooms in, compares the digit with targetNumber, then plays a success or
 * failure branch. States run 0, STATE_FREEZ, then STATE_SUCCEED or STATE_FAILED (STATE_FAILED
 * continues to 1), and end in STATE_END.
 */
public class TryAction implements IAction {
	
	public int targetNumber;
	public int state;
	public float scale;
	public float alpha;
	public float rotation;
	public IActionListener listener;
	
	
	public float timer;
	
	
	public TryAction(int targetNumber) {
		
		this.state = 0;
		this.timer = 0.0f;
		this.targetNumber = targetNumber;
		this.scale = 3.0f;
		this.alpha = 0.0f;
		this.rotation = -15;
		
	}

	@Override
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void visit(ISprite sprite, float dt) {
		// The sprite must be a Digit; any other ISprite throws ClassCastException.
		Digit digit = (Digit) sprite;
		
		float a = alpha;
		float s = scale;
		float r = rotation;
		
		
		//expand from 3 to 1.5 in 0.3 seconds AND fade in
		if (state==0) {
			
			timer+=dt;
			float k = timer / 0.3f;
			// Clamping makes k land exactly on 1.0f, which the equality test below needs in order
			// to leave the state.
			if (k > 1)
				k = 1;
			s = scale + EaseUtils.LINEAR.ease(-1.5f, k);
			a = alpha + EaseUtils.LINEAR.ease(1.0f, k);

			//change state at end of animation
			if (k==1.0f) {

				timer = 0.0f;
				// Later states ease from these fields, so this phase's end values become their
				// starting point.
				scale = s;
				alpha = a;
				state = STATE_FREEZ;
			}
				
		}
		
		//wait for 0.1 seconds and check if action succeed
		else if (state==STATE_FREEZ) {
			timer+=dt;
			if (timer>0.1f) {
				timer = 0.0f;
				
				if (digit.getNumber() == targetNumber) {
					state = STATE_SUCCEED;
				}
				else {
					Gbd.audio.playSoundNoStop(0, Media.wrong_number_sfx, false, 1.0f, 0.8f);
					state  = STATE_FAILED;
				}
			}
		}
				
		//rotate and scale to fit proportions
		else if (state==STATE_SUCCEED) {
			
			timer+=dt;
			float k = timer / 0.2f;
			if (k > 1)
				k = 1;
			s = scale + EaseUtils.LINEAR.ease(-0.5f, k);
			r = rotation + EaseUtils.LINEAR.ease(15, k);

			//change state at end of animation
			if (k==1.0f) {

				timer = 0.0f;
				state = STATE_END;
				// listener must be set by now; it is called without a null check.
				listener.onActionSucceed();			
			}
		}
		
		//show failure marker for the whole duration of the state
		else if (state==STATE_FAILED) {
			
			timer+=dt;
			
			Gbd.canvas.writeSprite(66, digit.getCenterx(), digit.getCentery(), 2);
			
			
			if (timer>0.5f) {
				timer = 0.0f;
				// State 1 starts from the scale 1.5 and alpha 1 stored at the end of state 0.
				state = 1;
			}
		
		}
		
		//fade out and shrink
		else if (state==1) {
			
			timer+=dt;
			float k = timer / 0.2f;
			if (k > 1)
				k = 1;
			a = alpha + EaseUtils.BOUNCE_OUT.ease(-1.0f, k);
			s = scale + EaseUtils.BOUNCE_OUT.ease(-1.5f, k);

			//change state at end of animation
			if (k==1.0f) {
				state = STATE_END;	
				listener.onActionFailed();
			}
		}
		
		//end state, show nothing
		else {
			// Any state without its own branch, including STATE_END, draws at zero alpha and zero scale.
			a = 0.0f;
			s = 0.0f;
		}
		
		//draw final position and scale
		Gbd.canvas.writeSprite (digit.getId(), digit.getCenterx(), digit.getCentery(), digit.getDepth(),1.0f, 1.0f, 1.0f, 
				a, s, s, r,
				false, false   );

	}

	
	

	
	
}
