/*
 * A two-state music toggle where ids[0] means on and ids[1] means off. Each touch swaps the shown
 * id and saves the setting. Only the array constructor sets ids, and doTouch and setId(boolean)
 * need it.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.audio.Audio;
import com.dorvito.sudokufun.scenes.IScene;

public class MusicButton extends Button {

	public MusicButton(IScene scene, int id) {
		super(scene, id);
	}

	public MusicButton(IScene scene, int[] ids) {
		this(scene, ids[0]);
		this.ids = ids;
	}
	
	@Override
	public void doTouch() {
		id = id == ids[0] ? ids[1] : ids[0];
		Audio.saveMusicConfig(id == ids[0]);
	}
	
	public int[] ids;

	public void setId(boolean enable){
		setId(enable ? ids[0] : ids[1]);
	}
}
