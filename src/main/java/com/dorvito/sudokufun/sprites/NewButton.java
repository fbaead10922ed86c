/*
 * On touch, calls goNext on the scene, which must be a SubMenuScene.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.SubMenuScene;

public class NewButton extends Button {

	public NewButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		((SubMenuScene) scene).goNext();
	}

}
