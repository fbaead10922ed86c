/*
 * An eraser button that is shown only in edit mode. A touch hides every note of the selected cell
 * and clears the keyboard's edit-key selection. setMode keeps visible in step with mode and fades
 * the button in or out, so action must be a FadeInOutAction before init or setMode is called.
 * While hidden it neither draws nor forwards touches.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.FadeInOutAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.views.Keyboard;
import com.dorvito.sudokufun.views.PuzzleCell;
import com.rabbit.gbd.Gbd;

public class EraserButton extends Button{

	public Keyboard keyboard;
	public boolean visible = false;
	public float leftx, lefty;
	public float rightx, righty;
	
	public int mode;
	
	public EraserButton(IScene scene, Keyboard keyboard) {
		super(scene);
		this.keyboard = keyboard;
	}
	
	@Override
	public void doTouch() {
		PuzzleCell cell = ((PlayScene)scene).getSelectedCell();
		// With no cell selected a touch does nothing.
		if(cell != null){
			
			for(Digit note : cell.getNotes()){
				// Each note is reset with setCorrectNote(true) and then hidden.
				note.setCorrectNote(true);
				note.setVisible(false);
			}
			// Clears the keyboard's selection so no edit key still shows a note that was just
			// erased.
			keyboard.unSelectedEdits();
		}
		
	}

	@Override
	public int getId() {
		// mode is the array index: 0 for MODE_EDIT, 1 for MODE_FILL.
		return SudokuSprite.BTN_ERASER[mode];
	}

	public void init() {
		// init starts hidden: MODE_FILL makes visible false.
		mode = MODE_FILL;
		visible = (mode == MODE_EDIT);
		((FadeInOutAction)action).init(0);
	}
	
	@Override
	public boolean isTouched(float x, float y) {
		return x >= leftx && x < rightx && y >= lefty && y < righty;
	}

	
	@Override
	public void onActionDown() {
		Gbd.audio.playSoundNoStop(0, Media.erase_sfx,false,1f,0.2f);
	}
	
	@Override
	public boolean onTouch(MotionEvent event) {
		
		if(visible)
			super.onTouch(event);
		
		// Returns true only in MODE_EDIT.
		return mode == MODE_EDIT;
	}

	
	@Override
	public void render(float delta) {
		
		// While hidden, the action is not visited at all.
		if(visible)
			super.render(delta);
	}

	public void setMode(int mode) {
		this.mode = mode;
		visible = (mode == MODE_EDIT);
		if(visible){
			((FadeInOutAction)action).fadein();
		}else{

			((FadeInOutAction)action).fadeout();
		}
	}

	
	public void setTouchScope(float leftx,float lefty,float rightx,float righty){
		this.leftx = leftx;
		this.lefty = lefty;
		this.rightx = rightx;
		this.righty = righty;
	}
}
