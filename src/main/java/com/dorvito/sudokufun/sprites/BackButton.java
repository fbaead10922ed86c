/*
 * Button whose tap calls the owning scene's goback; it uses sprite id 139 unless the caller passes
 * another id.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.IScene;

public class BackButton extends Button {
	
	public BackButton(IScene scene) {
		this(scene, 139);
	}

	public BackButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		scene.goback();
	}

	@Override
	public void setDepth(int depth) {
		this.depth = depth;
	}

	@Override
	public float getScalex() {
		return 1.0f;
	}

	@Override
	public float getScaley() {
		return 1.0f;
	}
	
}
