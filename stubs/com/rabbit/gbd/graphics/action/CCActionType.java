/*
 * Stand-in for the engine's canvas actions (com.rabbit.gbd): the two screen fades.
 */
package com.rabbit.gbd.graphics.action;

public enum CCActionType {
	FadeInFromBlack, FadeOutToBlack
}
