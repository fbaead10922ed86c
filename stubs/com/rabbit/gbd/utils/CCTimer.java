/*
 * Stand-in for the engine's frame timer (com.rabbit.gbd): the seconds between the last two frames.
 */
package com.rabbit.gbd.utils;

public class CCTimer {
	static float deltaTime;

	public static float getDeltaTime() {
		return deltaTime;
	}

	public static void setDeltaTime(float seconds) {
		deltaTime = seconds;
	}
}
