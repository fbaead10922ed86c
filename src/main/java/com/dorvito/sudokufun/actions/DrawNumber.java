/*
 * Counts a shown value up from its start toward the NumberAct's target, one unit per visit. The
 * value is drawn as one to four digit sprites spaced by the sprite's interval. Once the target is
 * reached, it is redrawn on every call.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;
import com.dorvito.sudokufun.sprites.NumberAct;
import com.rabbit.gbd.Gbd;

public class DrawNumber implements IAction {
	
	/**
	 * This is the value currently shown, not the target.
	 */
	public int number = 0;
	
	public DrawNumber() {
		this.number = 0;
	}
	
	public DrawNumber(int number) {
		this.number = number;
	}
	
	public void setNumber(int number) {
		this.number = number;
	}
	
	private void drawNumber(NumberAct sprite) {
		float startx = sprite.getCenterx();
		float centery = sprite.getCentery();
		
		// Digits are drawn left to right, and each digit indexes getIds(). Values below 0 or above
		// 9999 draw nothing.
		if (number >= 0 && number < 10) {
			Gbd.canvas.writeSprite(sprite.getIds()[number], startx, centery, sprite.getDepth());
		} else if (number >= 10 && number < 100) {
			int high = number / 10;
			int low = number % 10;
			Gbd.canvas.writeSprite(sprite.getIds()[high], startx, centery, sprite.getDepth());
			startx += sprite.getInterval();
			Gbd.canvas.writeSprite(sprite.getIds()[low], startx, centery, sprite.getDepth());
		} else if (number >= 100 && number < 1000) {
			// Example: 472 gives high 4, mid 72 / 10 = 7 and low 2, drawn at startx, startx +
			// interval and startx + 2 * interval.
			int high = number / 100;
			int mid = number % 100 / 10;
			int low = number % 100 % 10;
			
			Gbd.canvas.writeSprite(sprite.getIds()[high], startx, centery, sprite.getDepth());
			startx += sprite.getInterval();
			Gbd.canvas.writeSprite(sprite.getIds()[mid], startx, centery, sprite.getDepth());
			startx += sprite.getInterval();
			Gbd.canvas.writeSprite(sprite.getIds()[low], startx, centery, sprite.getDepth());
		} else if (number >= 1000 && number < 10000) {
			int high = number / 1000;
			int mid1 = number % 1000 / 100;
			int mid2 = number % 1000 % 100 / 10;
			int low = number % 1000 % 100 % 10;
			
			Gbd.canvas.writeSprite(sprite.getIds()[high], startx, centery, sprite.getDepth());
			startx += sprite.getInterval();
			Gbd.canvas.writeSprite(sprite.getIds()[mid1], startx, centery, sprite.getDepth());
			startx += sprite.getInterval();
			Gbd.canvas.writeSprite(sprite.getIds()[mid2], startx, centery, sprite.getDepth());
			startx += sprite.getInterval();
			Gbd.canvas.writeSprite(sprite.getIds()[low], startx, centery, sprite.getDepth());
		} 
	}

	public void init() {
		this.number = 0;
	}
	
	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		// The cast requires a NumberAct; any other sprite throws ClassCastException.
		NumberAct act = (NumberAct) sprite; 
		if (number < act.getNumber()) {
			drawNumber(act);
			number++;
		}
		
		// This also runs in the frame where the count reaches the target, so that frame draws both
		// the previous value and the final value.
		if (number >= act.getNumber()) {
			drawNumber(act);
		}
	}

}
