/*
 * On touch, calls goback on the play scene.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.PlayScene;

public class PauseButton extends Button{

	public PauseButton(PlayScene scene, int id) {
		super(scene, id);
	}
	
	@Override
	public void doTouch() {
		scene.goback();
	}

}
