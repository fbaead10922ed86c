/*
 * Sprite for one digit in the play scene, held as plain state: its number, the cell and grid it
 * belongs to, start and target positions, scale, depth, visibility and a note flag. render hands
 * the digit to its current action each frame. The default action is this digit's own no_move, and
 * getZoomInOut resets and returns the single ZoomOutZoomIn it owns so that a caller can set it as
 * the action. onTouch never handles input.
 */
package com.dorvito.sudokufun.sprites;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.actions.NoMove;
import com.dorvito.sudokufun.actions.ZoomOutZoomIn;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.views.PuzzleCell;
import com.dorvito.sudokufun.views.PuzzleGrid;
import com.rabbit.gbd.graphics.g2d.CCSprite;

public class Digit implements ISprite{
	
	public int id;
	public float centerx;
	public float centery;
	public IAction no_move = new NoMove(); //不做任何动作
	/**
	 * There is one instance per digit, and it is reused; getZoomInOut calls init on it before
	 * handing it out.
	 */
	public ZoomOutZoomIn zoomInOut = new ZoomOutZoomIn();
	public PlayScene scene;
	public PuzzleCell cell; //点击的网格
	//轨迹真实绘图起点横坐标
	public float startx;
	//轨迹真实绘图起点纵坐标
	public float starty;
	//轨迹真实绘图目标横坐标
	public float targetx;
	//轨迹真实绘图目标纵坐标
	public float targety;
	
	public int number = 0; //内容
	/**
	 * This starts as the instance's own no_move, which getNo_move returns so callers can restore
	 * it.
	 */
	public IAction action = no_move; //精灵动作
	
	public PuzzleGrid grid; //填入的网格
	
	public float scalex = 1.0f;
	public float scaley = 1.0f;
	public int depth = 0; //放置方式
	
	public int touchedId = -1;
	
	/**
	 * Defaults to false, and render does not check it.
	 */
	public boolean visible;
	
	//记录是否为正确的笔记，在提示界面时利用
	public boolean correctNote = true;
	
	public Digit(int number, IScene scene) {
		this.number = number;
		// The cast requires a PlayScene; passing any other IScene throws ClassCastException.
		this.scene = (PlayScene) scene;
	}


	public boolean onTouch(MotionEvent event) {
		// Always returns false, because digits do not consume touch input themselves.
		return false;
	}

	public int getTouchedId() {
		return touchedId;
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

	public float getScalex() {
		return scalex;
	}

	public float getScaley() {
		return scaley;
	}

	public int getDepth() {
		return depth;
	}

	public CCSprite getSprite() {
		return null;
	}

	public boolean isTouched() {
		return false;
	}
	
	public int[] getIds() {
		return null;
	}
	
	public boolean isCorrectNote() {
		return correctNote;
	}

    public boolean isVisible() {
		return visible;
	}
    
    public IAction getNo_move() {
		return no_move;
	}

	public float getStartx() {
		return startx;
	}


	public float getStarty() {
		return starty;
	}


	public float getTargetx() {
		return targetx;
	}


	public float getTargety() {
		return targety;
	}
	
	public int getNumber() {
		return number;
	}
	
	public PuzzleGrid getGrid() {
		return grid;
	}

	public PlayScene getScene() {
		return scene;
	}
	
	public PuzzleCell getCell() {
		return cell;
	}

	public void setStartx(float startx) {
		this.startx = startx;
	}


	public void setStarty(float starty) {
		this.starty = starty;
	}


	public void setTargetx(float targetx) {
		this.targetx = targetx;
	}


	public void setTargety(float targety) {
		this.targety = targety;
	}
	
	public void setNumber(int number) {
		this.number = number;
	}
	
	public void setAction(IAction action) {
		this.action = action;
	}
	
	public void setGrid(PuzzleGrid grid) {
		this.grid = grid;
	}

	public void setCell(PuzzleCell cell) {
		this.cell = cell;
	}
	
	public void setId(int[] ids) {
		// Picks the image from a table indexed by number minus one, so number 5 reads ids[4].
		// number must be between 1 and ids.length when this is called; the default 0 would throw
		// ArrayIndexOutOfBoundsException.
		this.id = ids[number - 1];
	}

	public void setCenterx(float centerx) {
		this.centerx = centerx;
	}

	public void setCentery(float centery) {
		this.centery = centery;
	}

	public void setScale(float scalex, float scaley) {
		this.scalex = scalex;
		this.scaley = scaley;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}
	
	public void setCorrectNote(boolean correctNote) {
		this.correctNote = correctNote;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setTouchedId(int touchedId) {
		this.touchedId = touchedId;
	}

	public IAction getZoomInOut() {
		// init runs on every call, so each caller gets the same object, freshly reinitialized.
		zoomInOut.init();
		
		return zoomInOut;
	}

	public void render(float time) {
		// There is no null check here, unlike Act.render, so setAction(null) would make this throw
		// NullPointerException.
		action.visit(this, time);
	}

}
