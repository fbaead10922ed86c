/*
 * Plays whole games through AppDriver taps on the app's 480x800 coordinates and checks the outcome
 * in three places: the play scene's panels, the files read back with SudokuIOUtils, and the scene
 * the manager ends on. Most tests build a fresh AppDriver and walk cover, menu and sub-level list
 * to the play scene. They then mix taps with runs of frames long enough for animations and fades
 * to finish before asserting. The digit keys sit at y 605, x = 38 + 51 × (digit − 1), and the tool
 * keys at y 682. The last tests call the grid, LevelManager and LevelData rules directly.
 */
package com.dorvito.sudokufun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.actions.DrawNumber;
import com.dorvito.sudokufun.actions.DrawTimeText;
import com.dorvito.sudokufun.actions.ZoomOutZoomIn;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.GameData;
import com.dorvito.sudokufun.models.LevelData;
import com.dorvito.sudokufun.scenes.CongratsScene;
import com.dorvito.sudokufun.scenes.PauseScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.scenes.SubMenuScene;
import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.views.PuzzleCell;
import com.dorvito.sudokufun.views.PuzzleGrid;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.time.Duration;

/**
 * A game played by touch: digits, notes, hints, timer, restart, pause and resume, results, the rate
 * prompt and unlocking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameTest {

	/** From the cover, opens the level's list and taps the row drawn at y. */
	private AppDriver startGame(AppDriver app, int level, float rowY) {
		app.until(SceneManager.COVER_SCENE);
		app.tap(200, 480);
		app.until(SceneManager.MENU_SCENE).frames(500);
		// Menu rows are 114 px apart from y 190, so level 3 taps y 418; the 500 ms after each
		// scene gives it time before the next tap.
		app.tap(240, 190 + 114 * (level - 1));
		app.until(SceneManager.SUB_MENU_SCENE).frames(500);
		// rowY picks a row of the sub-level list; 126 is the first row when the list is at its
		// top.
		app.tap(200, rowY);
		return app.until(SceneManager.PLAY_SCENE);
	}

	/**
	 * A new process and the level's first sub-level.
	 */
	private AppDriver startGame(int level) {
		return startGame(new AppDriver(), level, 126);
	}

	/**
	 * Scans row by row, so it returns the top-most, then left-most empty cell; null once every
	 * cell holds a digit.
	 */
	private static int[] firstEmpty(AppDriver app) {
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
				if (app.cell(r, c).getDigit() == null)
					return new int[] { r, c };
		return null;
	}

	/**
	 * An empty cell reads as 0, the same value the puzzle asset holds for a blank, so the two
	 * compare directly.
	 */
	private static int number(PuzzleCell cell) {
		return cell.getDigit() == null ? 0 : ((Digit) cell.getDigit()).getNumber();
	}

	/**
	 * target % 9 + 1 is always another digit from 1 to 9: target 9 gives 1 and target 4 gives 5,
	 * so each call places a wrong digit.
	 */
	private static void wrongDigit(AppDriver app, int[] at) {
		app.tapCell(at[0], at[1]);
		app.tapKey(app.cell(at[0], at[1]).getTargetNumber() % 9 + 1);
	}

	@Test
	public void newGamePlacesRightDigitsCountsWrongOnesAndAnimatesAFullUnit() throws Exception {
		AppDriver app = startGame(3);
		// The asset holds one byte per cell in row-major order, so byte i belongs to row i / 9 and
		// column i % 9.
		InputStream in = app.activity.getAssets().open("data/MediumPuzzle0.d");
		for (int i = 0; i < 81; i++)
			assertEquals(in.read(), number(app.cell(i / 9, i % 9)));
		in.close();
		assertEquals(3, app.play().levelPanel.level);
		assertTrue(app.shows(120)); // Medium
		assertTrue(app.shows(107)); // the timer

		int[] at = firstEmpty(app);
		PuzzleCell cell = app.cell(at[0], at[1]);
		// A wrong digit is not kept: the cell stays empty and the error panel counts one.
		wrongDigit(app, at);
		assertNull(cell.getDigit());
		assertEquals(1, app.play().errorPanel.getErrorMade());
		assertTrue(app.shows(105));

		int target = cell.getTargetNumber();
		// Each digit key's count is how many of that digit are still to place; placing one lowers
		// it by one.
		int left = app.play().keyboard.btnDigits[target - 1].count;
		app.tapCell(at[0], at[1]);
		assertTrue(app.shows(20)); // selected
		app.tapKey(target);
		assertEquals(target, number(cell));
		assertEquals(left - 1, app.play().keyboard.btnDigits[target - 1].count);

		// fill the rest of that row: its digits animate, then play goes on
		for (int c = 0; c < 9; c++) {
			if (app.cell(at[0], c).getDigit() == null) {
				app.tapCell(at[0], c);
				// Only 700 ms per digit instead of tapKey's 2000, so the row's completion
				// animation is still running when the state is checked.
				app.tap(38 + 51 * (app.cell(at[0], c).getTargetNumber() - 1), 605);
				app.frames(700);
			}
		}
		// While a finished unit animates, the play scene sits in STATE_PAUSE; about 1.5 s later it
		// is back in STATE_RUN.
		assertEquals(PlayScene.STATE_PAUSE, app.play().getState());
		assertTrue(((Digit) app.cell(at[0], 0).getDigit()).action instanceof ZoomOutZoomIn);
		app.frames(1500);
		assertEquals(PlayScene.STATE_RUN, app.play().getState());
		app.tapCell(at[0], 0); // a filled cell highlights its digit
		assertEquals(PuzzleCell.STATE_HIGHLIGHTED, app.cell(at[0], 0).state);
	}

	@Test
	public void notesToggleAreMarkedWhenConflictingAreErasedAndClearedByAPlacedDigit() {
		AppDriver app = startGame(1);
		int[] at = firstEmpty(app);
		PuzzleCell cell = app.cell(at[0], at[1]);
		int placedInRow = 0;
		// The largest digit already placed in this row; a note of it in an empty cell of the same
		// row conflicts, so the note is marked not correct.
		for (int c = 0; c < 9; c++)
			placedInRow = Math.max(placedInRow, number(app.cell(at[0], c)));

		app.tapCell(at[0], at[1]);
		// Switches the keyboard to notes; the 600 ms let the switch finish before the digit taps.
		app.tap(441, 682); // notes
		app.frames(600);
		app.tapKey(placedInRow);
		assertTrue(cell.getNotes().get(placedInRow - 1).isVisible());
		assertFalse(cell.getNotes().get(placedInRow - 1).isCorrectNote());
		assertTrue(app.shows(67));
		// Tapping the same digit again in notes mode takes its note away.
		app.tapKey(placedInRow);
		assertFalse(cell.getNotes().get(placedInRow - 1).isVisible());
		app.tapKey(cell.getTargetNumber());
		assertTrue(cell.getNotes().get(cell.getTargetNumber() - 1).isCorrectNote());
		// In notes mode this key clears the selected cell's notes.
		app.tap(390, 682); // eraser
		assertFalse(cell.getNotes().get(cell.getTargetNumber() - 1).isVisible());

		// a note in a cell of the same row goes when the digit is placed
		int peerCol = -1;
		// The first other empty cell of the same row, used to show a placed digit removing a
		// peer's note.
		for (int c = 0; c < 9 && peerCol < 0; c++)
			if (c != at[1] && app.cell(at[0], c).getDigit() == null)
				peerCol = c;
		app.tapCell(at[0], peerCol);
		app.tapKey(cell.getTargetNumber());
		Digit note = app.cell(at[0], peerCol).getNotes().get(cell.getTargetNumber() - 1);
		assertTrue(note.isVisible());
		app.tap(441, 682); // back to filling
		app.frames(600);
		app.tapCell(at[0], at[1]);
		// Placing the target digit in the first cell removes that digit's note from the empty cell
		// in the same row.
		app.tapKey(cell.getTargetNumber());
		assertFalse(note.isVisible());
	}

	@Test
	public void hintsPlaceTheSelectedDigitAndOneReturnsPerMinuteOfPlay() {
		AppDriver app = startGame(1);
		// A game starts with three hints; each one fills the selected cell with its target digit
		// and lowers the count.
		for (int hint = 3; hint > 0; hint--) {
			int[] at = firstEmpty(app);
			app.tapCell(at[0], at[1]);
			app.tap(390, 682);
			app.frames(2000);
			assertEquals(app.cell(at[0], at[1]).getTargetNumber(), number(app.cell(at[0], at[1])));
			assertEquals(hint - 1, app.play().keyboard.getLeftHint());
		}
		int[] at = firstEmpty(app);
		app.tapCell(at[0], at[1]);
		// With no hints left the key places nothing.
		app.tap(390, 682); // none left
		app.frames(2000);
		assertNull(app.cell(at[0], at[1]).getDigit());

		// About 9 s of frames have run by now; roughly 68 s after the start one hint is back, and
		// roughly 129 s after it a second one.
		app.frames(59000);
		assertEquals(1, app.play().keyboard.getLeftHint());
		app.frames(60500);
		assertEquals(2, app.play().keyboard.getLeftHint());
		assertTrue(app.shows(81)); // the count drawn on the key
	}

	@Test
	public void timerRunsOnlyWhilePlayingAndTheRestartDialog() {
		AppDriver app = startGame(1);
		// 3200 ms give 3 whole seconds on the timer.
		app.frames(3200);
		assertEquals(3, app.play().timerPanel.getSecond());
		int[] at = firstEmpty(app);
		wrongDigit(app, at);
		app.tapCell(at[0], at[1]);
		app.tap(390, 682); // a hint
		app.frames(2000);

		app.tap(170, 680); // Restart
		app.frames(600);
		// While the restart dialog is open the timer stands still.
		int seconds = app.play().timerPanel.getSecond();
		app.frames(3000);
		assertEquals(seconds, app.play().timerPanel.getSecond());
		assertTrue(app.shows(230));
		// Cancel keeps the board as it was, and the timer goes on from where it stopped.
		app.tap(310, 440); // Cancel
		assertFalse(app.play().dlgRestart.visible);
		assertNotNull(app.cell(at[0], at[1]).getDigit());
		app.frames(2000);
		assertTrue(app.play().timerPanel.getSecond() > seconds);

		app.tap(170, 680);
		app.frames(600);
		// Confirming clears the hinted cell and sets timer and errors back to 0 and the hints back
		// to 3.
		app.tap(160, 440); // Restart
		assertNull(app.cell(at[0], at[1]).getDigit());
		assertEquals(0, app.play().timerPanel.getSecond());
		assertEquals(0, app.play().errorPanel.getErrorMade());
		assertEquals(3, app.play().keyboard.getLeftHint());
	}

	@Test
	public void backKeyIsIgnoredInAGameAndOnTheResultsAndLeavesTheAppFromTheCover() {
		AppDriver app = startGame(1);
		// The back key is ignored in the play scene, and below on the results scene, where the
		// activity keeps running.
		app.back();
		app.frames(1000);
		assertEquals(SceneManager.PLAY_SCENE, app.scene());
		solve(app);
		app.until(SceneManager.CONGRATS_SCENE);
		app.back();
		app.frames(1000);
		assertEquals(SceneManager.CONGRATS_SCENE, app.scene());
		assertFalse(app.activity.isFinishing());

		// Tearing the activity down and building a new AppDriver starts again at the cover, where
		// back finishes the activity.
		app.controller.pause().stop().destroy();
		app = new AppDriver().until(SceneManager.COVER_SCENE);
		app.back();
		assertTrue(app.activity.isFinishing());
	}

	/** A digit, a note, an error and a hint, then the pause key. */
	private int[][] playAndPause(AppDriver app) {
		// The cell that gets its right digit.
		int[] placed = firstEmpty(app);
		app.tapCell(placed[0], placed[1]);
		app.tapKey(app.cell(placed[0], placed[1]).getTargetNumber());
		// The cell that gets a note of its target digit, in notes mode, which is then switched off
		// again.
		int[] noted = firstEmpty(app);
		app.tapCell(noted[0], noted[1]);
		app.tap(441, 682);
		app.frames(600);
		app.tapKey(app.cell(noted[0], noted[1]).getTargetNumber());
		app.tap(441, 682);
		app.frames(600);
		int[] hinted = firstEmpty(app);
		// The noted cell still has no digit, so firstEmpty can return it again; the bottom-right
		// cell then takes the wrong digit and the hint instead.
		if (hinted[0] == noted[0] && hinted[1] == noted[1])
			hinted = new int[] { 8, 8 };
		wrongDigit(app, hinted);
		app.tapCell(hinted[0], hinted[1]);
		app.tap(390, 682);
		// Leaves one error and one hint used, so two hints remain.
		app.frames(4000);
		return new int[][] { placed, noted };
	}

	private void assertRestored(AppDriver app, int[][] cells, int seconds) {
		PuzzleCell placed = app.cell(cells[0][0], cells[0][1]);
		PuzzleCell noted = app.cell(cells[1][0], cells[1][1]);
		assertEquals(placed.getTargetNumber(), number(placed));
		assertTrue(noted.getNotes().get(noted.getTargetNumber() - 1).isVisible());
		assertEquals(1, app.play().errorPanel.getErrorMade());
		assertEquals(2, app.play().keyboard.getLeftHint());
		// The restored time may differ from the paused one by up to one second.
		assertEquals(seconds, app.play().timerPanel.getSecond(), 1);
	}

	@Test
	public void pauseKeySavesTheGameAndResumeBringsItBack() {
		AppDriver app = startGame(2);
		int[][] cells = playAndPause(app);
		int seconds = app.play().timerPanel.getSecond();
		app.tap(60, 680); // Pause
		app.until(SceneManager.PAUSE_SCENE);

		// The pause key writes the game of level 2 to its save file.
		GameData saved = SudokuIOUtils.readGameData(2);
		PuzzleCell noted = app.cell(cells[1][0], cells[1][1]);
		assertEquals(app.cell(cells[0][0], cells[0][1]).getTargetNumber(), saved.getPuzzle()[cells[0][0]][cells[0][1]]);
		// Notes are saved as one int per cell at index row × 9 + column, with bit n − 1 set for
		// digit n: a note of 4 is 8.
		assertEquals(1 << (noted.getTargetNumber() - 1), saved.getNotes()[cells[1][0] * 9 + cells[1][1]]);
		assertEquals(1, saved.getError());
		assertEquals(1, saved.getHintUsed());
		assertEquals(2, saved.getLeftHint());
		// The first sub-level's entry is flagged pending after the pause.
		assertTrue(SudokuIOUtils.readLevelData(2)[0].isPending());

		app.frames(500);
		app.tap(240, 290); // Resume
		app.until(SceneManager.PLAY_SCENE);
		assertRestored(app, cells, seconds);

		app.tap(60, 680);
		app.until(SceneManager.PAUSE_SCENE).frames(500);
		// The back key on the pause scene resumes the game as the Resume button does.
		app.back(); // resumes too
		app.until(SceneManager.PLAY_SCENE);
		assertRestored(app, cells, seconds);
	}

	@Test
	public void activityPauseSavesAndTheInProgressDialogResumesStartsAfreshOrCancels() {
		AppDriver app = startGame(2);
		int[][] cells = playAndPause(app);
		int seconds = app.play().timerPanel.getSecond();
		// Pausing the activity alone saves the game and switches to the pause scene.
		app.controller.pause();
		assertEquals(SceneManager.PAUSE_SCENE, app.scene());
		app.controller.resume();
		app.until(SceneManager.PAUSE_SCENE).frames(500);
		app.tap(240, 410); // Menu
		app.until(SceneManager.SUB_MENU_SCENE).frames(500);
		// The row in progress is drawn with its own sprite, and its resume text keeps swinging.
		assertTrue(app.shows(232)); // the row in progress
		assertEquals(30, app.widestTurn(233, 3000), 0.01); // its resume text swings 30 degrees either way

		SubMenuScene list = (SubMenuScene) app.manager().getScene();
		// Tapping a row in progress opens a window rather than starting a game. Its buttons at y
		// 460 are Resume at x 130, New at 250 and Cancel at 370.
		app.tap(200, 126);
		app.frames(600);
		assertTrue(list.window.visible);
		app.tap(370, 460); // Cancel
		assertEquals(SubMenuScene.STATE_RUN, list.state);
		app.frames(200);
		app.tap(200, 126);
		app.frames(600);
		app.tap(130, 460); // Resume
		app.until(SceneManager.PLAY_SCENE);
		assertRestored(app, cells, seconds);

		app.tap(60, 680);
		app.until(SceneManager.PAUSE_SCENE).frames(500);
		app.tap(240, 410);
		app.until(SceneManager.SUB_MENU_SCENE).frames(500);
		app.tap(200, 126);
		app.frames(600);
		// New drops the saved game: an empty board, no errors and three hints.
		app.tap(250, 460); // New
		app.until(SceneManager.PLAY_SCENE);
		assertNull(app.cell(cells[0][0], cells[0][1]).getDigit());
		assertEquals(0, app.play().errorPanel.getErrorMade());
		assertEquals(3, app.play().keyboard.getLeftHint());
	}

	@Test
	public void pauseSceneSwitchesAndHelpReturnToIt() {
		AppDriver app = startGame(1);
		app.tap(60, 680);
		app.until(SceneManager.PAUSE_SCENE).frames(500);
		PauseScene pause = (PauseScene) app.manager().getScene();
		// Each switch toggles; ids 219 and 218 are the off looks the cover uses too, and both
		// choices are written to the config.
		app.tap(250, 520); // music
		app.tap(150, 520); // sound
		assertEquals(219, pause.btnMusic.getId());
		assertEquals(218, pause.btnSound.getId());
		assertNull(Gbd.audio.music);
		assertFalse(Gbd.audio.soundEnable);
		assertFalse(SudokuIOUtils.readConfig().isPlayMusic());
		assertFalse(SudokuIOUtils.readConfig().isPlaySound());

		// Help returns to the pause scene with the switches still off.
		app.tap(350, 520); // Help
		app.until(SceneManager.HELP_SCENE);
		app.back();
		app.until(SceneManager.PAUSE_SCENE).frames(500);
		assertEquals(219, pause.btnMusic.getId());
		app.tap(240, 290);
		app.until(SceneManager.PLAY_SCENE);
	}

	/** Solves the puzzle; the frames run until the completion banner has gone. */
	private void solve(AppDriver app) {
		// Row and column −1 match no cell, so every empty cell gets its digit.
		app.solveAllBut(-1, -1);
		assertEquals(PlayScene.STATE_COMPLETED, app.play().getState());
		assertTrue(app.shows(245));
	}

	@Test
	public void finishingWithFewErrorsSavesTheResultAndCongratsCountsUp() {
		AppDriver app = startGame(1);
		// The first game idles 20 s and the replays do not, so the replays finish faster.
		app.frames(20000);
		wrongDigit(app, firstEmpty(app));
		wrongDigit(app, firstEmpty(app));
		solve(app);
		app.until(SceneManager.CONGRATS_SCENE);
		// Finishing a game asks the ad controller for an interstitial.
		assertTrue(FyAdControler.calls.contains("showInterstitialAd"));
		LevelData saved = SudokuIOUtils.readLevelData(1)[0];
		assertTrue(saved.isCompleted());
		assertFalse(saved.isPending());
		assertTrue(saved.getSecond() > 0);
		assertEquals(saved.getSecond(), saved.getBestSecond());
		// A first finish sets the best time to the same seconds.
		assertEquals(2, saved.getStarCount()); // 3 less one for two errors
		short first = saved.getSecond();

		CongratsScene congrats = (CongratsScene) app.manager().getScene();
		// Polls every 16 ms until the count starts; it begins below 5 s.
		while (congrats.state != CongratsScene.STATE_PLAY_ACT)
			app.frames(16);
		DrawTimeText count = (DrawTimeText) congrats.time.getAction();
		assertTrue(count.time < 5);
		// A tap during the count jumps the time to its final value.
		app.tap(240, 200); // skips the count
		assertEquals(saved.getSecond(), count.time);
		assertEquals(2, ((DrawNumber) congrats.errorNumber.getAction()).number);
		// Within 5 s the stars light up without turning and the scene reaches STATE_RUN.
		assertEquals(0, app.widestTurn(SudokuSprite.statisticStars[1], 5000), 0); // stars light up unturned
		assertEquals(CongratsScene.STATE_RUN, congrats.state);
		assertTrue(congrats.lightStar2.isVisible());
		assertFalse(congrats.lightStar3.isLighted());
		assertFalse(congrats.stamp.isVisible());
		assertEquals(2, congrats.errorNumber.getNumber());

		// Two errors again but a faster time: the best time drops to it, and the stamp stays
		// hidden.
		app.tap(240, 612); // Replay, faster with as many errors: the best time goes down
		app.until(SceneManager.PLAY_SCENE);
		wrongDigit(app, firstEmpty(app));
		wrongDigit(app, firstEmpty(app));
		solve(app);
		app.until(SceneManager.CONGRATS_SCENE).frames(8000);
		LevelData faster = SudokuIOUtils.readLevelData(1)[0];
		assertTrue(faster.getSecond() < first);
		assertEquals(faster.getSecond(), faster.getBestSecond());
		assertEquals(faster.getSecond(), congrats.bestTime.getSeconds());
		assertFalse(congrats.stamp.isVisible());

		// Zero errors gives the stamp and 3 stars; Replay keeps sub-level 0, and Next below moves
		// on to 1.
		app.tap(240, 612); // Replay, now without errors: a new record
		app.until(SceneManager.PLAY_SCENE);
		assertEquals(0, app.manager().getSubLevel());
		solve(app);
		app.until(SceneManager.CONGRATS_SCENE).frames(8000);
		assertTrue(congrats.stamp.isVisible());
		assertEquals(3, SudokuIOUtils.readLevelData(1)[0].getStarCount());

		app.tap(240, 530); // Next
		app.until(SceneManager.PLAY_SCENE);
		assertEquals(1, app.manager().getSubLevel());
	}

	@Test
	public void finishingWithMoreThanFiveErrorsShowsThePassScene() {
		AppDriver app = startGame(1);
		// Six errors, more than five: the pass scene follows instead of the results, with the
		// sub-level completed at 0 stars and ticked in the list.
		for (int i = 0; i < 6; i++)
			wrongDigit(app, firstEmpty(app));
		solve(app);
		app.until(SceneManager.PASS_SCENE).frames(5000);
		assertTrue(app.shows(175));
		assertTrue(SudokuIOUtils.readLevelData(1)[0].isCompleted());
		assertEquals(0, SudokuIOUtils.readLevelData(1)[0].getStarCount());
		app.tap(240, 693); // Menu
		app.until(SceneManager.SUB_MENU_SCENE).frames(500);
		assertTrue(app.shows(169)); // ticked
	}

	@Test
	public void nextAfterTheLastSubLevelOfALevelOpensTheNextLevelsFirst() {
		AppDriver app = new AppDriver().until(SceneManager.COVER_SCENE);
		app.tap(200, 480);
		app.until(SceneManager.MENU_SCENE).frames(500);
		app.tap(240, 190);
		app.until(SceneManager.SUB_MENU_SCENE).frames(500);
		// Ten drags of 600 px reach the end of the 50 rows; the 3000 ms let the last fling stop.
		for (int i = 0; i < 10; i++) {
			app.drag(700, 100);
			app.frames(300);
		}
		app.frames(3000);
		// Sub-levels count from 0, so the 50th row is sub-level 49.
		app.tap(200, 680); // the 50th and last row
		app.until(SceneManager.PLAY_SCENE);
		assertEquals(49, app.manager().getSubLevel());
		solve(app);
		resultsDone(app.until(SceneManager.CONGRATS_SCENE));
		app.tap(240, 530); // Next
		app.until(SceneManager.PLAY_SCENE);
		// Next after level 1's last sub-level starts level 2 at sub-level 0.
		assertEquals(2, app.manager().getLevel());
		assertEquals(0, app.manager().getSubLevel());
	}

	/** Runs frames until the results scene's counts and stars are done and its buttons work. */
	private static void resultsDone(AppDriver app) {
		// Polls in 100 ms steps until the results scene reaches STATE_RUN.
		CongratsScene congrats = (CongratsScene) app.manager().getScene();
		while (congrats.state != CongratsScene.STATE_RUN)
			app.frames(100);
	}

	private void finish(AppDriver app, String next) {
		solve(app);
		app.until(next).frames(300);
	}

	@Test
	public void halfAnHourAfterTheStartFinishingAsksForARating() {
		AppDriver app = new AppDriver().until(SceneManager.COVER_SCENE);
		// Moving the uptime clock 30 minutes past the start makes the next finish show the rate
		// scene.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
		finish(startGame(app, 1, 126), SceneManager.RATE_SCENE);
		app.tap(240, 530); // Rate
		app.until(SceneManager.CONGRATS_SCENE);
		// Rate saves 3 and calls the ad controller's rate.
		assertEquals(3, SudokuIOUtils.readConfig().getRate());
		assertTrue(FyAdControler.calls.contains("rate"));
	}

	@Test
	public void laterAndDontShowAreSavedAndSteerLaterPrompts() {
		AppDriver app = new AppDriver().until(SceneManager.COVER_SCENE);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
		finish(startGame(app, 1, 126), SceneManager.RATE_SCENE);
		app.tap(240, 612); // Later
		app.until(SceneManager.CONGRATS_SCENE);
		// Later saves 2.
		assertEquals(2, SudokuIOUtils.readConfig().getRate());
		resultsDone(app);
		// In the same process the prompt does not come again, so this finish goes straight to the
		// results.
		app.tap(240, 530); // Next: not asked again while the app runs
		finish(app.until(SceneManager.PLAY_SCENE), SceneManager.CONGRATS_SCENE);

		app.controller.pause().stop().destroy();
		// A new AppDriver clears the once-per-process flag, and with 2 saved the prompt comes
		// again.
		app = new AppDriver(); // at the next start, later comes
		finish(startGame(app, 1, 126), SceneManager.RATE_SCENE);
		// Don't show saves 1; even 30 minutes later the next finish goes straight to the results.
		app.tap(240, 693); // Don't show
		app.until(SceneManager.CONGRATS_SCENE);
		assertEquals(1, SudokuIOUtils.readConfig().getRate());
		resultsDone(app);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
		app.tap(240, 530);
		finish(app.until(SceneManager.PLAY_SCENE), SceneManager.CONGRATS_SCENE);
	}

	/** Saves a level's list with its first sub-levels completed, the next one current. */
	private static void prepareLevel(int level, int completed) {
		// Marks the first `completed` entries done with one star, sets the next one current and
		// writes the list to the level's file.
		LevelData[] levels = SubMenuScene.getSubLevelData(level);
		for (int i = 0; i < completed; i++) {
			levels[i].setCompleted(true);
			levels[i].setStarCount((short) 1);
		}
		LevelData.setSublevel(completed);
		SudokuIOUtils.writeLevelData(level, levels);
	}

	@Test
	public void completingSixtyPercentOfTheOpenedSubLevelsOpensFiftyMore() {
		AppDriver app = new AppDriver().until(SceneManager.COVER_SCENE);
		// 59 of level 2's first 100 are done. Finishing the 60th reaches 60 % and opens 50 more:
		// 150 rows plus the message row make 151 items. The next threshold, 90, is 60 % of 150.
		prepareLevel(2, 59);
		startGame(app, 2, 330); // the list opens at the current row
		assertEquals(59, app.manager().getSubLevel());
		finish(app, SceneManager.CONGRATS_SCENE);
		resultsDone(app);
		app.tap(240, 693); // Menu
		app.until(SceneManager.SUB_MENU_SCENE);
		SubMenuScene list = (SubMenuScene) app.manager().getScene();
		assertEquals(151, list.items.length);
		assertTrue(list.items[150].msgItem);
		assertEquals(90, list.getUnlockThreshold());
		// Only the newly opened entries, 100 to 149, are flagged new.
		assertTrue(SudokuIOUtils.levels[100].isNewLevel());
		assertTrue(SudokuIOUtils.levels[149].isNewLevel());
		assertFalse(SudokuIOUtils.levels[99].isNewLevel());
	}

	@Test
	public void theFiftiethCompletionAcrossTheLevelsIsSentAsAStatistic() {
		AppDriver app = new AppDriver().until(SceneManager.COVER_SCENE);
		// Level 5 with 49 done; the 50th completion is the one sent as statistic 1.
		prepareLevel(5, 49);
		finish(startGame(app, 5, 330), SceneManager.CONGRATS_SCENE);
		assertTrue(FyAdControler.calls.contains("sendStatistics 1"));
		// Counting completions reads the level files; the number of open level files is compared
		// before and after.
		int open = AppDriver.openLevelFiles();
		SudokuIOUtils.getCompletedCount();
		assertEquals(open, AppDriver.openLevelFiles()); // the level files are closed again
	}

	// The rules the game rests on.

	@Test
	public void unlockingStopsAtTheLevelsMaximum() {
		// The AppDriver only brings up the app; the rules are then called directly.
		new AppDriver();
		// All 50 of level 1 are done, yet rebuilding the list keeps the count at 50: no more
		// sub-levels open.
		prepareLevel(1, 50);
		SubMenuScene.getSubLevelData(1);
		assertEquals(50, LevelData.getCount());
	}

	private static LevelData result(int seconds, int errors, int hints) {
		LevelData data = new LevelData();
		data.setSecond((short) seconds);
		data.setError(errors);
		data.setHint(hints);
		return data;
	}

	@Test
	public void starsByLevelTimeErrorsAndHints() {
		// Pairs of level and its time limit in seconds. At the limit a result earns 3 stars, one
		// second over it 2: level 3 gives 3 at 600 and 2 at 601.
		int[][] limits = { { 1, 300 }, { 2, 300 }, { 3, 600 }, { 4, 900 }, { 5, 1500 } };
		for (int[] limit : limits) {
			assertEquals(3, LevelManager.calculate(limit[0], result(limit[1], 0, 0)));
			assertEquals(2, LevelManager.calculate(limit[0], result(limit[1] + 1, 0, 0)));
		}
		// More than five errors gives 0 stars however short the time.
		assertEquals(0, LevelManager.calculate(1, result(10, 6, 0)));
		// Errors and hints lower the stars: 3 errors and 2 hints give 2, 5 errors and 3 hints give
		// 1, and 3 hints alone at level 5 give 2.
		assertEquals(2, LevelManager.calculate(1, result(10, 3, 2)));
		assertEquals(1, LevelManager.calculate(1, result(10, 5, 3)));
		assertEquals(2, LevelManager.calculate(5, result(10, 0, 3)));
	}

	@Test
	public void gridChecksUnitsNotesAndCompletion() {
		AppDriver app = startGame(1);
		PuzzleGrid grid = app.play().grid;
		int[] at = firstEmpty(app);
		PuzzleCell cell = app.cell(at[0], at[1]);
		// a digit placed in the same block, but not the same row or column, makes a note wrong
		int blockRow = at[0] / 3 * 3, blockCol = at[1] / 3 * 3;
		PuzzleCell other = null;
		for (int r = blockRow; r < blockRow + 3; r++)
			for (int c = blockCol; c < blockCol + 3; c++)
				if (r != at[0] && c != at[1] && app.cell(r, c).getDigit() != null)
					other = app.cell(r, c);
		int blocked = other.getTargetNumber();
		// A note of a digit placed in the same block conflicts even when the row and column
		// differ.
		assertFalse(grid.isCorrectNote(cell, blocked));
		assertTrue(grid.isCorrectNote(cell, cell.getTargetNumber()));

		assertFalse(grid.checkAllCompleted());
		// setDigit fills cells without taps; with one cell left empty the grid is not complete.
		for (int r = 0; r < 9; r++)
			for (int c = 0; c < 9; c++)
				if (app.cell(r, c).getDigit() == null && (r != at[0] || c != at[1]))
					app.cell(r, c).setDigit(new Digit(app.cell(r, c).getTargetNumber(), app.play()));
		assertFalse(grid.checkAllCompleted());
		// bindDigit on the last empty cell completes its unit and the whole grid.
		cell.bindDigit(new Digit(cell.getTargetNumber(), app.play()));
		assertTrue(grid.checkUnitCompleted(cell));
		assertTrue(grid.checkAllCompleted());
	}
}
