/*
 * Stand-in for the engine's per-frame draw callback interface (com.rabbit.gbd).
 */
package com.rabbit.gbd.graphics.g2d;

public interface CanvasDrawListenner {
	void onDraw(int frameID);
}
