/*
 * A toggle that flips between MODE_FILL and MODE_EDIT on each touch and passes the new mode to the
 * keyboard.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.views.Keyboard;

public class EditButton extends Button {

	public PlayScene playScene;
	public Keyboard keyboard;
	public int mode = MODE_FILL;
	public float leftx, lefty;
	public float rightx, righty;
	
	public EditButton(IScene scene,Keyboard keyboard) {
		super(scene);
		playScene = (PlayScene) scene;
		this.keyboard = keyboard;
	}

	@Override
	public void doTouch() {

		// MODE_EDIT is 0 and MODE_FILL is 1, so getId can use mode directly as the index into
		// getEditTool().
		mode = mode == MODE_FILL ? MODE_EDIT : MODE_FILL;
		keyboard.changeMode(mode);
	}

	@Override
	public int getId() {
		return playScene.getEditTool()[mode];
	}

	public void init() {
		// Returns to fill mode without telling the keyboard.
		mode = MODE_FILL;
	}
	
	@Override
	public boolean isTouched(float x, float y) {
		return x >= leftx && x < rightx && y >= lefty && y < righty;
	}

	public void setTouchScope(float leftx,float lefty,float rightx,float righty){
		this.leftx = leftx;
		this.lefty = lefty;
		this.rightx = rightx;
		this.righty = righty;
	}
}
