/*
 * A menu entry that implements ISprite directly rather than extending Button. It looks up its
 * CCSprite by id, draws through its action and, after a full tap, passes its level to the scene.
 * ACTION_DOWN inside the hit area sets touched and plays a click, ACTION_MOVE outside clears it,
 * and ACTION_UP with touched still set calls notifyLevel. The scene must be a MenuScene, and
 * setAction must be called before render.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.MenuScene;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCSprite;

public class MenuItem implements ISprite{

	public CCSprite sprite;
	public float centerx, centery;

	public IAction action;

	public int touchedId;
	public boolean touched = false;

	public int id;
	public IScene scene;
	/**
	 * Passed to MenuScene.notifyLevel when the item is tapped.
	 */
	public int level;
	
	public MenuItem(IScene scene, int id) {
		this.id = id;
		sprite = Gbd.canvas.getSprite(id);

		this.scene = scene;
	}

	public IAction getAction() {
		return action;
	}

	@Override
	public float getCenterx() {
		return centerx;
	}

	@Override
	public float getCentery() {
		return centery;
	}

	@Override
	public int getDepth() {
		return 0;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int[] getIds() {
		// An entry has a single image, so there is no id list and callers get null.
		return null;
	}

	@Override
	public float getScalex() {
		return 1;
	}

	@Override
	public float getScaley() {
		return 1;
	}
	
	@Override
	public CCSprite getSprite() {
		return sprite;
	}

	@Override
	public int getTouchedId() {
		return touchedId;
	}

	@Override
	public boolean isTouched() {
		return touched;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isTouched(x, y)) {
				touched = true;
				Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging off the item cancels the tap even if the finger comes back before lifting.
			if (!isTouched(x, y))
				touched = false;
			break;
		case MotionEvent.ACTION_UP:
			if (touched) {
				((MenuScene)scene).notifyLevel(level);
				touched = false;
			}
			break;
		}
		// Consumes every event, whether or not it hit this item.
		return true;
	}

	@Override
	public void render(float delta) {
		action.visit(this, delta);
	}

	public void setAction(IAction action) {
		this.action = action;
	}

	@Override
	public void setCenterx(float centerx) {
		this.centerx = centerx;
	}

	@Override
	public void setCentery(float centery) {
		this.centery = centery;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTouchedId(int touchedId) {
		this.touchedId = touchedId;
	}

	private boolean isTouched(float x, float y) {
		// The hit area starts at the center point and runs right by getXHitR and down by getYHitD;
		// with centerx 100 and XHitR 80 it covers x from 100 to 180 inclusive.
		float xright = centerx + sprite.getXHitR();
		float ydown = centery + sprite.getYHitD();

		return x >= centerx && x <= xright && y >= centery && y <= ydown;

	}

}
