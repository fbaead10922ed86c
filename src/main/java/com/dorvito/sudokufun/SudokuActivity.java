/*
 * Hosts the game as an Android activity built on the engine's application class. onCreate sets up
 * logging, the GameLooper, the engine surface, audio and the ad controller with a bottom banner.
 * The other lifecycle methods forward to the ad controller, and pause also pauses the current
 * scene. Touch events and the back key go to the GameLooper.
 */
package com.dorvito.sudokufun;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.io.Logger;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.application.CCAndroidApplication;

public class SudokuActivity extends CCAndroidApplication {

	public static float	version	= 1.0f;
	public GameLooper		loop;

	private void fullScreen() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		try {
			Logger.setDebugMode(false);
			GameLooper.activity = this;
			// The looper is given the application context, while the static activity field keeps
			// the activity itself.
			loop = new GameLooper(getApplicationContext());
			initialize(this, loop, 480, 800, 2, 1024);
			Gbd.audio.init(1, 24, 45);
			FyAdControler.init(this, ((CCAndroidApplication)Gbd.app).getLayout());
			FyAdControler.showBannerBottom();
		} catch (Exception e) {
			Logger.log(e);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		FyAdControler.onDestroy();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key reaches the game; if the current scene does not consume it, the
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (loop != null) {
				if (loop.onKeyDown(keyCode, event)) {
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (loop != null) {
				if (loop.onKeyUp(keyCode, event)) {
					return true;
				}
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		// The scene pauses before the ad controller and the framework.
		loop.doPause();
		SudokuUtils.logd("activity on pause");
		FyAdControler.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Reapplied on each resume, not only at creation.
			fullScreen();
			SudokuUtils.logd("activity on resume");
			FyAdControler.onResume();

		} catch (Exception e) {
			Logger.log(e);
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		FyAdControler.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
		FyAdControler.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return loop.onTouchEvent(event);
	}
}
