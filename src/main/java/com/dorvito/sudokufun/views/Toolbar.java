/*
 * Holds the pause and restart buttons of the play screen, placing the restart button 110 px to the
 * right of the pause button on the same line. Both take their sprite ids from the scene and use
 * sprite 91 for their pressed look. Every touch event and every render is passed to both buttons
 * in turn.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.sprites.PauseButton;
import com.dorvito.sudokufun.sprites.ReStartButton;

public class Toolbar implements IView {

	public float leftx, lefty;
	public PlayScene scene;
	public PauseButton btnPause;
	public ReStartButton btnRestart;

	public Toolbar(float left, float top, PlayScene scene) {
		leftx = left;
		lefty = top;
		this.scene = scene;

		btnPause = new PauseButton(scene, scene.getBtnPause());
		btnPause.setCenterx(leftx);
		btnPause.setCentery(lefty);
		btnPause.setTouchedId(91);
		
		btnRestart = new ReStartButton(scene, scene.getBtnRestart());
		btnRestart.setCenterx(leftx + 55 * 2);
		btnRestart.setCentery(lefty);
		btnRestart.setTouchedId(91);
	}

	public PlayScene getScene() {
		return scene;
	}

	@Override
	public boolean onTouch(MotionEvent e) {
		// Both buttons see every event, and the toolbar always reports it handled.
		btnPause.onTouch(e);
		btnRestart.onTouch(e);
		return true;
	}

	@Override
	public void render(float deltaTime) {
		btnPause.render(deltaTime);
		btnRestart.render(deltaTime);
	}

	public void setScene(PlayScene scene) {
		this.scene = scene;
	}

}
