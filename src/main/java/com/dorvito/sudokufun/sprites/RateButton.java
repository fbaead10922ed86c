/*
 * On touch, saves rate value 3 in the config, then hands the rating step to whichever scene holds
 * the button.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.Config;
import com.dorvito.sudokufun.scenes.CoverScene;
import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.RateScene;

public class RateButton extends Button{
	public RateButton(IScene scene, int id) {
		super(scene, id);
	}

	@Override
	public void doTouch() {
		
		Config config = SudokuIOUtils.readConfig();
		config.setRate(3);
		SudokuIOUtils.writeConfig(config);
		
		// Only RateScene and CoverScene have doRate; from any other scene only the config is
		// saved.
		if(scene instanceof RateScene){
			((RateScene)scene).doRate();
		}else if(scene instanceof CoverScene)
			((CoverScene)scene).doRate();
	}

}
