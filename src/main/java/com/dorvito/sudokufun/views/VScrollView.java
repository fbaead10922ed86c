/*
 * Frames the scrolling sub-level list and decides whether a gesture is a tap on a row or a scroll.
 * A press inside the frame stops any fling, records the press point and time, and lets the canvas
 * note which row is under it. After 30 ms of movement the gesture is classed as a scroll if it has
 * moved more than 15 px vertically and otherwise as a canvas touch. A scroll drags the canvas and
 * ends in a fling worked out from the whole drag, while a canvas touch ends by handing the press
 * point to the row. render draws the scrollbar track and thumb, then the canvas; setCanvas and
 * setScene must come first.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.scenes.SubMenuScene;
import com.rabbit.gbd.Gbd;

public class VScrollView implements IView {

	/**
	 * Gesture classes held in touchObject: undecided, scroll and row touch.
	 */
	public static final int UNKNOWN = 0;
	public static final int CANVAS = 2;
	public static final int SCROLL_VIEW = 1;
	/**
	 * 11 px right of a row.
	 */
	public final float scrollbar_x = SubMenu.WIDTH + 11;

	/**
	 * rightx and righty are the right and bottom edges, worked out from width and height.
	 */
	public float leftx, lefty, rightx, righty, height;
	/**
	 * prey is the previous y, used for step-by-step dragging; downx and downy hold the press
	 * point.
	 */
	public float prey, downy, downx;
	public boolean touched = false;
	public SubMenuScene scene;
	public int touchObject;

	public long startTime = 0;
	public long endTime;
	public SubMenuCanvas canvas;

	public VScrollView(float x, float y, float w, float h) {
		leftx = x;
		lefty = y;
		rightx = leftx + w;
		righty = lefty + h;
		height = h;
	}

	private float getAbs(float a, float b) {
		float result = a - b;
		if (result < 0) {
			result = 0 - result;
		}
		return result;
	}

	private int getScrollBarId() {
		return 172;
	}

	private boolean isTouched(float x, float y) {
		if (x >= leftx && x <= rightx && y >= lefty && y <= righty) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A press outside the frame changes nothing, so touched stays false and the following MOVE and
	 * UP do not act on a row or fling.
	 */
	public void checkTouch(float x, float y) {
		if (isTouched(x, y)) {
			touched = true;
			prey = y;
			startTime = System.currentTimeMillis();
			canvas.doTouched(x, y);
			canvas.setVelocity(0);
			touchObject = UNKNOWN;

			downy = y;
			downx = x;
		}
	}

	/**
	 * Moves the canvas by the change since the last event and clamps it the same way
	 * SubMenuCanvas.render does; prey is updated even when not touched.
	 */
	public void doMove(float y) {
		if (touched) {
			float dy = y - prey;
			canvas.setLefty(canvas.getLefty() + dy);
			if (canvas.getLefty() >= lefty) {
				canvas.setLefty(lefty);
			} else if (canvas.getRighty() <= righty) {
				canvas.setLefty(righty - canvas.getHeight());
			}
		}
		prey = y;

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

	public SubMenuScene getScene() {
		return scene;
	}

	public void onActionUp(MotionEvent e) {
		if (touched) {
			if (touchObject == SCROLL_VIEW) {
				endTime = System.currentTimeMillis();
				float dy = e.getY() - downy;
				// Speed is the total drag over elapsed milliseconds times 500; e.g. 150 px in 300
				// ms gives 0.5 * 500 = 250.
				canvas.setVelocity(dy / (endTime - startTime) * 500);
			} else if (touchObject == CANVAS || touchObject == UNKNOWN) {
				// UNKNOWN is included so a tap released within 30 ms still counts; the row gets
				// the press point, not the release point.
				canvas.onActionUp(downx, downy);
			}
		}
		touched = false;
	}

	@Override
	public boolean onTouch(MotionEvent e) {
		if (canvas != null) {
			int code = e.getAction();
			float x = e.getX();
			float y = e.getY();
			switch (code) {
			case MotionEvent.ACTION_DOWN: {
				checkTouch(x, y);
			} break;
			case MotionEvent.ACTION_MOVE: {
				if (touched) {
					if (touchObject == UNKNOWN) {
						if (System.currentTimeMillis() - startTime > 30) {
							// Only vertical travel counts, and pressing a scroll drops the row
							// press.
							if (getAbs(y, downy) > 15) {
								touchObject = SCROLL_VIEW;
								canvas.untouch();
							} else {
								touchObject = CANVAS;
							}
						}
					}
				}
				if (touchObject == SCROLL_VIEW) {
					doMove(y);
				} else if (touchObject == CANVAS) {
					// Sliding off the pressed row turns the gesture into a scroll.
					if (!canvas.doMove(x, y)) {
						touchObject = SCROLL_VIEW;
					}
				}
			}
			break;
			case MotionEvent.ACTION_UP: {
				onActionUp(e);
			}
			break;
			default:
			}

		}
		// Always reports the event handled, even with no canvas.
		return true;
	}

	@Override
	public void render(float deltaTime) {
		// the scrollbar is hidden while the rows move in
		if (scene.getState() != SubMenuScene.STATE_ITEM_MOVE) {
			// Seven track segments stacked 96 px apart.
			int shadow_count = 7;
			for (int i = 0; i < shadow_count; i++) {
				float shadow_y = lefty + 96 * i;
				Gbd.canvas.writeSprite(171, scrollbar_x, shadow_y, 0);
			}
			// Thumb y is the move percent of the view height below the top, capped 43 px above the
			// bottom; e.g. 0.5 of 600 plus 100 gives 400.
			float scroll_y = canvas.getMovePercent() * height;
			scroll_y += lefty;
			if (scroll_y >= righty - 43) {
				scroll_y = righty - 43;
			}

			Gbd.canvas.writeSprite(getScrollBarId(), scrollbar_x, scroll_y, 0);
		}
		// The canvas still renders in STATE_ITEM_MOVE.
		canvas.render(deltaTime);
	}

	public void setCanvas(SubMenuCanvas canvas) {
		this.canvas = canvas;
	}

	public void setScene(SubMenuScene scene) {
		this.scene = scene;
	}
}
