/*
 * Stand-in for the engine's renderer callbacks (com.rabbit.gbd): the game's frame, key and touch
 * hooks that CCAndroidApplication calls.
 */
package com.rabbit.gbd.surfaceview;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public interface CCUserRenderer {
	void onCreate();

	void onDestory();

	void onDrawFrame();

	boolean onKeyDown(int keyCode, KeyEvent event);

	boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);

	void onPause();

	void onResume();

	boolean onTouchEvent(MotionEvent event);

	void onSurfaceChanged(GL10 gl, int width, int height);
}
