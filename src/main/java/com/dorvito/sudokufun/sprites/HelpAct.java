package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.scenes.HelpScene;
import com.rabbit.gbd.Gbd;

/**
 * A help page that slides one screen width (480) left over ANIMATION_TIME seconds, then reports
 * STATE_RUN to the scene.
 */
public class HelpAct extends Act{

	public static final int STATE_END = 0;
	public static final int STATE_MOVE = 1;
	
	public static final float ANIMATION_TIME = 0.5f;
	
	public float timer = 0;
	
	public HelpScene scene;
	public int startx;
	public int state = STATE_END;
	
	public HelpAct(int id,float centerx,float centery,HelpScene scene){
		super();

		this.id = id;
		this.centerx = centerx;
		this.centery = centery;
		
		this.scene = scene;
	}
	
	public void movein(){
		// movein runs from 480 to 0; moveout runs from 0 to -480.
		startx = 480;
		state = STATE_MOVE;
		timer = 0;
	}
	
	public void moveout(){
		startx = 0;
		state = STATE_MOVE;
		timer = 0;
	}
	
	@Override
	public void render(float delta) {

		if (state == STATE_MOVE) {
			timer += delta;
			float pct = timer / ANIMATION_TIME;
			// Clamping keeps a long frame from overshooting. The final position is still applied
			// on the frame that ends the move.
			if (pct >= 1) {
				pct = 1;
			}
			if (pct == 1) {
				scene.setState(HelpScene.STATE_RUN);
				state = STATE_END;
			}
			// slides one screen width to the left from startx
			centerx = startx + EaseUtils.LINEAR.ease(-480.0F, pct);
		}

		Gbd.canvas.writeSprite(id, centerx, centery, depth);
	}

}
