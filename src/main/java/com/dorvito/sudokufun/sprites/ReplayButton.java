/*
 * On touch, calls replay on the scene, which must be a CompleteScene.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.CompleteScene;
import com.dorvito.sudokufun.scenes.IScene;

public class ReplayButton extends Button {

	public ReplayButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		((CompleteScene) scene).replay();
	}

}
