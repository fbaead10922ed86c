/*
 * On touch, asks its scene to resume.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.IScene;

public class ResumeButton extends Button{

	public ResumeButton(IScene scene, int id) {
		super(scene, id);
	}
	
	@Override
	public void doTouch() {
		scene.doResume();
	}


}
