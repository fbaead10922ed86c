/*
 * An act drawn only while visible, where init restarts its zoom-in fade-in action and hides it
 * until setVisible(true) is called.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.actions.ZoomInFadeIn;

public class StampAct extends Act {
	public boolean visible;

	public StampAct(int id, float centerx, float centery) {
		super(id, centerx, centery);
	}

	/**
	 * Requires the inherited action to be a ZoomInFadeIn, or this cast throws.
	 */
	public void init() {
		((ZoomInFadeIn) action).init(8, 8, .1f);
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public void render(float delta) {
		if (visible)
			super.render(delta);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
