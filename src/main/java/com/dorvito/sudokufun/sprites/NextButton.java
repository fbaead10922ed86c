/*
 * On touch, calls goNext on the scene, which must be a CompleteScene.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.CompleteScene;
import com.dorvito.sudokufun.scenes.IScene;

public class NextButton extends Button{

	public NextButton(IScene scene, int id) {
		super(scene, id);
	}
	
	@Override
	public void doTouch() {
		((CompleteScene)scene).goNext();
	}

}
