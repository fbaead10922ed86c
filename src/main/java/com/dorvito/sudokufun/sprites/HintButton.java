/*
 * A hint button shown in fill mode. Touching it with a cell selected and hints left shows that
 * cell's target number on the keyboard, which spends one hint and adds one to used. A NumberAct
 * shows count on the button and shares the button's action. setMode fades the button via a
 * FadeInOutAction, so action must be one.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.FadeInOutAction;
import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.views.Keyboard;
import com.dorvito.sudokufun.views.PuzzleCell;
import com.rabbit.gbd.Gbd;

/**
 * Up to 3 hints. Once refill is on, one hint is added every 60 seconds of STATE_RUN until 3 are
 * held again.
 */
public class HintButton extends Button {

	public float leftx, lefty;
	public float rightx, righty;

	/**
	 * count is the number of hints left; used is the number spent since the last init, reset or
	 * setHint.
	 */
	public int count;
	public int used;

	public boolean visible = true;

	public Keyboard keyboard;
	public NumberAct numberAct;
	public int mode = MODE_FILL;

	public float timer = 0;
	public boolean refill;
	
	public HintButton(PlayScene scene, Keyboard keyboard) {
		super(scene);
		this.keyboard = keyboard;
		numberAct = new NumberAct();
		numberAct.setIds(scene.getHints());
		numberAct.setDepth(1);
	}

	// adds one hint every 60 seconds until there are 3 again
	private void refillHint(float delta){
		if(count < 3){
			timer += delta;
			// The timer only grows on frames in STATE_RUN, so pauses don't count; at delta 0.5 it
			// takes 120 such frames to add one hint.
			if(timer >= 60.0F){
				count++;
				timer = 0;
			}
		}
		// Stops refilling once 3 are held, even if count started at 3 or more.
		if(count >= 3)
			refill = false;
	}
	
	@Override
	public void doTouch() {
		if (count > 0) {
			PuzzleCell cell = ((PlayScene) scene).getSelectedCell();
			if (cell != null) {

				keyboard.showHint(cell.getTargetNumber());
				
				count--;
				used++;
			}

		}
		
		// Refill starts only when count reaches exactly 0, so spending down to 1 or 2 starts no
		// refill.
		if(count == 0)
			refill = true;
	}

	public int getCount(){
		return count;
	}
	
	public int getHintUsed() {
		return used;
	}

	@Override
	public int getId() {

		// Shows image 0 with no cell selected or no hints left, and image 1 otherwise.
		if (((PlayScene) scene).getSelectedCell() == null) {
			id = ((PlayScene) scene).getBtnHint()[0];
		} else {
			id = ((PlayScene) scene).getBtnHint()[count > 0 ? 1 : 0];
		}
		return id;

	}

	public void init() {
		count = 3;
		refill = false;
		timer = 0;
		used = 0;
		mode = MODE_FILL;
		visible = true;
		
		numberAct.setNumber(count);
		
		// The number is placed at the button's center at init time, so centerx and centery must be
		// set before init.
		numberAct.setCenterx(centerx);
		numberAct.setCentery(centery);
		
		((FadeInOutAction) action).init(1);
		
	}

	@Override
	public boolean isTouched(float x, float y) {
		return x >= leftx && x < rightx && y >= lefty && y < righty;
	}

	@Override
	public void onActionDown() {
		// Uses the touched flag from Button, so the sound plays only on a real hit.
		if(isTouched())
			Gbd.audio.playSoundNoStop(0,Media.click_digit_btn_sfx);
	}

	@Override
	public boolean onTouch(MotionEvent event) {

		if (visible && count > 0
				&& ((PlayScene) scene).getSelectedCell() != null)
			super.onTouch(event);

		// Returns visible, so the event counts as handled while shown even when it isn't
		// forwarded.
		return visible;
	}

	@Override
	public void render(float delta) {

		if (visible) {
			super.render(delta);
			numberAct.setNumber(count);
			numberAct.render(delta);
		}
		
		// Refill continues while the button is hidden in edit mode.
		if(refill && ((PlayScene)scene).getState() == PlayScene.STATE_RUN){
			refillHint(delta);
		}
		
	}
	
	/**
	 * Unlike init, leaves mode, visibility and the fade action unchanged.
	 */
	public void reset(){
		refill = false;
		count = 3;
		timer = 0;
		used = 0;
	}

	@Override
	public void setAction(IAction action) {
		super.setAction(action);
		// Sharing the action makes the count fade together with the button.
		numberAct.setAction(action);
	}

	public void setHint(int used, int count) {
		
		this.count = count;
		timer = 0;
		// Restoring a saved state turns refill on if fewer than 3 are held, but the timer starts
		// again from 0.
		refill = this.count < 3;
		this.used = used;
	}

	public void setMode(int mode) {
		this.mode = mode;
		visible = (mode == MODE_FILL);
		if (visible) {
			((FadeInOutAction) action).fadein();
		} else {
			((FadeInOutAction) action).fadeout();
		}
	}

	public void setTouchScope(float leftx, float lefty, float rightx,
			float righty) {
		this.leftx = leftx;
		this.lefty = lefty;
		this.rightx = rightx;
		this.righty = righty;
	}

}
