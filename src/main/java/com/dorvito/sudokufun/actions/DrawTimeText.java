/*
 * Counts a time display up from zero to the TimeAct's seconds value, one second per visit, drawn
 * as MM:SS digit sprites. While counting, a tick sound plays at most once every 0.03 s. After
 * reaching the target it holds for one second, notifies the listener and stops counting, but it
 * keeps drawing on every call. Call init before each run.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.sprites.ISprite;
import com.dorvito.sudokufun.sprites.TimeAct;
import com.rabbit.gbd.Gbd;

public class DrawTimeText implements IAction {
	public int time = 0;
	public int minutes = 0;
	public int seconds = 0;
	
	public IActionListener listener = null;
	public int state;
	
	public float playSoundTimer = 0;
	public float timer;
	
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
	
	public void setTime(int time) {
		this.time = time;
	}
	
	public void init() {
		minutes = 0;
		seconds = 0;
		time = 0;
		playSoundTimer = 0;
		state=   IAction.STATE_RUN;
		timer = 0;
	}
	
	private void drawTimeText(TimeAct sprite) {
		float startx = sprite.getCenterx();
		float centery = sprite.getCentery();
		
		// Example: 12 minutes 5 seconds draws 1, 2, colon, 0, 5, each placed one interval to the
		// right of the previous one.
		int high = minutes / 10;
		int mid = minutes % 10;
		Gbd.canvas.writeSprite(sprite.getIds()[high], startx, centery, sprite.getDepth());
		startx += sprite.getInterval();
		Gbd.canvas.writeSprite(sprite.getIds()[mid], startx, centery, sprite.getDepth());
		
		startx += sprite.getInterval();
		Gbd.canvas.writeSprite(sprite.getColonId(), startx, centery, sprite.getDepth());
		
		int low = seconds / 10;
		int end = seconds % 10;
	
		startx += sprite.getInterval();
		Gbd.canvas.writeSprite(sprite.getIds()[low], startx, centery, sprite.getDepth());
		startx += sprite.getInterval();
		Gbd.canvas.writeSprite(sprite.getIds()[end], startx, centery, sprite.getDepth());
	}
	
	public void setListener(IActionListener listener) {
		this.listener = listener;
	}

	public void visit(ISprite sprite, float deltatime) {
		
		TimeAct act = (TimeAct) sprite;

		
		if (state == IAction.STATE_RUN) {
			// Counting needs a positive target. With 0 the state stays RUN, only the initial 00:00
			// is drawn, and the listener is never called.
			if (act.getSeconds() > 0 && time <= act.getSeconds()) {
				playSoundTimer += deltatime;
				if (playSoundTimer > 0.03) {
					playSoundTimer = 0;
					Gbd.audio.playSound(0, Media.scorecount_sfx, false, 1f, 0.3f);
				}
				
				// time holds the shown seconds: 135 gives 2 minutes and 15 seconds.
				minutes = time / 60;
				seconds = time % 60;
				
				drawTimeText(act);
				time++;
				// time goes one past the target before the freeze, so the last value drawn equals
				// the target.
				if (time > act.getSeconds()) {
					state = IAction.STATE_FREEZ;
				}	
			}
		} else if (state == IAction.STATE_FREEZ) {
			timer += deltatime;
			if (timer > 1.0f) {
				timer = 0;
				state = IAction.STATE_END;
				if (listener != null) listener.onCompleted();
			}
		}
		
		drawTimeText(act);
	}

}
