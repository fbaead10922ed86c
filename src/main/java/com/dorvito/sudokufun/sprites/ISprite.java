/*
 * The contract each drawable, touchable sprite meets: position, depth, scale, image ids, the
 * backing CCSprite, touch state and per-frame rendering.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.rabbit.gbd.graphics.g2d.CCSprite;

public interface ISprite {

	/**
	 * EditButton and EraserButton use mode as an array index, so MODE_EDIT and MODE_FILL must stay
	 * 0 and 1.
	 */
	public static final int MODE_EDIT = 0;
	public static final int MODE_FILL = 1;
	public static final int MODE_NOTE = 2;
	
	float getCenterx();

	float getCentery();

	int getDepth();

	int getId();

	int[] getIds();

	float getScalex();

	float getScaley();

	CCSprite getSprite();

	int getTouchedId();

	boolean isTouched();

	boolean onTouch(MotionEvent event);

	void render(float delta);

	void setCenterx(float centerx);

	void setCentery(float centery);

}
