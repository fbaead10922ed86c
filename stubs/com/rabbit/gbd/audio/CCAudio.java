/*
 * Stand-in for the engine's audio (com.rabbit.gbd). Nothing is heard here: it keeps the music and
 * sound switches and records the track and the effects that would be heard.
 */
package com.rabbit.gbd.audio;

import java.util.ArrayList;
import java.util.List;

public class CCAudio {
	public boolean musicEnable = true;
	public boolean soundEnable = true;
	/** The looping track now playing, null when none. */
	public String music;
	/** Sound banks loaded, by config file. */
	public final List<String> soundBanks = new ArrayList<String>();
	/** Ids of the effects played while sound was on. */
	public final List<Integer> played = new ArrayList<Integer>();

	public void init(int musicChannels, int soundChannels, int maxSounds) {
	}

	public void loadSound(String config, int bank) {
		soundBanks.add(config);
	}

	public void playMusic(int channel, String path, boolean loop) {
		if (musicEnable)
			music = path;
	}

	public boolean getMusicEnable() {
		return musicEnable;
	}

	/** Turning music off stops the track. */
	public void setMusicEnable(boolean enable) {
		musicEnable = enable;
		if (!enable)
			music = null;
	}

	public void setSoundEnable(boolean enable) {
		soundEnable = enable;
	}

	public void playSound(int bank, int id) {
		playSound(bank, id, false, 1f, 1f);
	}

	public void playSound(int bank, int id, boolean loop, float pitch, float volume) {
		if (soundEnable)
			played.add(id);
	}

	public void playSoundNoStop(int bank, int id) {
		playSound(bank, id);
	}

	public void playSoundNoStop(int bank, int id, boolean loop, float pitch, float volume) {
		playSound(bank, id, loop, pitch, volume);
	}
}
