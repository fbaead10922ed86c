/*
 * Abstract touch button: onTouch follows a press from an ACTION_DOWN inside the sprite's hit box
 * through to ACTION_UP, and only then calls the subclass's doTouch. The hit box size is read from
 * the canvas sprite for id on every check. render hands the button to its action each frame.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.actions.NoMove;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.scenes.IScene;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCSprite;

public abstract class Button implements ISprite {
	public IScene scene;
	/**
	 * True while a press that began on the button is still active; setTouched lets key handlers
	 * set it directly.
	 */
	public boolean touched = false;
	/** 精灵图片Id */
	public int id;
	/** 精灵绘图中心x坐标 */
	public float centerx;
	/** 精灵绘图中心y坐标 */
	public float centery;
	/** 精灵动作 */
	public IAction action = new NoMove();
	
	public int touchedId = -1;
	
	/** 放置方式，置于哪一层 */
	public int depth = 0;
	
	public Button(IScene scene) {
		this.scene = scene;
	}
	
	public Button(int id) {
		this.id = id;
	}
	
	public Button(IScene scene, int id) {
		this.scene = scene;
		this.id = id;
	}

	public IScene getScene() {
		return scene;
	}

	public void setScene(IScene scene) {
		this.scene = scene;
	}

	@Override
	public int[] getIds() {
		return null;
	}
	
	public int getId() {
		return id;
	}
	
    public void setId(int id) {
		this.id = id;
	}

	public float getCenterx() {
		return centerx;
	}

	public float getCentery() {
		return centery;
	}

	public void setCenterx(float centerx) {
		this.centerx = centerx;
	}

	public void setCentery(float centery) {
		this.centery = centery;
	}

	public IAction getAction() {
		return action;
	}

	public void setAction(IAction action) {
		this.action = action;
	}
	
	public int getDepth() {
		return depth;
	}

	public abstract void doTouch();
	
	public void onActionDown() {
		Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);
	}
	
	public boolean onTouch(MotionEvent event) {
		// A press fires only if ACTION_DOWN landed inside the box and no ACTION_MOVE left the box
		// before ACTION_UP. Moving out cancels the press, and moving back in does not restart it.
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP:
			if(touched) {
				// touched is cleared after doTouch, so doTouch still sees it as true.
				doTouch();
				touched = false;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			if(isTouched(event.getX(), event.getY())) {
				touched = true;
				// The click sound plays on press, not on release.
				onActionDown();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(!isTouched(event.getX(), event.getY())) {
				touched = false;
			}
			break;
		}
		
		// Returns true whether or not the event hit the button.
		return true;
	}

	public boolean isTouched(float x, float y) {
		// centerx and centery act as the left and top edges of the box here, not its centre. For
		// example, centerx 100 with XHitR 40 accepts x from 100 to 140.
		CCSprite sprite = Gbd.canvas.getSprite(getId());
		float maxx = centerx + sprite.getXHitR();
		float maxy = centery + sprite.getYHitD();
		
		return x >= centerx && x <= maxx && y >= centery && y <= maxy;
	}
	
	public void render(float time) {
		action.visit(this, time);
	}

	@Override
	public CCSprite getSprite() {
		return null;
	}

	public int getTouchedId() {
		return touchedId;
	}

	public void setTouchedId(int touchedId) {
		this.touchedId = touchedId;
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public float getScalex() {
		return 1.0f;
	}

	public float getScaley() {
		return 1.0f;
	}
	
}
