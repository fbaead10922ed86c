/*
 * A keypad key for one digit that either places its digit in the selected cell or records it as a
 * note, depending on mode. count holds how many of this digit are left, and the key's image comes
 * from ids[type] while count is above 0 and from ids[3] once it reaches 0. In fill mode a touch
 * pauses the scene and sends a new Digit, carrying a TryAction, to the selected cell. The action's
 * listener then either spends one digit and passes the sprite to playScene.fillDigit, or drops it,
 * shows an error and resumes the scene.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.TryAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.rabbit.gbd.Gbd;

public class DigitButton extends Button{

	public float leftx, lefty;
	public float rightx, righty;
	
	public int count;
	
	/**
	 * Picks the image row in getId: 0 in fill mode, 1 for an unselected edit key, 2 for a selected
	 * one.
	 */
	public int type = 0;
	public int mode = MODE_FILL;
	
	public int[][] ids;
	public int number;
	
	public Digit digit;
	public PlayScene playScene;
	
	public DigitButton(IScene scene, int number) {
		super(scene);
		playScene = (PlayScene) scene;
		this.number = number;
		
		// The row order must match getId, which indexes rows 0 to 2 by type and uses row 3 once
		// count is 0.
		ids = new int[4][];
		ids[0] = playScene.getDigitKeys();
		ids[1] = playScene.getEditDigitKeys();
		ids[2] = playScene.getSelectedEditDigits();
		ids[3] = playScene.getDigitPrints();
	}
	
	private void createDigit(){
		// doTouch calls this only when count is above 0, so digit is never null there.
		if(count > 0){
			digit = new Digit(number, scene);
			digit.setCenterx(centerx);
			digit.setCentery(centery);
			digit.setId(playScene.getFillDigits());
		}else{
			digit = null;
		}
	}
	
	public void click(){
		// Sets touched around doTouch so a tap can be replayed in code and still pass doTouch's
		// touched check.
		touched = true;
		doTouch();
		touched = false;
	}
	
	@Override
	public void doTouch() {
		if (touched && count > 0) {
			if (mode == MODE_FILL) {
				if (playScene.getSelectedCell() != null) {

					// The failure listener puts the scene back to STATE_RUN.
					playScene.setState(IScene.STATE_PAUSE);
					createDigit();
					digit.setId(playScene.getFillDigits());
					digit.setCenterx(playScene.getSelectedCell().getCenterx());
					digit.setCentery(playScene.getSelectedCell().getCentery());
					// The action carries the selected cell's target number, and its listener
					// settles the outcome.
					TryAction action = new TryAction(playScene
							.getSelectedCell().getTargetNumber());
					action.setListener(new ActionAdapter() {
						public void onActionSucceed() {
							// When count drops to 0, getId switches this key to the ids[3] image.
							count--;
							digit.setId(playScene.getFillDigits());
							playScene.fillDigit(digit);
							digit = null;
						}
						public void onActionFailed() {
							digit = null;
							playScene.notifyError(0.5f);
							playScene.setState(IScene.STATE_RUN);
						}
					});
					digit.setAction(action);

				}
			} else {
				// In any mode other than fill, a touch records number as a note instead.
				playScene.takeNote(number);
			}
		}
	}
	
	@Override
	public int getId() {
		// Example: number 5 with type 2 gives ids[2][4], and count 0 gives ids[3][4] whatever type
		// is.
		if(count > 0){
			id = ids[type][number - 1];
		}else{
			id = ids[3][number - 1];
		}
		return id;
	}
 	

	@Override
	public boolean isTouched(float x, float y) {
		return x > leftx && x < rightx && y > lefty && y < righty;
	}

	@Override
	public void onActionDown() {
		Gbd.audio.playSoundNoStop(0, Media.click_digit_btn_sfx);
		
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// Touches reach Button only while digits remain and a cell is selected, yet true is
		// returned even when they don't.
		if(count > 0 && playScene.getSelectedCell() != null)
			super.onTouch(event);
		return true;
	}

	
	@Override
	public void render(float delta) {
		
		action.visit(this, delta);

		if (digit != null) {
			digit.render(delta);
		}
		

	}

	public void setCount(int count) {
		this.count = count;

		// A new count also resets the key to fill mode and drops any digit still in flight.
		mode = MODE_FILL;
		touched = false;
		digit = null;
		type = 0;
	}

	public void setMode(int mode) {
		this.mode = mode;
		if(count > 0){
			if(mode == MODE_FILL){
				type = 0;
			}else{
				if(playScene.getSelectedCell() != null){
					// In edit mode with a cell selected, the key shows as selected when that
					// cell's note for number is visible.
					setSelected(playScene.getSelectedCell().getNotes().get(number - 1).isVisible());
				}else{
					type = 1;
				}
				
			}
		}
	}

	public void setSelected(boolean selected){
		// Ignored in fill mode or when none are left, so type stays as it was.
		if(mode == MODE_EDIT && count > 0){
			type = selected ? 2 : 1;
		}
	}
	
	public void setTouchScope(float leftx,float lefty,float rightx,float righty){
		this.leftx = leftx;
		this.lefty = lefty;
		this.rightx = rightx;
		this.righty = righty;
	}

}
