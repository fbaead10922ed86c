/*
 * Holds the SubMenu rows as one tall strip whose lefty is the vertical scroll offset that each row
 * adds to its own position. VScrollView moves it directly with setLefty while dragging and hands
 * it a fling speed with setVelocity on release. Each render applies that speed with a constant
 * opposing deceleration, clamps the strip so it never leaves the scroll view's top or bottom edge,
 * and draws only rows that overlap the view. For taps, doTouched picks the pressed row, doMove
 * keeps or drops it, and onActionUp passes the tap on. setScrollView and setSubMenus must be
 * called before render.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

// MUST BE NOT RECEIVE ANY TOUCH EVENT.
public class SubMenuCanvas {

	/**
	 * Pixels per second squared against the motion; a fling of 500 px/s stops after half a second.
	 */
	public static final float DECELERATION = 1000f;
	public float leftx, lefty, width, height;
	public SubMenu[] items;
	public VScrollView scrollView;
	public float velocity = 0, decelerate = 0;
	public SubMenu touchedItem;
	/**
	 * Set only by init, so getMovePercent measures scrolling from the starting position.
	 */
	public float targety;
	/**
	 * Remembers the fling direction so getVelocity stops at zero rather than reversing.
	 */
	public boolean isPositive = false;

	public float getHeight() {
		return height;
	}

	public float getLeftx() {
		return leftx;
	}

	public float getLefty() {
		return lefty;
	}

	/**
	 * Zero at the start position, growing as the strip scrolls up; e.g. targety 100, lefty -200,
	 * height 1000 and a 500 px view give 300 / 500 = 0.6.
	 */
	public float getMovePercent() {
		return (targety - lefty)
				/ (height - scrollView.getHeight());
	}

	public float getRighty() {
		return lefty + height;
	}

	public float getWidth() {
		return width;
	}

	public void init(float x, float y) {
		leftx = x;
		lefty = y;
		targety = lefty;
	}

	public void onActionUp(float x, float y) {
		if (touchedItem != null) {
			touchedItem.doTouch(x, y);
		}

	}

	public void render(float deltaTime) {
		if (items != null) {
			lefty += getVelocity(deltaTime) * deltaTime;

			// The top edge may not go below the view's top and the bottom edge may not rise above
			// the view's bottom; hitting either ends the fling.
			if (lefty >= scrollView.getLefty()) {
				lefty = scrollView.getLefty();
				velocity = 0;
			} else if (getRighty() <= scrollView.getRighty()) {
				lefty = scrollView.getRighty() - height;
				velocity = 0;
			}

			// The loop runs to the scene's total sub-level count rather than items.length, so
			// items must hold at least that many rows; a row is drawn when its top or bottom edge
			// lies inside the view.
			for (int i = 0; i < scrollView.getScene().getTotalSubLevel(); i++) {
				if ((items[i].getAbsY() + SubMenu.HEIGHT >= scrollView.getLefty() && items[i].getAbsY() + SubMenu.HEIGHT <= scrollView.getRighty())
						|| (items[i].getAbsY() >= scrollView.getLefty() && items[i].getAbsY() <= scrollView.getRighty())) {
					items[i].render(deltaTime);
				}
			}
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

	public void setScrollView(VScrollView scroll) {
		this.scrollView = scroll;
	}

	public void setSubMenus(SubMenu[] submenus) {
		this.items = submenus;
	}

	/**
	 * The deceleration always has the opposite sign to the speed, and zero speed sets none.
	 */
	public void setVelocity(float vy) {
		velocity = vy;
		isPositive = vy > 0;
		if (velocity == 0) {
			decelerate = 0;
		} else {
			if (vy > 0) {
				decelerate = -DECELERATION;
			} else {
				decelerate = DECELERATION;
			}
		}
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void untouch() {
		if (touchedItem != null) {
			touchedItem.onMouseUp();
		}
	}

	/**
	 * Returns false when no row is pressed or the finger has left it, which VScrollView takes as a
	 * switch to scrolling.
	 */
	public boolean doMove(float x, float y) {
		if (touchedItem != null) {
			if (!touchedItem.isTouched(x, y)) {
				touchedItem.onMouseUp();
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * The first row in array order that reports a hit wins; touchedItem stays null on a miss.
	 */
	public void doTouched(float x, float y) {
		touchedItem = null;
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				if (items[i].onMouseDown(x, y)) {
					touchedItem = items[i];
					break;
				}
			}
		}
	}

	private float getVelocity(float deltaTime) {
		if (velocity == 0) {
			return 0;
		}
		// E.g. 600 px/s over a 0.016 s frame becomes 600 - 16 = 584.
		velocity += decelerate * deltaTime;
		if (isPositive && velocity <= 0) {
			velocity = 0;
		} else if (!isPositive && velocity >= 0) {
			velocity = 0;
		}
		return velocity;
	}

	public boolean onTouch(MotionEvent e) {
		return false;
	}

}
