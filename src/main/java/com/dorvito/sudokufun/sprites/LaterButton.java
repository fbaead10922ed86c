/*
 * On touch, returns to the previous scene, saves rate value 2 in the config and sets
 * RateScene.SHOW_ONCE_PER_TIME.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.Config;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.RateScene;

public class LaterButton extends Button {

	public LaterButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		scene.goback();
		
		// Reads the whole config, changes only rate and writes it back.
		Config config = SudokuIOUtils.readConfig();
		config.setRate(2);
		SudokuIOUtils.writeConfig(config);
		RateScene.SHOW_ONCE_PER_TIME = true;
	}

}
