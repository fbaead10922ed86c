/*
 * On touch, calls toMoreGame on the scene, which must be a CoverScene or the cast fails.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.CoverScene;
import com.dorvito.sudokufun.scenes.IScene;

public class MoreGameButton extends Button {

	public MoreGameButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		((CoverScene) scene).toMoreGame();
	}

}
