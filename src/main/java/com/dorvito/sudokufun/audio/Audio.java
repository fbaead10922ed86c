package com.dorvito.sudokufun.audio;

import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.Config;
import com.dorvito.sudokufun.sprites.MusicButton;
import com.dorvito.sudokufun.sprites.SoundButton;
import com.rabbit.gbd.Gbd;

public class Audio {


	
	public static float playStarsTimer = 0.0f;

	public static void playMusic(boolean enable) {

		// Returning here keeps an already enabled track from being started again.
		if (Gbd.audio.getMusicEnable() && enable)
			return;

		//salva la scelta per la musica
		Gbd.audio.setMusicEnable(enable);
		// With enable false, only the enable flag is changed here.
		if (enable)
			Gbd.audio.playMusic(0, Media.sudoku_bgm, true);


	}
	

	public static void playSound(int screen, int value, float dt) {
	
			Gbd.audio.playSound(0, Media.scorecount_sfx);


	}

	
	/*
	 * Save in the settings
	 * whether music should be played
	 */
	public static void saveMusicConfig(boolean playMusic) {

		//play music
		playMusic(playMusic);
		
		
		//get config and modify	
		Config config = SudokuIOUtils.readConfig();

		
		if (config==null) {
			// Without saved settings, the shared SudokuIOUtils.config is changed and written, with
			// sound turned on.
			config=SudokuIOUtils.config;
			config.setPlayMusic(playMusic);
			config.setPlaySound(true);
		}
		else
			config.setPlayMusic(playMusic);
		
		

		//write in settings
		SudokuIOUtils.writeConfig(config);

		
	}
	
	
	/*
	 * Save in the settings
	 * whether sound should be played
	 */
	public static void saveSoundConfig(boolean playSound) {

		//enable or disable sound
		Gbd.audio.setSoundEnable(playSound);
		
		
		//get config and modify	
		Config config = SudokuIOUtils.readConfig();
		
		
		if (config==null) {
			// Same fallback as saveMusicConfig, this time with music turned on.
			config=SudokuIOUtils.config;
			config.setPlayMusic(true);
			config.setPlaySound(playSound);
		}
		else
			config.setPlaySound(playSound);
		

		//write in settings
		SudokuIOUtils.writeConfig(config);

		
	}
	
	
	/*
	 * Read configuration from settings file
	 * and put value on button
	 */
	public static void setupButtons(MusicButton musicButton, SoundButton soundButton) {
	 
		Config config = SudokuIOUtils.readConfig();
		
			//config already present
		if (config!=null) {
				
			//set buttons and music
			musicButton.setId(config.isPlayMusic()?216:219);
			// The first id is used when the option is enabled, the second when it is disabled.
			soundButton.setId(config.isPlaySound()?215:218);
			playMusic(config.isPlayMusic());
			Gbd.audio.setSoundEnable(config.isPlaySound());
		}
			
			//no config yet, put music on.
		else {
				
			// Without saved settings, both buttons use the enabled ids, and music and sound are
			// turned on.
			musicButton.setId(216);
			soundButton.setId(215);
			playMusic(true);
			Gbd.audio.setSoundEnable(true);
		}
		
	}


}
