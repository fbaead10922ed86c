/*
 * On touch, asks the play scene to open its restart dialog; it also registers as a canvas draw
 * listener.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.PlayScene;
import com.rabbit.gbd.graphics.g2d.CanvasDrawListenner;

public class ReStartButton extends Button implements CanvasDrawListenner{

	public ReStartButton(PlayScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		((PlayScene)scene).openRestartDialog();
	}

	/**
	 * Draws nothing itself; the button is rendered through Button.
	 */
	@Override
	public void onDraw(int frameID) {
		
	}

}
