/*
 * A sudoku cell that holds either a placed digit or up to nine note digits, plus a display state
 * that picks the background drawn each frame. A touch selects an empty cell and marks related
 * cells through the owning PuzzleGrid; on a cell with a digit, it highlights cells with the same
 * number. addEditDigit toggles notes, asking the grid whether each shown note is correct.
 * bindDigit places a digit, clears this cell's notes and asks the grid to remove notes of that
 * number. The view must be the PuzzleGrid, because touch and bind cast it.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.TakeNoteAction;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

import java.util.ArrayList;
import java.util.List;

public class PuzzleCell extends Cell {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_SELECTED = 1;
	public static final int STATE_HIGHLIGHTED = 2;
	public static final int STATE_RELATED = 3;
	public static final int STATE_HIGHLIGHT_EDIT = 4;
	public static final int STATE_WRONG_NOTE = 5;

	/**
	 * Index i holds the note for number i+1. The list is filled once, and only note visibility
	 * changes afterwards.
	 */
	public List<Digit> notes;
	public int targetNumber;
	public int state;
	public float highlightFadeInTimer = 0;
	public PuzzleGrid grid;
	/**
	 * Accumulates time only while in STATE_WRONG_NOTE.
	 */
	public float timer;

	// x,y -> left-bottom
	public PuzzleCell(float x, float y, float width, float height, PlayScene sc, PuzzleGrid grid) {
		super(x, y, width, height);
		notes = new ArrayList<Digit>();
		for (int i = 0; i < 9; i++) {
			Digit digit = new Digit(i + 1, sc);
			digit.setVisible(false);
			digit.setAction(new TakeNoteAction());
			digit.setId(sc.getEditDigits());
			digit.setCell(this);
			notes.add(digit);
		}
		this.grid = grid;
	}

	/**
	 * Percent rises from 0 to 1 over 0.2 seconds of accumulated delta, so 0.1 s gives 0.5, and it
	 * is clamped at 1 before easing into the alpha.
	 */
	private void renderHighLightedRect(float delta) {
		float duration = 0.2f;
		highlightFadeInTimer += delta;
		float percent = highlightFadeInTimer / duration;
		percent = percent > 1f ? 1f : percent;
		float alpha = EaseUtils.LINEAR.ease(1, percent);

		Gbd.canvas.writeSprite(21, this.centerx, this.centery, 0, 1, 1, 1, alpha, 1, 1, 0, false, false);
	}

	private void renderHighlightEdit() {
		Gbd.canvas.writeSprite(21, this.centerx, this.centery, 1, 1, 1, 1, .3f, 1, 1, 0, false, false);
	}

	private void renderRelatedRect() {
		Gbd.canvas.writeSprite(22, this.centerx, this.centery, 1, 1, 1, 1, .7f, 1, 1, 0, false, false);
	}

	private void renderSelectedRect() {
		Gbd.canvas.writeSprite(20, this.centerx, this.centery, 0);
	}

	/**
	 * Shows the red cross until more than 0.3 seconds have passed, then resets the timer and falls
	 * back to STATE_SELECTED.
	 */
	private void renderWrongNote(float delta) {
		this.timer += delta;
		Gbd.canvas.writeSprite(SudokuSprite.LBL_RED_CROSS, this.centerx, this.centery + 10, 1, 1, 1, 1, .3f, 2, 2, 0, false, false);
		if (this.timer > .3f) {
			this.timer = 0;
			this.state = STATE_SELECTED;
		}
	}

	/**
	 * Toggles the note for the given digit. A hidden note is reset to correct, while a shown note
	 * takes the grid's correctness check. Returns whether the note is now shown.
	 */
	public boolean addEditDigit(int digit) {
		Digit edit = this.notes.get(digit - 1);
		edit.setVisible(!edit.isVisible());
		if (!edit.isVisible())
			edit.setCorrectNote(true);
		else
			edit.setCorrectNote(this.grid.isCorrectNote(this, digit));
		return edit.isVisible();
	}

	/**
	 * The digit is set first, so the later cast of this.digit can read its number for the grid.
	 */
	public void bindDigit(Digit digit) {
		this.setDigit(digit);
		digit.setAction(digit.getNo_move());
		this.clearEditDigit();
		((PuzzleGrid) this.view).removeNotes(this, ((Digit) this.digit).getNumber());
	}

	public void clearEditDigit() {
		for (Digit digit : notes)
			digit.setVisible(false);
	}

	public List<Digit> getNotes() {
		return notes;
	}

	public int getTargetNumber() {
		return targetNumber;
	}

	public void init() {
		// Clears the placed digit, notes and state, but keeps the position and the grid link.
		this.digit = null;
		this.targetNumber = 0;
		this.clearEditDigit();
		this.state = STATE_NORMAL;
		this.timer = 0;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			// Hit test against the cell's corners; the touch is claimed only on ACTION_DOWN inside
			// the cell.
			if (x >= this.leftx && x <= this.rightx && y >= this.lefty && y <= this.righty) {
				if (this.digit == null) {
					this.state = STATE_SELECTED;
					((PuzzleGrid) this.view).relatedCells(this, STATE_RELATED);
				} else {
					this.state = STATE_HIGHLIGHTED;
					((PuzzleGrid) this.view).highlightCells(((Digit) this.digit).getNumber());
				}
				return true;
			}
		}
		return false;
	}

	public void removeEditDigit(int number) {
		if (this.notes.size() > 0) {
			for (Digit note : notes) {
				if (note.getNumber() == number)
					note.setVisible(false);
			}
		}
	}

	@Override
	public void render(float delta) {
		switch (state) {
		case PuzzleCell.STATE_SELECTED:

			this.renderSelectedRect();
			break;

		case PuzzleCell.STATE_HIGHLIGHTED:
			this.renderHighLightedRect(delta);
			break;
		case PuzzleCell.STATE_RELATED:
			this.renderRelatedRect();
			break;
		case PuzzleCell.STATE_HIGHLIGHT_EDIT:
			this.renderHighlightEdit();
			break;
		case PuzzleCell.STATE_WRONG_NOTE:
			// The cross is drawn before the selection frame, and may already have switched the
			// state back to selected.
			this.renderWrongNote(delta);
			this.renderSelectedRect();
			break;

		}

		// A placed digit hides the notes, which render only while the cell is empty.
		if (digit != null)
			digit.render(delta);
		else {
			for (Digit d : notes) {
				if (d.isVisible())
					d.render(delta);
			}
		}
	}

	@Override
	public void setDigit(ISprite digit) {
		// Besides centering the digit, this links it back to this cell; a null digit just clears
		// the slot.
		super.setDigit(digit);
		if (digit != null)
			((Digit) digit).setCell(this);
	}

	public void setHighlight(int number) {
		// A placed digit equal to the number wins and restarts the fade. Otherwise the first
		// visible note of that number sets edit highlight. If neither matches, the state is left
		// unchanged.
		if (this.digit != null && ((Digit) this.digit).getNumber() == number) {
			this.state = STATE_HIGHLIGHTED;
			this.highlightFadeInTimer = 0;
		} else {
			for (Digit note : notes) {
				if (note.getNumber() == number && note.isVisible()) {
					this.state = STATE_HIGHLIGHT_EDIT;
					return;
				}
			}
		}
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTargetNumber(int digit) {
		this.targetNumber = digit;
	}
}
