/*
 * A button whose sprite id flips between its two ids on each touch, saving sound as on whenever
 * the first id is showing.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.audio.Audio;
import com.dorvito.sudokufun.scenes.IScene;

public class SoundButton extends Button {
	public int[] ids;

	public SoundButton(IScene scene, int id) {
		super(scene, id);
	}

	public SoundButton(IScene scene, int[] ids) {
		this(scene, ids[0]);
		this.ids = ids;
	}

	@Override
	public void doTouch() {
		id = (id == this.ids[0]) ? this.ids[1] : this.ids[0];
		Audio.saveSoundConfig(id == this.ids[0]);
	}
}
