/*
 * Shows a dialog over the sub-menu scene with three buttons that map to doResume, goNext and
 * docancel on that scene. setVisible calls init each time, which sets state to 6 and starts a
 * half-second zoom-out on the panel. When the zoom completes, state becomes 1 and the panel stops
 * moving, and only then are touches handled. A press or drag records which button the finger is
 * over, and the release runs that button's scene call and clears all three flags.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.NoMove;
import com.dorvito.sudokufun.actions.ZoomOutAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.scenes.SubMenuScene;
import com.dorvito.sudokufun.sprites.Act;
import com.rabbit.gbd.Gbd;

public class ResumeDialog implements IView {
	public Act panel;
	public SubMenuScene scene;
	public boolean visible;
	public int state;
	public boolean resume = false;
	public boolean restart = false;
	public boolean cancel = false;

	public ResumeDialog(SubMenuScene scene) {
		this.scene = scene;
		panel = new Act(228, 244, 380);
		panel.setDepth(2);
	}

	/**
	 * The action is set before state becomes 6. The listener later raises state to 1, which is the
	 * only value onTouch accepts.
	 */
	private void init() {
		panel.setAction(new ZoomOutAction(new ActionAdapter() {

			@Override
			public void onCompleted() {
				state = 1;
				panel.setAction(new NoMove());
			}

		}, 0.5f));
		state = 6;
	}

	public void docancel() {
		scene.docancel();

	}

	@Override
	public boolean onTouch(MotionEvent event) {
		if (visible) {
			if (state == 1) {
				// All three boxes share y 435 to 490, and their x ranges (72-186, 195-303,
				// 314-422) do not overlap, so at most one flag is true at a time.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);
					resume = isResumeTouched(event.getX(), event.getY());
					restart = isNewTouched(event.getX(), event.getY());
					cancel = isCancelTouched(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_UP:
					if (resume) {
						scene.doResume();
					}
					if (restart) {
						scene.goNext();
					}
					if (cancel) {
						scene.docancel();
					}
					resume = false;
					restart = false;
					cancel = false;
					break;
				case MotionEvent.ACTION_MOVE:
					resume = isResumeTouched(event.getX(), event.getY());
					restart = isNewTouched(event.getX(), event.getY());
					cancel = isCancelTouched(event.getX(), event.getY());
				}
			}
		}
		// true is returned for every event, even while the dialog is hidden or still zooming.
		return true;
	}

	@Override
	public void render(float delta) {
		if (visible) {
			Gbd.canvas.writeSprite(229, 0, 0, 1, 1, 1, 1, 1,
					60, 100, 0, false, false);
			panel.render(delta);
		}
	}

	public void setVisible(boolean v) {
		this.visible = v;
		init();
	}

	private boolean isCancelTouched(float x, float y) {
		float xoff = 314;
		// Both x edges are exclusive here and in isNewTouched, while isResumeTouched uses
		// inclusive edges.
		if (x > xoff && x < xoff + 108) {
			if (y >= 435 && y <= 490) {
				return true;
			}
		}
		return false;
	}

	private boolean isNewTouched(float x, float y) {
		float xoff = 195;
		if (x > xoff && x < xoff + 108) {
			if (y >= 435 && y <= 490) {
				return true;
			}
		}
		return false;
	}

	private boolean isResumeTouched(float x, float y) {
		if (x >= 72 && x <= 186) {
			if (y >= 435 && y <= 490) {
				return true;
			}
		}
		return false;
	}
}
