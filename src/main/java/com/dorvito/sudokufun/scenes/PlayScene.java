/*
 * Runs one Sudoku play session as a state machine driven by render frames. The constructor builds
 * the panels, grid, keyboard, toolbar and restart dialog once and hands them this scene; they call
 * back through fillDigit, takeNote, giveHint, setSelectedCell and the sprite-id getters. The first
 * render after STATE_INIT loads the puzzle from the manager, and each later render draws the views
 * and, in STATE_RUN, checks for completion. STATE_FADE_OUT is turned into STATE_END while the fade
 * starts, and end() then switches to the scene held in instruction. Progress is saved to disk on
 * goback or onPause, and a solved puzzle stores stars and times before the next scene is chosen.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.LevelManager;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.SudokuUtils;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.AllCompletedAction;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.io.Logger;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.Config;
import com.dorvito.sudokufun.models.GameData;
import com.dorvito.sudokufun.models.LevelData;
import com.dorvito.sudokufun.models.Sudoku;
import com.dorvito.sudokufun.sprites.Act;
import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.views.ErrorPanel;
import com.dorvito.sudokufun.views.Keyboard;
import com.dorvito.sudokufun.views.LevelPanel;
import com.dorvito.sudokufun.views.PuzzleCell;
import com.dorvito.sudokufun.views.PuzzleGrid;
import com.dorvito.sudokufun.views.RestartDialog;
import com.dorvito.sudokufun.views.TimerPanel;
import com.dorvito.sudokufun.views.Toolbar;
import com.rabbit.gbd.Gbd;

/**
 * Scene state machine. STATE_INIT means init on the next render. STATE_RUN means playing: touches
 * go to grid, keyboard and toolbar, and completion is checked each frame. STATE_FADE_OUT means
 * leaving was requested: the next render starts the fade and moves to STATE_END. STATE_PAUSE sends
 * touches only to the restart dialog. STATE_COMPLETED means completed, with the completion
 * animation playing.
 */
public class PlayScene implements IScene {
    /**
     * Kept apart from STATE_FADE_OUT so the completion animation can finish before the scene fades
     * out.
     */
    public static final int STATE_COMPLETED = 7;
    /**
     * Read only by loadExistBoard during init. It is set through setResume and cleared by end and
     * onPause, so a saved game is restored only when the flag is set again before the next init.
     */
    public boolean resume;
    public int gridId;

    public SceneManager manager;
    /**
     * Starts at STATE_INIT so the first render runs init, and onTouch and render both branch on
     * it. Views can read and change it through getState and setState.
     */
    public int state = STATE_INIT;
    public LevelPanel levelPanel;
    /**
     * This field and most int and int[] fields below hold sprite ids copied from SudokuSprite by
     * importActData; the views read them through the getters further down.
     */
    public int labSubLevel;

    public ErrorPanel errorPanel;
    public int lblError;
    public int lblCross;
    public int lblRedCross;

    public TimerPanel timerPanel;
    public int lblTime;
    public int lblColon;
    public int[] timeDigits;

    public PuzzleGrid grid;
    public int[] digitsOnPuzzle;
    public int[] fillDigits;
    public int[] editDigits;
    public int[] digitKeys;
    public int[] editDigitKeys;
    public int btnPause;
    public int[] btnHint;
    public int btnRestart;
    public int hintCross;
    public int[] digitsInHint;
    public int[] selectedEditDigits;
    public int[] digitPrints;
    public int[] hints;
    public Keyboard keyboard;
    public Toolbar toolbar;
    public RestartDialog dlgRestart;
    /**
     * The cell the player picked. While it is null, fillDigit, takeNote and giveHint do nothing,
     * and fillDigit sets it back to null after each placed digit.
     */
    public PuzzleCell selected;
    /**
     * Taken from the manager in init. When it is null, setupBoard builds nothing and render skips
     * the grid and keyboard.
     */
    public Sudoku subject;
    /**
     * Drawn only while state is STATE_COMPLETED; its action's callback is what moves the scene on
     * to the fade.
     */
    public Act txtComplete;
    public float timer = 0;
    /**
     * Name of the scene end() switches to. toCongrats, toPassScene, RateLater and goback set it
     * before any fade can reach end().
     */
    public String instruction;

    public int[] difficult;
    public int[] levels;
    public int[] editTool;

    /**
     * Views are placed at fixed screen coordinates. Each gets this scene, either in its
     * constructor or through setScene, so it can call back into the play logic.
     */
    public PlayScene(SceneManager manager) {
        this.manager = manager;
        importActData();
        levelPanel = new LevelPanel(9.0f, 7.0f);
        levelPanel.setScene(this);
        errorPanel = new ErrorPanel(157.0f, 7.0f, this);
        timerPanel = new TimerPanel(360.0f, 8.0f);
        timerPanel.setScene(this);
        grid = new PuzzleGrid(9.0f, 96.0f, 463.0f, 463.0f, this);
        keyboard = new Keyboard(14.0f, 575.0f, this);
        toolbar = new Toolbar(12.0f, 653.0f, this);
        dlgRestart = new RestartDialog(this);
        txtComplete = new Act(245);
        txtComplete.setCenterx(646.0f);
        txtComplete.setCentery(300.0f);
        txtComplete.setDepth(2);
        // when the completion animation ends, leave the scene
        txtComplete.setAction(new AllCompletedAction(new ActionAdapter() {
            @Override
            public void onCompleted() {
                // Setting STATE_FADE_OUT makes the next render start the fadeout, and end() then
                // switches to the scene named by instruction.
                state = STATE_FADE_OUT;
            }
        }));
    }

    public SceneManager getManager() {
        return manager;
    }

    /**
     * Clears the digit from all 81 cells, so a later init starts from an empty board. onPause
     * calls saveGrid before this because saveGrid reads those digits.
     */
    void disposeDigits() {

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                grid.getCells()[i][j].setDigit(null);
            }
        }
    }

    private void importActData() {

        labSubLevel = SudokuSprite.LEVEL_LAB;
        difficult = SudokuSprite.DIFFICULT;
        levels = SudokuSprite.LEVELS;
        lblError = SudokuSprite.LBL_ERROR;
        lblCross = SudokuSprite.LBL_CROSS;
        lblRedCross = SudokuSprite.LBL_RED_CROSS;
        timeDigits = SudokuSprite.TIME_DIGITS;
        lblTime = SudokuSprite.LBL_TIME;
        lblColon = SudokuSprite.LBL_COLON;
        gridId = SudokuSprite.GRID_ID;
        digitsOnPuzzle = SudokuSprite.DIGIT_ON_PUZZLE;
        fillDigits = SudokuSprite.FILLED_DIGIT;
        editDigits = SudokuSprite.EDITED_DIGIT;
        digitKeys = SudokuSprite.DIGITKEYS;
        editDigitKeys = SudokuSprite.EDITDIGITKEYS;
        editTool = SudokuSprite.EDIT_TOOL;
        digitsInHint = SudokuSprite.DIGITS_IN_HINT;
        selectedEditDigits = SudokuSprite.SELECTED_EDIT_DIGITS;
        digitPrints = SudokuSprite.DIGIT_PRINTS;
        btnPause = SudokuSprite.BTN_PAUSE;
        btnHint = SudokuSprite.BTN_HINT;
        btnRestart = SudokuSprite.BTN_RESTART;
        hints = SudokuSprite.HINT_DIGITS;
    }

    /**
     * Order matters: subject must be read before setupBoard builds the fresh board from it.
     * loadExistBoard then overwrites that board with the saved game when resume is set.
     */
    private void init() {

        subject = manager.getSudoku();
        TextLoader.loadText(Text.BASEBG_SCR);
        levelPanel.init(manager.getLevel(), manager.getSubLevel());
        errorPanel.setCount(0);
        timerPanel.init();
        setupBoard();
        loadExistBoard();

        state = STATE_RUN;
        FyAdControler.showBannerBottom();
        selected = null;
        dlgRestart.init();

    }

    /**
     * When resume is set, the saved game for the current level replaces the timer, cells, notes,
     * error count and hint counts. A null result leaves the fresh board. An exception is logged,
     * and whatever was applied before it stays. The state ends as STATE_RUN either way.
     */
    private void loadExistBoard() {
        if (resume) {
            try {
                GameData gameData = SudokuIOUtils.readGameData(manager.getLevel());
                if (gameData != null) {
                    timerPanel.setMinute(gameData.getMinute());
                    timerPanel.setSecond(gameData.getSecond());
                    grid.updateGrid(gameData.getPuzzle(), gameData.getNotes());
                    keyboard.setupDigitButtons(gameData.getPuzzle());
                    errorPanel.setCount(gameData.getError());
                    keyboard.updateHintCount(gameData.getHintUsed(), gameData.getLeftHint());
                }

            } catch (Exception e) {
                Logger.log(e);
            }
        }
        state = STATE_RUN;
    }

    /**
     * Copies the board into the shared SudokuIOUtils.gameData and writes it for the current level.
     * It then marks this sublevel as the one with a pending game. Any exception is logged and the
     * save is dropped.
     */
    private void saveGrid() {
        if (grid != null) {
            try {
                PuzzleCell[][] cells = grid.getCells();
                if (cells != null) {
                    SudokuIOUtils.gameData.initPuzzle();
                    for (int i = 0; i < 9; i++) {
                        for (int j = 0; j < 9; j++) {
                            // An empty cell is stored as 0, otherwise as the number of its digit.
                            SudokuIOUtils.gameData.getPuzzle()[i][j] = cells[i][j].getDigit() == null ? 0
                                    : ((Digit) cells[i][j].getDigit()).getNumber();
                        }
                    }
                    SudokuIOUtils.gameData.initNotes();
                    // Cell index i maps to row i / 9 and column i % 9. Each visible note sets bit
                    // (number - 1), so visible notes 1 and 3 store 0b101 = 5.
                    for (int i = 0; i < 81; i++) {
                        for (Digit n : cells[i / 9][i % 9].getNotes()) {
                            if (n.isVisible()) {
                                int note = 1 << (n.getNumber() - 1);
                                SudokuIOUtils.gameData.getNotes()[i] = SudokuIOUtils.gameData.getNotes()[i] | note;
                            }

                        }

                    }
                    SudokuIOUtils.gameData.setMinute(timerPanel.getMinute());
                    SudokuIOUtils.gameData.setSecond(timerPanel.getSecond());
                    SudokuIOUtils.gameData.setError(errorPanel.getErrorMade());
                    SudokuIOUtils.gameData.setHintUsed(keyboard.getUsedHint());
                    SudokuIOUtils.gameData.setLeftHint(keyboard.getLeftHint());
                    SudokuIOUtils.writeGameData(manager.getLevel(), SudokuIOUtils.gameData);

                    // Only the current sublevel is left pending; every other sublevel up to
                    // LevelData.getCount() is cleared, so one saved game per level is marked to
                    // resume.
                    LevelData[] levelData = SubMenuScene.getSubLevelData(manager.getLevel());
                    levelData[manager.getSubLevel()].setPending(true);
                    LevelData.setSublevel(manager.getSubLevel());
                    for (int i = 0; i < LevelData.getCount(); i++) {
                        if (i != manager.getSubLevel()) {
                            levelData[i].setPending(false);
                        }
                    }
                    SudokuIOUtils.writeLevelData(manager.getLevel(), levelData);
                }
            } catch (Exception e) {
                Logger.log(e);
            }

        }
    }

    /**
     * Records a finished puzzle in the level data, writes it, and picks the next scene. Any
     * exception is logged, and then no next scene is chosen here.
     */
    private void saveResult() {
        try {
            LevelData[] levelData = SubMenuScene.getSubLevelData(manager.getLevel());
            LevelData.setSublevel(manager.getSubLevel());
            levelData[manager.getSubLevel()].setPending(false);
            // Total play time in seconds, for example 3 minutes 25 seconds gives 3 * 60 + 25 =
            // 205, stored as a short.
            short second = (short) (timerPanel.getMinute() * 60 + timerPanel.getSecond());
            levelData[manager.getSubLevel()].setSecond(second);
            levelData[manager.getSubLevel()].setNewLevel(false);
            levelData[manager.getSubLevel()].setHint(keyboard.getUsedHint());
            levelData[manager.getSubLevel()].setError(errorPanel.getErrorMade());

            //update completed data
            short starCount = LevelManager.calculate(manager.getLevel(), levelData[manager.getSubLevel()]);
            short oldStarCount = levelData[manager.getSubLevel()].getStarCount();

            // Stars are stored on the first completion, or when this run beats the stored count. A
            // beaten count sets the record flag. An equal or lower count leaves the stars as saved.
            // The best time is the lowest time of all completions.
            if (oldStarCount > 0 && starCount > oldStarCount) {
                levelData[manager.getSubLevel()].setBreakRecord(true);
                levelData[manager.getSubLevel()].setStarCount(starCount);

            } else if (oldStarCount == 0) {
                levelData[manager.getSubLevel()].setStarCount(starCount);
            }
            // On a first completion the time is stored whatever the old best value holds.
            if (!levelData[manager.getSubLevel()].isCompleted() || levelData[manager.getSubLevel()].getBestSecond() > second)
                levelData[manager.getSubLevel()].setBestSecond(second);

            levelData[manager.getSubLevel()].setCompleted(true);
            SudokuIOUtils.writeLevelData(manager.getLevel(), levelData);
            LevelManager.levelStatistics(SudokuIOUtils.getCompletedCount());
            // Set after the write, so the object handed to the next scene carries this run's star
            // count even when the stored count was kept.
            levelData[manager.getSubLevel()].setStarCount(starCount);
            //显示congrats
            if (errorPanel.getErrorMade() <= 5) {
                toCongrats(levelData[manager.getSubLevel()]);
            }
            //显示仅过关
            else {
                toPassScene(levelData[manager.getSubLevel()]);
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void setupBoard() {
        if (subject != null) {
            grid.init();
            grid.addPuzzle(subject.getPuzzle(), subject.getTarget());
            keyboard.init(subject.getPuzzle());

        }
    }

    /**
     * Sets the fade first, then gives the level data to the congrats scene even when the rate
     * scene is chosen, because the rate scene always leaves for congrats.
     */
    private void toCongrats(LevelData levelData) {
        state = STATE_FADE_OUT;
        manager.getCongratsScene().setInfo(levelData);
        Config config = SudokuIOUtils.readConfig();
        SudokuUtils.logd("rate = " + config.getRate());
        // If at least HALF_HOUR has passed since the play time and the rate value is 0, the switch falls to the default and asks for a rating. Otherwise a
        // value of 2 goes through RateLater and anything else goes to congrats.
        if ((System.currentTimeMillis() - manager.getTime2Play() >= SceneManager.HALF_HOUR) && (config.getRate() == 0)) {
            switch (config.getRate()) {
                case 1:
                    instruction = SceneManager.CONGRATS_SCENE;
                    break;
                case 2:
                    RateLater();
                    break;
                default:
                    instruction = SceneManager.RATE_SCENE;
                    break;
            }
        } else {
            if(config.getRate()==2){
                RateLater();
            } else{
               instruction = SceneManager.CONGRATS_SCENE;
            }

        }

    }

    /**
     * Hands the level data to the pass scene and leaves for it with the next render's fade.
     */
    private void toPassScene(LevelData levelData) {
        state = STATE_FADE_OUT;
        manager.getPassScene().setInfo(levelData);
        instruction = SceneManager.PASS_SCENE;
    }

    /**
     * Shows the rate scene only while the static RateScene.SHOW_ONCE_PER_TIME is false and then
     * sets it. Later completions in the same process go straight to congrats.
     */
    private void RateLater() {
        if (!RateScene.SHOW_ONCE_PER_TIME) {
            instruction = SceneManager.RATE_SCENE;
            RateScene.SHOW_ONCE_PER_TIME = true;
        } else
            instruction = SceneManager.CONGRATS_SCENE;
    }

    /**
     * Runs every frame while in STATE_RUN. saveResult sets STATE_FADE_OUT through toCongrats or
     * toPassScene. STATE_COMPLETED then overrides it, so the completion animation plays first and
     * its callback sets STATE_FADE_OUT again. STATE_COMPLETED is also set when saveResult failed.
     */
    public void checkCompleted() {
        //完成检查
        if (grid.checkAllCompleted()) {
            Gbd.audio.playSoundNoStop(0, Media.clap_sfx);
            saveResult();
            state = STATE_COMPLETED;
            timer = 0;
        }
    }

    /**
     * STATE_PAUSE stops touches to the grid and skips the completion check until the state returns
     * to STATE_RUN.
     */
    public void checkUnitCompletion(PuzzleCell selectedCell) {
        // A completed row, column or box plays the unit sound and pauses the scene.
        if (grid.checkUnitCompleted(selectedCell)) {
            Gbd.audio.playSoundNoStop(0, Media.unit_complete_sfx, false, 1.0f, 0.5f);
            state = STATE_PAUSE;

        } else {
            Gbd.audio.playSoundNoStop(0, Media.ding_sfx, false, 1.0f, 0.5f);
            // Any other placement returns to STATE_RUN, which also ends a pause left by an earlier
            // unit completion.
            state = STATE_RUN;
        }

    }

    /**
     * After binding, the selection is dropped, so each digit needs a fresh cell tap.
     */
    public void fillDigit(Digit digit) {
        if (selected != null) {
            selected.bindDigit(digit);
            checkUnitCompletion(selected);
            selected = null;
        }
    }

    @Override
    public void end() {
        // STATE_INIT makes the next visit re-initialize. instruction must already name the next
        // scene.
        disposeDigits();
        resume = false;
        state = STATE_INIT;
        manager.setCurrentScene(instruction);
    }

    @Override
    public void start() {

    }

    /**
     * A STATE_INIT frame only initializes and draws nothing. Every later state draws the
     * background, the panels and the restart dialog.
     */
    @Override
    public void render(float dt) {
        if (state == STATE_INIT) {
            init();
        } else {
            Gbd.canvas.writeSprite(126, 0, 0, 0);
            levelPanel.render(dt);
            errorPanel.render(dt);
            timerPanel.render(dt);
            if (subject != null) {
                grid.render(dt);
                keyboard.render(dt);
            }
            toolbar.render(dt);
            if (state == STATE_RUN) {
                // Completion is checked only in STATE_RUN, so a paused scene never saves a result.
                checkCompleted();
            }
            if (state == STATE_COMPLETED)
                txtComplete.render(dt);
            // Moving to STATE_END right away makes the fadeout start only once.
            if (state == STATE_FADE_OUT) {
                state = STATE_END;
                TextLoader.fadeout();
            }
            dlgRestart.render(dt);
        }

    }

    public int[] getBtnHint() {
        return btnHint;
    }

    public int getBtnPause() {
        return btnPause;
    }

    public int getBtnRestart() {
        return btnRestart;
    }

    public int[] getDifficult() {
        return difficult;
    }

    public int[] getDigitKeys() {
        return digitKeys;
    }

    public int[] getDigitPrints() {
        return digitPrints;
    }

    public int[] getDigitsInHint() {
        return digitsInHint;
    }

    public int[] getDigitsOnPuzzle() {
        return digitsOnPuzzle;
    }

    public int[] getEditDigitKeys() {
        return editDigitKeys;
    }

    public int[] getEditDigits() {
        return editDigits;
    }

    public int[] getEditTool() {
        return editTool;
    }

    public int[] getFillDigits() {
        return fillDigits;
    }

    public int getGridId() {
        return gridId;
    }

    public int getHintCross() {
        return hintCross;
    }

    public int[] getHints() {
        return hints;
    }

    public int getLabSubLevel() {
        return labSubLevel;
    }

    public int getLblColon() {
        return lblColon;
    }

    public int getLblCross() {
        return lblCross;
    }

    public int getLblError() {
        return lblError;
    }

    public int getLblRedCross() {
        return lblRedCross;
    }

    public int getLblTime() {
        return lblTime;
    }

    public int[] getLevels() {
        return levels;
    }

    public PuzzleCell getSelectedCell() {
        return selected;
    }

    public int[] getSelectedEditDigits() {
        return selectedEditDigits;
    }

    public int getState() {
        return this.state;
    }

    public Sudoku getSubject() {
        return subject;
    }

    public int[] getTimeDigits() {
        return timeDigits;
    }

    /**
     * Returns whether a cell was selected; the keyboard shows that cell's target number as the
     * hint.
     */
    public boolean giveHint() {
        if (selected != null) {
            keyboard.showHint(selected.getTargetNumber());
        }
        return selected != null;
    }

    /**
     * Saves right away, while the digits still exist. The digits are cleared later, when the fade
     * ends and end() runs.
     */
    @Override
    public void goback() {
        state = STATE_FADE_OUT;
        instruction = SceneManager.PAUSE_SCENE;
        saveGrid();
    }

    public void hideSelected() {
        grid.hideSelected(selected);
    }

    public void notifyError(float lastError) {
        errorPanel.addCross(lastError);
    }

    /**
     * Switches to the pause scene at once, with no fade. The state stays STATE_PAUSE rather than
     * STATE_INIT, so coming back does not rerun init. The cells were already emptied by
     * disposeDigits.
     */
    @Override
    public boolean onPause() {
        state = STATE_PAUSE;
        resume = false;
        saveGrid();
        disposeDigits();
        manager.setCurrentScene(SceneManager.PAUSE_SCENE);
        return true;
    }

    /**
     * Touches in any state other than STATE_RUN or STATE_PAUSE are ignored, and the event is
     * always reported as consumed.
     */
    @Override
    public boolean onTouch(MotionEvent e) {
        switch (state) {
            case STATE_RUN:
                grid.onTouch(e);
                keyboard.onTouch(e);
                toolbar.onTouch(e);
                break;
            case STATE_PAUSE:
                dlgRestart.onTouch(e);
                break;
        }

        return true;
    }

    /**
     * STATE_PAUSE sends touches only to the dialog until something sets the state back.
     */
    public void openRestartDialog() {
        dlgRestart.setVisible(true);
        state = STATE_PAUSE;
    }

    /**
     * Resets the timer, hints, errors and selection, and rebuilds the board from the same subject.
     * The state is left unchanged.
     */
    public void reStart() {

        timerPanel.init();
        keyboard.resetHint();
        selected = null;
        errorPanel.setCount(0);
        setupBoard();
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    /**
     * A non-null cell sends its notes to the keyboard so the note buttons match that cell.
     */
    public void setSelectedCell(PuzzleCell cell) {
        this.selected = cell;
        if (this.selected != null) {

            keyboard.notifySelectedEdit(cell.getNotes());
        }

    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubject(Sudoku subject) {
        this.subject = subject;
    }

    /**
     * Requires a selected cell, because selected is dereferenced without a check.
     */
    public void showSelected() {
        selected.setState(PuzzleCell.STATE_SELECTED);
        grid.relatedCells(this.selected, PuzzleCell.STATE_RELATED);
    }

    /**
     * addEditDigit returns the note's new visibility, and the keyboard mirrors it on the matching
     * note button.
     */
    public void takeNote(int number) {
        if (selected != null) {
            boolean isVisible = selected.addEditDigit(number);
            keyboard.setEditedDigitButtonSelected(number, isVisible);
        }
    }

    public void unSelectEdits() {
        keyboard.unSelectedEdits();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void toHelp() {
    }

    @Override
    public void doResume() {
    }

    @Override
    public void onResume() {
    }
}
