/*
 * Stand-in for the engine's screen (com.rabbit.gbd): the app's fixed coordinate size and the
 * mapping of window pixels onto it.
 */
package com.rabbit.gbd.graphics;

import android.view.View;

public class CCGraphics {
	public final int appWidth, appHeight;
	public final View view;

	public CCGraphics(int appWidth, int appHeight, View view) {
		this.appWidth = appWidth;
		this.appHeight = appHeight;
		this.view = view;
	}

	public int getAppWidth() {
		return appWidth;
	}

	public int getAppHeight() {
		return appHeight;
	}

	public float convertToScreenX(float x) {
		return view.getWidth() == 0 ? x : x * appWidth / view.getWidth();
	}

	public float convertToScreenY(float y) {
		return view.getHeight() == 0 ? y : y * appHeight / view.getHeight();
	}
}
