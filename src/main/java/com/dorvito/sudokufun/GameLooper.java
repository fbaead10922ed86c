/*
 * Bridges the engine's renderer callbacks to the game's scene system. onCreate builds the
 * SceneManager and hands it the stored context. After that, each frame renders the current scene
 * with the engine's delta time, and key and touch events are forwarded to the same manager. Every
 * forwarding path catches and logs exceptions so a failing scene does not escape into the engine
 * loop.
 */
package com.dorvito.sudokufun;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.CCUtils;
import com.dorvito.sudokufun.io.Logger;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.surfaceview.CCUserRenderer;
import com.rabbit.gbd.utils.CCDebug;
import com.rabbit.gbd.utils.CCTimer;

import javax.microedition.khronos.opengles.GL10;

public class GameLooper implements CCUserRenderer {

	public SceneManager	sceneManager;

	public Context			context		= null;
	/**
	 * Static so that code without a GameLooper instance can reach the activity; SudokuActivity
	 * sets it before building the loop.
	 */
	public static Context			activity	= null;

	public static Handler			handler		= null;

	public GameLooper(Context context) {
		this.context = context;
	}

	static public void moreGames() {
		CCUtils.moreGames();
	}

	/**
	 * Pauses only the active scene, and does nothing when onCreate has not yet created the manager
	 * or when no scene is current.
	 */
	public void doPause() {
		if (sceneManager != null) {
			if (sceneManager.getScene() != null) {
				sceneManager.getScene().onPause();
			}
		}
	}

	public void doResume() {
	}

	static public void rate() {
		CCUtils.rate();
	}

	@Override
	public void onCreate() {
		sceneManager = new SceneManager();
		sceneManager.setContext(context);
		CCDebug.SetDebugEn(false);
		Log.w("SUDOKU", "create loop");
	}

	@Override
	public void onDestory() {

	}

	@Override
	public void onDrawFrame() {
		try {
			if (sceneManager.getScene() != null) {
				sceneManager.getScene().render(CCTimer.getDeltaTime());
			}
		} catch (Exception e) {
			Logger.log(e);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (sceneManager != null) {
			try {
				return sceneManager.onKeyDown(keyCode, event);
			} catch (Exception e) {
				Logger.log(e);
			}
		}
		return false;
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (sceneManager != null) {
			try {
				return sceneManager.onKeyUp(keyCode, event);
			} catch (Exception e) {
				Logger.log(e);
			}
		}
		return false;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (sceneManager != null) {
			try {
				// map the raw touch position into screen coordinates
				event.setLocation(Gbd.graphics.convertToScreenX(event.getX()),
						Gbd.graphics.convertToScreenY(event.getY()));
				// The scene receives the event after setLocation has changed it in place, so it
				// sees screen coordinates.
				sceneManager.onTouch(event);
			} catch (Exception e) {
				Logger.log(e);
			}
		}
		// Reports the touch as consumed even when no manager exists or the scene throws.
		return true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
