/*
 * Button that passes its tap to the ResumeDialog given through setWindow, by calling its docancel.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.views.ResumeDialog;

public class CancelButton extends Button {
	public ResumeDialog window;

	public CancelButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		// window must be set through setWindow before any tap, or this throws
		// NullPointerException.
		window.docancel();
	}
	
	public void setWindow(ResumeDialog window) {
		this.window = window;
	}

}
