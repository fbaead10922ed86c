/*
 * Shows a restart confirmation over the play scene. setVisible starts a half-second zoom-out on
 * the dialog sprite, and touches are handled only once that zoom completes and sets state to 1. A
 * press or drag records whether the finger is over the restart or the cancel box. On release the
 * chosen button acts: both set the scene back to STATE_RUN and hide the dialog, and restart also
 * calls reStart.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.ZoomOutAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.sprites.Act;
import com.rabbit.gbd.Gbd;

public class RestartDialog implements IView {
	public Act dlg;
	public PlayScene scene;
	public boolean visible = false;
	public int state;
	public boolean restart;
	public boolean cancel;

	public RestartDialog(PlayScene scene) {
		this.scene = scene;
		dlg = new Act(230, 238, 356);
		dlg.setDepth(2);
	}

	public void init() {
		visible = false;
		restart = false;
		cancel = false;
		// State 6 stops onTouch from reacting until a later zoom-out completes and sets state 1.
		state = 6;
	}

	private boolean isCancelTouched(float x, float y) {
		if (x < 261 || x > 362) {
			return false;
		}
		// The cancel box runs from y 418 up to but not including 462, while the restart box below
		// includes 462.
		if (y < 418 || y >= 462) {
			return false;
		}
		return true;
	}

	private boolean isRestartTouched(float x, float y) {
		if (x < 113 || x > 213) {
			return false;
		}
		if (y < 418 || y > 462) {
			return false;
		}
		return true;
	}

	@Override
	public boolean onTouch(MotionEvent event) {

		// false is returned for every event, including ones the dialog handled.
		if (visible) {
			if (state == 1) {
				float tx = event.getX();
				float ty = event.getY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The click sound plays on any press while the dialog is ready, even outside
					// both buttons.
					Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);
					this.restart = isRestartTouched(tx, ty);
					this.cancel = isCancelTouched(tx, ty);

					break;
				case MotionEvent.ACTION_UP:
					if (restart) {
						// restart game
						scene.setState(PlayScene.STATE_RUN);
						scene.reStart();
						this.visible = false;
					}
					if (cancel) {
						// cancel restart
						this.visible = false;
						scene.setState(PlayScene.STATE_RUN);
					}
					restart = false;
					cancel = false;

					break;
				case MotionEvent.ACTION_MOVE:
					// Dragging re-tests both boxes, so sliding off a button before release cancels
					// its action.
					restart = isRestartTouched(tx, ty);
					cancel = isCancelTouched(tx, ty);
					break;
				}
			}
		}
		return false;
	}

	@Override
	public void render(float delta) {

		if (visible) {
			// Sprite 229 is drawn before the dialog so the dialog renders above it.
			Gbd.canvas.writeSprite(229, 0, 0, 1, 1, 1, 1, 1,
					60, 100, 0, false, false);
			dlg.render(delta);
		}
	}

	/**
	 * Clears both button flags and restarts the zoom-out, but leaves state as it is, so only init
	 * returns it to 6.
	 */
	public void setVisible(boolean v) {
		this.visible = v;
		this.restart = false;
		this.cancel = false;
		ZoomOutAction action = new ZoomOutAction(new ActionAdapter() {

			@Override
			public void onCompleted() {
				state = 1;
				dlg.setAction(Act.NO_MOVE);
			}

		}, 0.5f);
		dlg.setAction(action);
	}
}
