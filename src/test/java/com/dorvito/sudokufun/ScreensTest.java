/*
 * Checks the screens around a game through AppDriver taps. These cover the cover's buttons, the
 * music and sound switches and their saved config, help paging and the menu rows. They also cover
 * the sub-level list's contents and scrolling, the banner and lifecycle calls recorded by the ad
 * controller, and save files that are missing or short. Each check starts from cover(), which
 * builds a new AppDriver and runs frames until the cover has faded in. A restart is pause, stop
 * and destroy followed by another cover().
 */
package com.dorvito.sudokufun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.io.CCFile;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.scenes.CoverScene;
import com.dorvito.sudokufun.scenes.HelpScene;
import com.dorvito.sudokufun.scenes.SubMenuScene;
import com.dorvito.sudokufun.views.SubMenuCanvas;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataOutputStream;
import java.util.Arrays;

/**
 * The screens around a game: cover, settings, help, menu, sub-level list, back key and banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ScreensTest {

	private AppDriver cover() {
		return new AppDriver().until(SceneManager.COVER_SCENE);
	}

	@Test
	public void coverPlayRateAndHelp() {
		AppDriver app = cover();
		// The cover's Rate button saves 3 and calls the ad controller's rate without changing
		// scene.
		app.tap(200, 600); // Rate
		assertEquals(3, SudokuIOUtils.readConfig().getRate());
		assertTrue(FyAdControler.calls.contains("rate"));

		app.tap(350, 710); // Help
		app.until(SceneManager.HELP_SCENE);
		app.back();
		app.until(SceneManager.COVER_SCENE);

		app.tap(200, 480); // Play
		app.until(SceneManager.MENU_SCENE);
	}

	@Test
	public void musicAndSoundSwitchesAreSavedAndRestoredAtTheNextStart() {
		AppDriver app = cover();
		CoverScene cover = (CoverScene) app.manager().getScene();
		// Music is on at a first start.
		assertEquals("audio/sudoku.mp3", Gbd.audio.music);

		// Off looks are 219 for music and 218 for sound, on looks 216 and 215; music off clears
		// the playing file.
		app.tap(250, 710); // music
		assertEquals(219, cover.btnMusic.getId());
		assertNull(Gbd.audio.music);
		assertFalse(Gbd.audio.getMusicEnable());
		app.tap(150, 710); // sound
		assertEquals(218, cover.btnSound.getId());
		assertFalse(Gbd.audio.soundEnable);
		// Clearing the record first means only this tap's sounds are checked: none while sound is
		// off.
		Gbd.audio.played.clear();
		app.tap(200, 600); // a button's click is not heard
		assertTrue(Gbd.audio.played.isEmpty());
		assertFalse(SudokuIOUtils.readConfig().isPlayMusic());
		assertFalse(SudokuIOUtils.readConfig().isPlaySound());

		// At the next start both switches are read back from the saved config.
		app.controller.pause().stop().destroy();
		app = cover();
		cover = (CoverScene) app.manager().getScene();
		assertEquals(219, cover.btnMusic.getId());
		assertEquals(218, cover.btnSound.getId());
		assertNull(Gbd.audio.music);
		assertFalse(Gbd.audio.soundEnable);

		app.tap(250, 710);
		app.tap(150, 710);
		assertEquals(216, cover.btnMusic.getId());
		assertEquals(215, cover.btnSound.getId());
		assertEquals("audio/sudoku.mp3", Gbd.audio.music);
		app.tap(200, 600);
		// With sound on again, the click plays sound 0.
		assertTrue(Gbd.audio.played.contains(0));
	}

	@Test
	public void helpTurnsPagesByTheTopCornersAndReturnsToTheCover() {
		AppDriver app = cover();
		app.tap(350, 710);
		app.until(SceneManager.HELP_SCENE);
		HelpScene help = (HelpScene) app.manager().getScene();
		assertTrue(FyAdControler.bannerShown);

		// The top-right corner turns to the next page and the top-left to the previous one. Page 1
		// sits at centre x 0 when shown and at −480 after going back.
		app.tap(420, 30); // next
		app.frames(600);
		assertEquals(1, help.pno);
		assertEquals(0, help.pages[1].getCenterx(), 0);
		app.tap(36, 30); // previous
		app.frames(600);
		assertEquals(0, help.pno);
		assertEquals(-480, help.pages[1].getCenterx(), 0);
		// Going back from the first page, or forward past the second, leaves help for the cover;
		// the banner shows only in help.
		app.tap(36, 30); // previous on the first page leaves
		app.until(SceneManager.COVER_SCENE);
		assertFalse(FyAdControler.bannerShown);

		app.tap(350, 710);
		app.until(SceneManager.HELP_SCENE);
		app.tap(420, 30);
		app.frames(600);
		app.tap(420, 30); // past the last page
		app.until(SceneManager.COVER_SCENE);
	}

	@Test
	public void menuRowsOpenTheirLevelAndBackReturnsToTheCover() {
		AppDriver app = cover();
		// Goes through all five levels. Even levels use the back key and odd ones the on-screen
		// button at 400,764; both reach the cover.
		for (int level = 1; level <= 5; level++) {
			app.tap(200, 480);
			app.until(SceneManager.MENU_SCENE).frames(500);
			assertFalse(FyAdControler.bannerShown);
			app.tap(240, 190 + 114 * (level - 1));
			app.until(SceneManager.SUB_MENU_SCENE);
			assertEquals(level, app.manager().getLevel());
			assertTrue(app.shows(SudokuSprite.submenuLevels[level - 1]));
			app.back();
			app.until(SceneManager.MENU_SCENE).frames(500);
			if (level % 2 == 0) {
				app.back();
			} else {
				app.tap(400, 764); // back button
			}
			app.until(SceneManager.COVER_SCENE);
		}
	}

	private SubMenuScene openLevel(AppDriver app, int level) {
		app.tap(200, 480);
		app.until(SceneManager.MENU_SCENE).frames(500);
		app.tap(240, 190 + 114 * (level - 1));
		app.until(SceneManager.SUB_MENU_SCENE).frames(400);
		return (SubMenuScene) app.manager().getScene();
	}

	@Test
	public void subLevelListOnAFreshInstall() {
		AppDriver app = cover();
		SubMenuScene list = openLevel(app, 1);
		// A fresh level 1 lists 50 rows and no message row, with 0 of 150 stars, 3 per row.
		assertEquals(50, list.items.length);
		assertFalse(list.items[49].msgItem);
		assertEquals(Arrays.asList(0, 150), Arrays.asList(list.starView.stars.getNumber(), list.starView.totalStars.getNumber()));
		// number, empty last and best times, three unlit stars and the unticked square
		for (int id : new int[] { 141, SudokuSprite.submenuNumber[1], 152, 153, 167, 155, 168 })
			assertTrue("sprite " + id, app.shows(id));
		assertFalse(app.shows(169));
		app.tap(390, 765); // back
		app.until(SceneManager.MENU_SCENE).frames(500);
		app.back();
		app.until(SceneManager.COVER_SCENE);

		list = openLevel(app, 2);
		// Level 2 lists 100 rows plus the message row, opens more at 60 completions and offers 300
		// stars.
		assertEquals(101, list.items.length);
		assertTrue(list.items[100].msgItem);
		assertEquals(60, list.getUnlockThreshold());
		assertEquals(300, list.starView.totalStars.getNumber());
	}

	@Test
	public void subLevelListScrollsByDragAndFlingAndStopsAtEitherEnd() {
		AppDriver app = cover();
		SubMenuScene list = openLevel(app, 3);
		SubMenuCanvas canvas = list.canvas;
		// The list's top edge starts at y 80, and a downward drag there leaves it in place.
		assertEquals(80, canvas.getLefty(), 0);

		app.drag(200, 600); // down at the top: stays
		app.frames(2000);
		assertEquals(80, canvas.getLefty(), 0);

		app.drag(600, 300);
		float released = canvas.getLefty();
		// A 300 px drag up moves the list by at least 299 px, and the fling carries on after
		// release until it stops.
		assertTrue(released <= 80 - 300 + 1);
		app.frames(200);
		assertTrue("the fling goes on", canvas.getLefty() < released);
		app.frames(3000);
		float stopped = canvas.getLefty();
		app.frames(500);
		assertEquals(stopped, canvas.getLefty(), 0);

		for (int i = 0; i < 20; i++) {
			app.drag(700, 100);
			app.frames(300);
		}
		app.frames(3000);
		// Twenty drags reach the bottom, where the top edge rests at 730 minus the list's height.
		assertEquals(730 - canvas.getHeight(), canvas.getLefty(), 0);
	}

	@Test
	public void bannerPerSceneAndTheActivityLifecycleReachTheAdStandIn() {
		AppDriver app = cover();
		// Starting the activity passes init, the lifecycle calls and start on to the ad
		// controller.
		assertTrue(FyAdControler.calls.containsAll(Arrays.asList("init", "onStart", "onResume", "start")));
		assertFalse(FyAdControler.bannerShown);
		openLevel(app, 1);
		assertFalse(FyAdControler.bannerShown);
		app.tap(200, 100);
		app.until(SceneManager.PLAY_SCENE);
		// Of the scenes opened here, only the play scene shows the banner.
		assertTrue(FyAdControler.bannerShown);
		app.controller.pause().stop().destroy();
		assertTrue(FyAdControler.calls.containsAll(Arrays.asList("onPause", "onStop", "onDestroy")));
	}

	// The rules these screens rest on.

	@Test
	public void missingOrShortSaveFilesReadAsNothing() throws Exception {
		cover();
		// Files never written read as null, and so does a level file holding only two ints and a
		// float.
		assertNull(SudokuIOUtils.readLevelData(2));
		assertNull(SudokuIOUtils.readGameData(4));
		DataOutputStream out = new CCFile().openWriteFile(SudokuIOUtils.LEVEL_DATA_PREFIX + 3 + ".ver");
		out.writeInt(100);
		out.writeInt(0);
		out.writeFloat(1);
		out.close();
		assertNull(SudokuIOUtils.readLevelData(3));
	}
}
