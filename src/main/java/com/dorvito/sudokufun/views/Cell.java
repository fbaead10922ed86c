/*
 * A rectangular grid cell that records its row and column, its bottom-left and top-right corners,
 * its center, an optional digit sprite and the owning view. The four-argument constructor derives
 * the center and top-right corner from the bottom-left point and size, and setDigit moves the
 * digit sprite onto that center. The corner and size setters change only their own field, so the
 * center and the other corner are not recomputed.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.sprites.ISprite;

public class Cell {
	public int rowIndex;
	public int colIndex;

	public float width, height;

	// left-bottom
	public float leftx, lefty;

	public float centerx, centery;

	// right-top
	public float rightx, righty;

	// the digit sprite shown in this cell, if it has any
	public ISprite digit;

	public IView view;

	/**
	 * Only the center is set, so the corners, size and indices stay zero.
	 */
	public Cell(float centerx, float centery) {
		this.centerx = centerx;
		this.centery = centery;
	}

	// leftbottom points.
	public Cell(float x, float y, float width, float height) {
		this.leftx = x;
		this.lefty = y;

		this.centerx = this.leftx + width / 2;
		this.centery = this.lefty + height / 2;

		this.rightx = x + width;
		this.righty = y + height;
		this.width = width;
		this.height = height;
	}

	public float getCenterx() {
		return centerx;
	}

	public float getCentery() {
		return centery;
	}

	public int getColIndex() {
		return colIndex;
	}

	public ISprite getDigit() {
		return digit;
	}

	public float getHeight() {
		return height;
	}

	public float getLeftx() {
		return leftx;
	}

	public float getLefty() {
		return lefty;
	}

	public float getRightx() {
		return rightx;
	}

	public float getRighty() {
		return righty;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public IView getView() {
		return view;
	}

	public float getWidth() {
		return width;
	}

	/**
	 * Claims every touch by returning true, without checking where it landed.
	 */
	public boolean onTouch(MotionEvent event) {
		return true;
	}

	public void render(float delta) {
		// Assumes a digit has been set, since a null digit throws here.
		digit.render(delta);
	}

	public void setColIndex(int colIndex) {
		this.colIndex = colIndex;
	}

	public void setDigit(ISprite digit) {
		this.digit = digit;
		if (this.digit != null) {
			this.digit.setCenterx(getCenterx());
			this.digit.setCentery(getCentery());
		}
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setLeftx(float leftx) {
		this.leftx = leftx;
	}

	public void setLefty(float lefty) {
		this.lefty = lefty;
	}

	public void setRightx(float rightx) {
		this.rightx = rightx;
	}

	public void setRighty(float righty) {
		this.righty = righty;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public void setView(IView view) {
		this.view = view;
	}

	public void setWidth(float width) {
		this.width = width;
	}

}
