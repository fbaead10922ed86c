/*
 * Owns every game scene and routes engine callbacks and input to whichever one is current. The
 * constructor prepares the engine canvas, registers itself for fade events, creates all ten scenes
 * keyed by name and starts on the logo scene. Switching works by setting currentScene; the canvas
 * fade callbacks then start or end whichever scene is current at that moment, so the name must be
 * set before the fade finishes. Level and sub-level are stored here and turned into a puzzle on
 * demand through LevelManager.
 */
package com.dorvito.sudokufun;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.IActionListener;
import com.dorvito.sudokufun.io.Logger;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.Sudoku;
import com.dorvito.sudokufun.scenes.CompleteScene;
import com.dorvito.sudokufun.scenes.CongratsScene;
import com.dorvito.sudokufun.scenes.CoverScene;
import com.dorvito.sudokufun.scenes.HelpScene;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.LogoScene;
import com.dorvito.sudokufun.scenes.MenuScene;
import com.dorvito.sudokufun.scenes.PauseScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.scenes.RateScene;
import com.dorvito.sudokufun.scenes.SubMenuScene;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import java.util.HashMap;
import java.util.Map;

public class SceneManager implements OnActionCompleted {

	public static final String		LOGO_SCENE		= "logo";
	public static final String		COVER_SCENE		= "cover";
	public static final String		MENU_SCENE		= "menu";
	public static final String		SUB_MENU_SCENE	= "sub_menu";
	public static final String		PLAY_SCENE		= "play";
	public static final String		CONGRATS_SCENE	= "congrats";
	public static final String		PASS_SCENE		= "pass";
	public static final String		PAUSE_SCENE		= "pause";
	public static final String		RATE_SCENE		= "rate";
	public static final String		HELP_SCENE		= "help";

	/**
	 * Thirty minutes in milliseconds: 60 * 1000 * 30 = 1,800,000.
	 */
	public static final long	HALF_HOUR		= 60 * 1000 * 30l;

	public int				level			= 0;
	public int				subLevel		= 0;

	/**
	 * Set to the construction time in the constructor; readers get it through getTime2Play.
	 */
	public long			time2Play;

	public Context					context			= null;

	public Map<String, IScene>	scenes;

	public String		lastScene;
	public String		currentScene;

	public SceneManager() {
		Gbd.canvas.loadText(Gbd.graphics.getAppWidth(), Gbd.graphics.getAppHeight(), 0, 0, 0, 0,
				CCPicture.Format.RGB888);
		// This registration is what lets fadeInCompleted and fadeOutCompleted drive scene start
		// and end.
		Gbd.canvas.setCompletionListener(this);

		scenes = new HashMap<String, IScene>();

		scenes.put(LOGO_SCENE, new LogoScene(this));
		scenes.put(COVER_SCENE, new CoverScene(this));

		scenes.put(MENU_SCENE, new MenuScene(this));
		scenes.put(SUB_MENU_SCENE, new SubMenuScene(this));
		scenes.put(PLAY_SCENE, new PlayScene(this));

		scenes.put(CONGRATS_SCENE, new CongratsScene(this));
		scenes.put(PASS_SCENE, new CompleteScene(this));

		scenes.put(PAUSE_SCENE, new PauseScene(this));
		scenes.put(RATE_SCENE, new RateScene(this));
		scenes.put(HELP_SCENE, new HelpScene(this));

		SudokuIOUtils.init();

		// The first frame therefore renders the logo scene; lastScene stays null until a setter
		// fills it.
		this.currentScene = LOGO_SCENE;

		time2Play = System.currentTimeMillis();
	}

	@Override
	public void fadeInCompleted() {
		scenes.get(currentScene).start();
	}

	@Override
	public void fadeOutCompleted() {
		scenes.get(currentScene).end();
	}

	public CongratsScene getCongratsScene() {
		return (CongratsScene) scenes.get(CONGRATS_SCENE);
	}

	public String getCurrentScene() {
		return this.currentScene;
	}

	public String getLastScene() {
		return this.lastScene;
	}

	public int getLevel() {
		return level;
	}

	public CompleteScene getPassScene() {
		return (CompleteScene) scenes.get(PASS_SCENE);
	}

	public PlayScene getPlayScene() {
		return (PlayScene) scenes.get(SceneManager.PLAY_SCENE);
	}

	/**
	 * Logs instead of throwing when the map or the current entry is missing, and returns null in
	 * both cases, which callers must check.
	 */
	public IScene getScene() {
		if (scenes == null) {
			Logger.log("scene map is null");
		} else if (scenes.get(currentScene) == null) {
			Logger.log("currentScene = " + currentScene);
		}

		return scenes == null ? null : scenes.get(currentScene);
	}

	public int getSubLevel() {
		return subLevel;
	}

	/**
	 * Rereads the puzzle from assets on every call and returns LevelManager's shared Sudoku, so
	 * earlier results are overwritten.
	 */
	public Sudoku getSudoku() {
		return LevelManager.getLevel(level, subLevel, context);
	}

	public long getTime2Play() {
		return time2Play;
	}

	/**
	 * Loads the sprite file with entries 0 to 10 and the sound configuration, then calls the
	 * listener on the same thread once both are done.
	 */
	public void loadResources(IActionListener listener) {
		Gbd.canvas.loadACTBegin("image/sprite.act");

		for (int i = 0; i < 11; i++) {
			Gbd.canvas.initACT(i);
		}
		Gbd.canvas.loadACTEnd();
		Gbd.audio.loadSound("audio/sound.cfg", 0);
		listener.onCompleted();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Assumes currentScene names a registered scene; only a missing map is checked.
		if (scenes != null)
			return scenes.get(currentScene).onKeyDown(keyCode, event);
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (scenes != null)
			return scenes.get(currentScene).onKeyUp(keyCode, event);
		return false;
	}

	public boolean onTouch(MotionEvent event) {
		if (scenes != null)
			scenes.get(currentScene).onTouch(event);

		return true;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * A null name is ignored, keeping the current scene.
	 */
	public void setCurrentScene(String scene) {
		if (scene != null)
			currentScene = scene;
	}

	public void setLastScene(String scene) {
		this.lastScene = scene;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSubLevel(int subLevel) {
		this.subLevel = subLevel;
	}

	public void onPause() {
	}

}
