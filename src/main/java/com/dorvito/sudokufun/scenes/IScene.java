/*
 * Contract shared by the game scenes: lifecycle, per-frame render and input callbacks, plus the
 * integer state codes each shown scene stores and steps through. In the shown scenes, STATE_INIT
 * makes the next render load and lay out the scene.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IScene {
	public static final int STATE_INIT = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_FADE_OUT = 2;
	public static final int STATE_END = 3;
	public static final int STATE_RESUME = 4;
	public static final int STATE_RESTART = 5;
	public static final int STATE_PAUSE = 6;

	public static final float FADE_OUT_TIME = 0.05f;

	void start();

	void end();

	void render(float delta);

	boolean onPause();

	void onResume();

	void doResume();

	boolean onKeyDown(int keyCode, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);

	boolean onTouch(MotionEvent event);

	void goback();

	void toHelp();
}
