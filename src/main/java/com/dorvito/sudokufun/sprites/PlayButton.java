/*
 * On touch, calls toPlay on the scene, which must be a CoverScene.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.CoverScene;
import com.dorvito.sudokufun.scenes.IScene;

public class PlayButton extends Button{

	public PlayButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		((CoverScene) scene).toPlay();
	}

}
