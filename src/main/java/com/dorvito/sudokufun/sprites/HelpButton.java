/*
 * A button that asks its scene to switch to help when touched.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.IScene;

public class HelpButton extends Button{

	public HelpButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		scene.toHelp();
	}

}
