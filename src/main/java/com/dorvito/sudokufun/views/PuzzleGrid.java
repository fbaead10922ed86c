/*
 * Holds the 9x9 board of PuzzleCell objects at fixed pixel positions, fills it from a puzzle and
 * its solution, and restores saved digits and notes through updateGrid. A touch inside the grid's
 * rectangle resets every cell's state and clears the scene's selection, then hands the event to
 * every cell. The completion checks look only at whether cells hold a Digit, not at its value.
 * When a row, column or block fills, its digits zoom, and highlighting waits until that zoom ends.
 * Notes are checked and pruned against the target numbers of placed digits in the same row, column
 * and block.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.SudokuUtils;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.io.Logger;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.sprites.Digit;
import com.rabbit.gbd.Gbd;


public class PuzzleGrid implements IView {
	/**
	 * Indexed [row][col]; row i takes its y from celly[i] and column j takes its x from cellx[j].
	 */
	public PuzzleCell[][] cells;
	public float leftx;
	public float lefty;
	public float width;
	public float height;
	public PlayScene scene;
	public PuzzleCell theCell = null;
	public static final float CELL_DELTA = 50;
	public int level;
	public int subLevel;
	/**
	 * Gaps between entries vary from 50 to 52, so the positions are listed rather than computed
	 * from CELL_DELTA.
	 */
	public static final float[] cellx = { 9, 59, 110, 161, 212, 263, 315, 367,
			418 };
	public static final float[] celly = { 98, 149, 200, 251, 302, 353, 405,
			456, 507 };

	public PuzzleGrid(float leftx, float lefty, float width, float height,
			PlayScene scene) {
		this.leftx = leftx;
		this.lefty = lefty;
		this.width = width;
		this.height = height;
		this.scene = scene;
		cells = new PuzzleCell[9][9];
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				cells[i][j] = new PuzzleCell(cellx[j], celly[i],
						CELL_DELTA, CELL_DELTA, scene, this);
				cells[i][j].setColIndex(j);
				cells[i][j].setRowIndex(i);
				cells[i][j].setView(this);
			}
		}

	}

	private void cleanBoard() {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				cells[i][j].setState(PuzzleCell.STATE_NORMAL);
			}
		}
	}

	/**
	 * Bounds are inclusive on all four edges: leftx to leftx + width and lefty to lefty + height.
	 */
	private boolean isTouched(float x, float y) {
		if (x < leftx || x > getRightx()) {
			return false;
		}
		if (y < lefty || y > getRighty()) {
			return false;
		}
		return true;
	}

	/**
	 * Every cell gets its target number from the solution, but only non-zero entries of puzzle get
	 * a Digit, so 0 marks an empty cell. Any exception, for example from a solution shorter than
	 * the puzzle, is caught. The level and the puzzle are then logged row by row, and cells filled
	 * before the failure stay filled.
	 */
	public void addPuzzle(int[][] puzzle, int[][] puzzleSolution) {
		try {
			for (int i = 0; i < puzzle.length; i++) {
				for (int j = 0; j < puzzle[i].length; j++) {
					cells[i][j].setTargetNumber(puzzleSolution[i][j]);

					if (puzzle[i][j] != 0) {
						Digit digit = new Digit(puzzle[i][j], scene);
						digit.setId(scene.getDigitsOnPuzzle());
						cells[i][j].setDigit(digit);
					}
				}
			}
		} catch (Exception e) {
			Logger.log("level=" + level + " sublevel=" + subLevel);
			for (int i = 0; i < puzzle.length; i++) {
				for (int j = 0; j < puzzle[i].length; j++) {
					Logger.log(puzzle[i][j] + " ");
				}
				Logger.log("\n");
			}
		}
	}

	public boolean checkAllCompleted() {
		boolean completed = true;
		// Walks the board as a flat index: i = 40 gives row 40 / 9 = 4 and col 40 % 9 = 4. It
		// stops at the first empty cell and only clears the board when none is empty.
		for (int i = 0; i < 81; i++) {
			int row = i / 9;
			int col = i % 9;
			if (cells[row][col].getDigit() == null) {
				completed = false;
				break;
			}
		}
		if (completed) {
			cleanBoard();
		}
		return completed;
	}

	/**
	 * completed is never set to true, so the result is true exactly when at least one of the
	 * cell's row, column or block is full. The cell lies in all three units, so whenever one is
	 * full the cell itself holds a Digit, and the cast below has one to work on.
	 */
	public boolean checkUnitCompleted(final PuzzleCell cell) {
		// check current row has been completed
		int row = cell.getRowIndex();
		int col = cell.getColIndex();
		boolean completed = false;
		boolean rowcompleted = true;
		for (int i = 0; i < 9; i++) {
			if (cells[row][i].getDigit() == null) {
				rowcompleted = false;
			}
		}
		// check current col has been completed
		boolean colcompleted = true;
		for (int i = 0; i < 9; i++) {
			if (cells[i][col].getDigit() == null) {
				colcompleted = false;
			}
		}
		// check the block

		int blockRow = row / 3 * 3;
		int blockCol = col / 3 * 3;
		boolean blockcompleted = true;
		for (int i = blockRow; i < blockRow + 3; i++) {
			for (int j = blockCol; j < blockCol + 3; j++) {
				if (cells[i][j].getDigit() == null) {
					blockcompleted = false;
				}
			}
		}
		if (rowcompleted) {
			for (int i = 0; i < 9; i++) {
				Digit digit = (Digit) cells[row][i].getDigit();
				digit.setAction(digit.getZoomInOut());
			}
		}
		if (colcompleted) {
			for (int i = 0; i < 9; i++) {
				Digit digit = (Digit) cells[i][col].getDigit();
				digit.setAction(digit.getZoomInOut());
			}
		}
		if (blockcompleted) {
			for (int i = blockRow; i < blockRow + 3; i++) {
				for (int j = blockCol; j < blockCol + 3; j++) {
					Digit digit = (Digit) cells[i][j].getDigit();
					digit.setAction(digit.getZoomInOut());
				}
			}
		}
		// When a unit fills, highlighting and the return to STATE_RUN are not done here but in the
		// listener, after the zoom on this cell's digit completes.
		if (blockcompleted || colcompleted || rowcompleted) {
			cleanBoard();
			// This action was already set on cell's digit by a loop above. It gets a listener so
			// highlighting and scene STATE_RUN wait until the zoom ends.
			IAction act = ((Digit) cell.getDigit()).getZoomInOut();
			act.setListener(new ActionAdapter() {
				@Override
				public void onCompleted() {
					SudokuUtils
							.logd("target number = " + cell.getTargetNumber());
					highlightCells(cell.getTargetNumber());
					scene.setState(PlayScene.STATE_RUN);
				}

			});
			((Digit) cell.getDigit()).setAction(act);

		} else {
			// No unit filled, so the highlight for the cell's target number is applied at once.
			if (!blockcompleted && !colcompleted && !rowcompleted) {
				cleanBoard();
				highlightCells(cell.getTargetNumber());
			}
		}
		return completed || blockcompleted || colcompleted || rowcompleted;
	}

	public PuzzleCell[][] getCells() {
		return cells;
	}

	public float getLeftx() {
		return leftx;
	}

	public float getLefty() {
		return lefty;
	}

	public float getRightx() {
		return leftx + width;
	}

	public float getRighty() {
		return lefty + height;
	}

	public PuzzleCell getTheCell() {
		return theCell;
	}

	/**
	 * Resets cell, its row and its column to STATE_NORMAL but still records cell as selected. Block
	 * cells are left unchanged.
	 */
	public void hideSelected(PuzzleCell cell) {
		cell.setState(PuzzleCell.STATE_NORMAL);

		int row = cell.getRowIndex();
		int col = cell.getColIndex();
		scene.setSelectedCell(cell);
		for (int k = 0; k < 9; k++) {
			if (k != col) {
				cells[row][k].setState(PuzzleCell.STATE_NORMAL);
			}
		}
		for (int k = 0; k < 9; k++) {
			if (k != row) {
				cells[k][col].setState(PuzzleCell.STATE_NORMAL);
			}
		}
	}

	/**
	 * Every cell is given the number to decide its own highlight, then the scene's edit controls
	 * are unselected.
	 */
	public void highlightCells(int number) {
		for(int i=0;i<cells.length;i++){
			for(int j=0;j<cells[i].length;j++){
				cells[i][j].setHighlight(number);
			}
		}
		scene.unSelectEdits();
	}

	public void init() {
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				cells[i][j].init();
			}
		}
	}

	/**
	 * Returns false if any other cell in the same row, column or block holds a placed digit whose
	 * target number equals number. Checking stops at the first conflict, e.g. a digit with target
	 * 5 elsewhere in the row rejects note 5.
	 */
	public boolean isCorrectNote(PuzzleCell cell, int number) {
		boolean iscorrect = true;
		int row = cell.getRowIndex();
		int col = cell.getColIndex();
		for (int k = 0; k < 9; k++) {
			if (k != col) {
				if (cells[row][k].getDigit() != null
						&& cells[row][k].getTargetNumber() == number) {
					iscorrect = false;
					break;
				}
			}
		}
		if (iscorrect) {
			for (int k = 0; k < 9; k++) {
				if (k != row) {
					if (cells[k][col].getDigit() != null
							&& cells[k][col].getTargetNumber() == number) {
						iscorrect = false;
						break;
					}
				}
			}
		}
		if (iscorrect) {
			int cellRow = row;
			int cellCol = col;
			row = row / 3 * 3;
			col = col / 3 * 3;
			for (int k = row; k < row + 3; k++) {
				for (int t = col; t < col + 3; t++) {
					if (k != cellRow || t != cellCol) {
						if (cells[k][t].getDigit() != null
								&& cells[k][t].getTargetNumber() == number) {
							iscorrect = false;
							// This break leaves only the inner loop, but iscorrect stays false, so
							// the result is the same.
							break;
						}
					}
				}
			}
		}
		return iscorrect;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isTouched(event.getX(), event.getY())) {
				// States and selection from the previous touch are cleared before any cell sees
				// the new event.
				this.cleanBoard();
				scene.setSelectedCell(null);
				for (int i = 0; i < cells.length; i++) {
					for (int j = 0; j < cells[i].length; j++) {
						cells[i][j].onTouch(event);
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Applies state to the other cells of the cell's row and column. The cell's own state and the
	 * rest of its block are left as they are.
	 */
	public void relatedCells(PuzzleCell cell, int state) {
		int row = cell.getRowIndex();
		int col = cell.getColIndex();
		scene.setSelectedCell(cell);
		for (int k = 0; k < 9; k++) {
			if (k != col) {
				cells[row][k].setState(state);
			}
		}
		for (int k = 0; k < 9; k++) {
			if (k != row) {
				cells[k][col].setState(state);
			}
		}
	}

	/**
	 * Removes number from the notes of every other cell in the same row, column and block; the
	 * cell's own notes are kept.
	 */
	public void removeNotes(PuzzleCell cell, int number) {
		int row = cell.getRowIndex();
		int col = cell.getColIndex();
		for (int k = 0; k < 9; k++) {
			if (k != col) {
				cells[row][k].removeEditDigit(number);
			}
		}
		for (int k = 0; k < 9; k++) {
			if (k != row) {
				cells[k][col].removeEditDigit(number);
			}
		}
		int cellRow = row;
		int cellCol = col;
		row = row / 3 * 3;
		col = col / 3 * 3;
		for (int k = row; k < row + 3; k++) {
			for (int t = col; t < col + 3; t++) {
				if (k != cellRow || t != cellCol) {
					cells[k][t].removeEditDigit(number);
				}
			}
		}
	}

	@Override
	public void render(float delta) {
		// The grid sprite is drawn first at the top-left corner, so the cells render on top of it.
		Gbd.canvas.writeSprite(this.scene.getGridId(), leftx, lefty, 0);
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					cells[i][j].render(delta);
				}
			}
		}
	}

	public void setLevel(int level, int subLevel) {
		this.level = level;
		this.subLevel = subLevel;

	}

	public void setupPuzzleCells(float leftx, float lefty, float w, float h) {

	}

	/**
	 * Restores saved progress. A non-zero value adds a Digit only where the cell is still empty,
	 * so digits already placed, such as givens from addPuzzle, keep their ids. editcells needs 81
	 * entries in row-major order, index i * 9 + j.
	 */
	public void updateGrid(int[][] puzzles, int[] editcells) {
		for (int i = 0; i < puzzles.length; i++) {
			for (int j = 0; j < puzzles[i].length; j++) {
				if (puzzles[i][j] != 0) {
					if (cells[i][j].getDigit() == null) {
						Digit digit = new Digit(puzzles[i][j], scene);
						digit.setId(scene.getFillDigits());
						cells[i][j].setDigit(digit);
					}
				}
				if (cells[i][j].getDigit() == null) {
					// notes are stored as a bit mask, bit (num - 1) per digit
					int note = editcells[i * 9 + j];
					for (int num = 1; num <= 9; num++) {
						// A mask of 5 (binary 101) sets bits 0 and 2, which restores notes 1 and
						// 3.
						if ((note & (1 << (num - 1))) != 0) {
							cells[i][j].addEditDigit(num);
						}
					}
				}
			}
		}
	}
}
