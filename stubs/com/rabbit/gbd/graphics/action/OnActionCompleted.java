/*
 * Stand-in for the engine's fade callbacks (com.rabbit.gbd), called when a canvas fade ends.
 */
package com.rabbit.gbd.graphics.action;

public interface OnActionCompleted {
	void fadeInCompleted();

	void fadeOutCompleted();
}
