/*
 * Drives the app under Robolectric and checks its start: after 1000 frames the logo scene still
 * shows with sprites and sounds loaded, then the cover scene arrives running, with music and no
 * banner.
 */
package com.dorvito.sudokufun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.scenes.CoverScene;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartTest {

	@Test
	public void logoLoadsSpritesAndSoundsThenCoverFadesIn() {
		AppDriver app = new AppDriver();
		assertEquals(SceneManager.LOGO_SCENE, app.scene());
		app.frames(1000);
		assertEquals(SceneManager.LOGO_SCENE, app.scene());
		// getSprite never returns null, so only loaded shows whether initACT found this id in the
		// sprite table.
		assertTrue(Gbd.canvas.getSprite(212).loaded);
		assertTrue(Gbd.audio.soundBanks.contains("audio/sound.cfg"));

		app.until(SceneManager.COVER_SCENE);
		assertEquals(CoverScene.STATE_RUN, ((CoverScene) app.manager().getScene()).state);
		// playMusic records the track only while music is enabled.
		assertEquals("audio/sudoku.mp3", Gbd.audio.music);
		assertFalse(FyAdControler.bannerShown);
	}
}
