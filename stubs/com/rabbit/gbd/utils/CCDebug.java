/*
 * Stand-in for the engine's debug switch (com.rabbit.gbd): it only keeps the flag.
 */
package com.rabbit.gbd.utils;

public class CCDebug {
	public static boolean enabled;

	public static void SetDebugEn(boolean enable) {
		enabled = enable;
	}
}
