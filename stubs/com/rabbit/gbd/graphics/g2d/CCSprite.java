/*
 * Stand-in for the engine's sprite (com.rabbit.gbd): one entry of the sprite table, a placeholder
 * shape of a size, drawn with its anchor at the point given to writeSprite.
 */
package com.rabbit.gbd.graphics.g2d;

public class CCSprite {
	public boolean loaded;
	public float width, height, anchorX, anchorY;
	public boolean oval;
	public int color, textColor;
	/** Words drawn on the shape: "text" centred, or "text@x,y" centred on that point. */
	public String[] labels;

	/** How far the sprite reaches right of the point where it is drawn. */
	public float getXHitR() {
		return width - anchorX;
	}

	/** How far the sprite reaches down from the point where it is drawn. */
	public float getYHitD() {
		return height - anchorY;
	}
}
