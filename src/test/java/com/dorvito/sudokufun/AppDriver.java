package com.dorvito.sudokufun;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.scenes.RateScene;
import com.dorvito.sudokufun.views.PuzzleCell;
import com.dorvito.sudokufun.views.PuzzleGrid;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Drives SudokuActivity as a user would: frames run on the main looper, taps land at app
 * coordinates (the window is 480x800 px), and the back key goes through the activity.
 */
public class AppDriver {
	public final ActivityController<SudokuActivity> controller;
	public final SudokuActivity activity;

	public AppDriver() {
		// A new process: the ad stand-in's record and the rate prompt's flag start afresh.
		FyAdControler.calls.clear();
		RateScene.SHOW_ONCE_PER_TIME = false;
		controller = Robolectric.buildActivity(SudokuActivity.class).setup();
		activity = controller.get();
	}

	public SceneManager manager() {
		return activity.loop.sceneManager;
	}

	public String scene() {
		return manager().getCurrentScene();
	}

	public void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs frames until the scene is current and its fade-in has ended, 20 s at most. */
	public AppDriver until(String scene) {
		for (int i = 0; i < 200; i++) {
			if (scene.equals(scene()) && Gbd.canvas.fade == null && Gbd.canvas.black == 0)
				return this;
			frames(100);
		}
		throw new AssertionError("still on " + scene() + ", not on " + scene);
	}

	/** Whether the last frame drew this sprite. */
	public boolean shows(int id) {
		for (CCCanvas.Draw d : Gbd.canvas.shown)
			if (d.id == id)
				return true;
		return false;
	}

	/**
	 * Runs frames for that long: the largest turn, in degrees either way, that a draw of the
	 * sprite had.
	 */
	public float widestTurn(int id, long millis) {
		float widest = 0;
		for (long t = 0; t < millis; t += 10) {
			frames(10);
			for (CCCanvas.Draw d : Gbd.canvas.shown)
				if (d.id == id)
					widest = Math.max(widest, Math.abs(d.rotation));
		}
		return widest;
	}

	/** How many files this process has open. */
	/** Counts the level files (lev1.ver ... lev5.ver) that this process holds open. */
	public static int openLevelFiles() {
		int open = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				Path target = Files.readSymbolicLink(fd.toPath()).getFileName();
				if (target != null && target.toString().matches(SudokuIOUtils.LEVEL_DATA_PREFIX + "\\d\\.ver")) open++;
			} catch (IOException e) {
				// closed while listing
			}
		}
		return open;
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(50);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(50);
	}

	public PlayScene play() {
		return manager().getPlayScene();
	}

	public PuzzleCell cell(int row, int col) {
		return play().grid.cells[row][col];
	}

	public void tapCell(int row, int col) {
		tap(PuzzleGrid.cellx[col] + 25, PuzzleGrid.celly[row] + 25);
	}

	/** Taps the key of a digit 1 to 9 and lets its placing and unit animations end. */
	public void tapKey(int digit) {
		tap(38 + 51 * (digit - 1), 605);
		frames(2000);
	}

	/** Fills every empty cell with its digit, the last one given as row and column at the end. */
	public void solveAllBut(int lastRow, int lastCol) {
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
				if (cell(r, c).getDigit() == null && (r != lastRow || c != lastCol)) {
					tapCell(r, c);
					tapKey(cell(r, c).getTargetNumber());
				}
	}

	/** A finger moving from one height to another in the middle of the screen, then lifted. */
	public void drag(float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, 200, fromY);
		frames(40);
		touch(MotionEvent.ACTION_MOVE, 200, fromY + (toY - fromY) / 4);
		frames(20);
		touch(MotionEvent.ACTION_MOVE, 200, toY);
		frames(20);
		touch(MotionEvent.ACTION_UP, 200, toY);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(50);
	}

	public File screenshot(String path) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		activity.getWindow().getDecorView().draw(new Canvas(bitmap));
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
