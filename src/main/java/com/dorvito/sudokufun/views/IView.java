/*
 * A drawable element that is rendered with a frame delta and may handle touch events.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

public interface IView {
	void render(float delta);

	boolean onTouch(MotionEvent event);
}
