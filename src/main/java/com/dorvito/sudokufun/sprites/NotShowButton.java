/*
 * On touch, returns to the previous scene and saves rate value 1 in the config, through a full
 * read and write.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.Config;
import com.dorvito.sudokufun.scenes.IScene;

public class NotShowButton extends Button{

	public NotShowButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		scene.goback();
		
		Config config = SudokuIOUtils.readConfig();
		config.setRate(1);
		SudokuIOUtils.writeConfig(config);
	}

}
