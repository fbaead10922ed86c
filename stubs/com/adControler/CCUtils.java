/*
 * Stand-in for the store and statistics helpers of com.adControler: no store exists here, so each
 * call is only recorded and logged through FyAdControler.
 */
package com.adControler;

public class CCUtils {
	public static void rate() {
		FyAdControler.record("rate");
	}

	public static void moreGames() {
		FyAdControler.record("moreGames");
	}

	public static void sendStatistics(int milestone) {
		FyAdControler.record("sendStatistics " + milestone);
	}
}
