/*
 * Plays a star reveal. First the star shrinks from zx toward scale 1 while fading in over
 * playTime. Then spark frames play one after another with a sound, and after a half-second pause
 * the listener is notified. Call init before each run; the star is drawn on every call with its
 * current alpha and scale.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.sprites.ISprite;
import com.dorvito.sudokufun.sprites.StarAct;
import com.rabbit.gbd.Gbd;

public class DrawStar implements IAction {

	public float zx;
	public float zy;
	public float alpha = 0;
	public float scale_v;
	public float playTime;
	public float alpha_v = 0;
	public float timer = 0;
	public int sparkIndex = 0;
	public int state = 0;
	public IActionListener listener;
	
	public static final int STAR_IN = 0;
	public static final int STAR_SPARK = 1;
	public static final int PAUSE     = 2;
	
	public DrawStar(){
		
	}
	
	public void init(float zx, float zy, float playTime) {
		this.zx = zx;
		this.zy = zy;
		// Scale falls linearly to 1 over playTime: zx 3 with playTime 0.5 gives 4 per second. zy
		// uses the same rate, so it ends at 1 only when it starts equal to zx.
		this.scale_v = (zx - 1f) / playTime;
		this.playTime = playTime;
		this.alpha_v = 1f / playTime;
		this.state = STAR_IN;
		this.timer = 0;
		this.sparkIndex = 0;
		this.alpha = 0;
	}
	
	public DrawStar(IActionListener listener) {
		this.listener = listener;
	}
	
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	public void visit(ISprite sprite, float deltatime) {
		StarAct star = (StarAct) sprite;
		if (state == STAR_IN) {
			timer += deltatime;
			zx -= scale_v * deltatime;
			zy -= scale_v * deltatime;
			alpha += alpha_v * deltatime;
			if (timer >= playTime) {
				state = STAR_SPARK;
				Gbd.audio.playSound(0, Media.starbomb_sfx, false, 1f, 0.5f);
				timer = 0;
			}
		} else if (state == STAR_SPARK) {
			zx = 1.0f;
			zy = 1.0f;
			alpha = 1f;
			timer += deltatime;
			// A new spark frame is shown every 0.02 s, drawn at depth 0.
			if (timer > 0.02) {
				timer = 0;
				sparkIndex ++;
			}
			
			Gbd.canvas.writeSprite(SudokuSprite.sparks[sparkIndex], star.getCenterx(), star.getCentery(), 0);
			// Stopping at the last index keeps sparks[sparkIndex] in range.
			if (sparkIndex >= SudokuSprite.sparks.length - 1) {
				state = PAUSE;
				timer = 0;
			}
		} else if (state == PAUSE) {
			timer += deltatime;
			// The state stays PAUSE, so onCompleted is called on every visit after 0.5 s.
			if (timer > 0.5f && listener != null) {
				listener.onCompleted();
			}
		}
		
		Gbd.canvas.writeSprite(star.getId(), star.getCenterx(), star.getCentery(), star.getDepth(), 1, 1, 1, alpha, zx, zy, 0, false, false);

	}

}
