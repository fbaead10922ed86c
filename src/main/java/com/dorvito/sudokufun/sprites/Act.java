/*
 * Base sprite whose behaviour comes entirely from its IAction: render passes the sprite and the
 * frame time to action.visit, so any movement or scaling depends on the action that is set. Touch,
 * id, sprite and scale queries return fixed defaults: not touched, -1, null and 1.0.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.actions.NoMove;
import com.rabbit.gbd.graphics.g2d.CCSprite;

/**
 * 精灵动作类
 * */
public class Act implements ISprite{
	/**
	 * Shared by every Act that keeps its default action, because the field initializer below
	 * assigns this same instance.
	 */
	public static final IAction NO_MOVE = new NoMove();
	
	public IAction action = NO_MOVE; //精灵动作
	public int id; //精灵图片Id
	public float centerx; //精灵绘图中心x坐标
	public float centery; //精灵绘图中心y坐标
	public int depth = 0; //放置方式，在哪一层
	
	public Act() {
	}
	
	public Act(int id) {
		this.id = id;
	}
	
	public Act(int id, float centerx, float centery) {
		this.id = id;
		this.centerx = centerx;
		this.centery = centery;
	}
	
	public Act(float centerx, float centery) {
		this.centerx = centerx;
		this.centery = centery;
	}

	public IAction getAction() {
		return action;
	}

	public int getId() {
		return id;
	}

	public float getCenterx() {
		return centerx;
	}

	public float getCentery() {
		return centery;
	}
	
	@Override
	public int getDepth() {
		return depth;
	}

	public void setAction(IAction action) {
		this.action = action;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCenterx(float centerx) {
		this.centerx = centerx;
	}

	public void setCentery(float centery) {
		this.centery = centery;
	}
	
	public void setDepth(int depth) {
		this.depth = depth;
	}
	
	public void render(float time) {
		// A null action is skipped, so setAction(null) makes render do nothing instead of
		// throwing.
		if(action != null) {
			action.visit(this, time);
		}
	}

	@Override
	public int[] getIds() {
		return null;
	}

	@Override
	public CCSprite getSprite() {
		return null;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		return false;
	}

	@Override
	public int getTouchedId() {
		// -1 means no touched id, which matches the starting value of Button.touchedId.
		return -1;
	}

	@Override
	public boolean isTouched() {
		return false;
	}

	@Override
	public float getScalex() {
		return 1.0f;
	}

	@Override
	public float getScaley() {
		return 1.0f;
	}
}
