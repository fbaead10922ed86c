/*
 * Lays out nine digit buttons plus edit, eraser and hint buttons, and passes every render and
 * touch to all of them. init counts how many of each digit remain in the puzzle's numbers and
 * resets the three tool buttons. Other methods relay hint counts, input mode and note selection to
 * the matching buttons. The eraser and hint buttons share one center, touch area and touched id
 * 45.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.DigitButtonAction;
import com.dorvito.sudokufun.actions.FadeInOutAction;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.sprites.DigitButton;
import com.dorvito.sudokufun.sprites.EditButton;
import com.dorvito.sudokufun.sprites.EraserButton;
import com.dorvito.sudokufun.sprites.HintButton;

import java.util.List;

/**
 * This class is a layout structure of digit buttons.
 * 
 */
public class Keyboard implements IView {
	public DigitButton[] btnDigits;
	public EraserButton btnEraser;
	public HintButton btnHint;
	public EditButton btnEdit;
	public int[] numberLeftCount = new int[9];

	public Keyboard(float x, float y, PlayScene scene) {
		btnDigits = new DigitButton[9];
		float touchx = x;
		for (int i = 0; i < 9; i++) {
			btnDigits[i] = new DigitButton(scene, i + 1);
			// Slots are 51 pixels apart, with centers 24 right of and 30 above each slot's start.
			// Each touch box is 48 by 61 from (touchx, y), so the third button (i=2) covers x+102
			// to x+150.
			btnDigits[i].setCenterx(x + 24 + i * 51);
			btnDigits[i].setCentery(y + 30);
			btnDigits[i].setTouchScope(touchx, y, touchx + 48, y + 61);
			btnDigits[i].setAction(new DigitButtonAction());
			touchx += 51;
		}
		// The edit, eraser and hint buttons use fixed screen coordinates and ignore the x and y
		// arguments.
		btnEdit = new EditButton(scene, this);
		btnEdit.setCenterx(441);
		btnEdit.setCentery(682);
		btnEdit.setTouchScope(417, 652, 467, 712);

		btnEraser = new EraserButton(scene, this);
		btnEraser.setCenterx(390);
		btnEraser.setCentery(682);
		btnEraser.setTouchScope(363, 652, 412, 712);
		btnEraser.setTouchedId(45);
		btnEraser.setAction(new FadeInOutAction(0));

		btnHint = new HintButton(scene, this);
		btnHint.setCenterx(390);
		btnHint.setCentery(682);
		btnHint.setTouchScope(363, 652, 412, 712);
		btnHint.setAction(new FadeInOutAction(1));
		btnHint.setTouchedId(45);

	}

	/**
	 * Starts every digit at nine and subtracts one for each nonzero entry, so a grid holding three
	 * 5s leaves index 4 at 6. Nonzero entries must be 1 to 9. The shared field is returned, not a
	 * fresh array.
	 */
	private int[] getLeftNumberCount(int[][] numbers) {
		for (int i = 0; i < numberLeftCount.length; i++) {
			numberLeftCount[i] = 9;
		}

		for (int row = 0; row < numbers.length; row++) {
			for (int col = 0; col < numbers[row].length; col++) {
				if (numbers[row][col] != 0)
					numberLeftCount[numbers[row][col] - 1]--;
			}
		}

		return numberLeftCount;
	}

	public void changeMode(int mode) {
		for (int i = 0; i < 9; i++)
			btnDigits[i].setMode(mode);
		btnHint.setMode(mode);
		btnEraser.setMode(mode);
	}

	public int getLeftHint() {
		return btnHint.getCount();
	}

	public int getUsedHint() {
		return btnHint.getHintUsed();
	}

	public void init(int[][] numbers) {
		setupDigitButtons(numbers);
		btnEdit.init();
		btnHint.init();
		btnEraser.init();
	}

	public void notifySelectedEdit(List<Digit> notes) {
		for (Digit note : notes) {
			btnDigits[note.getNumber() - 1].setSelected(note.isVisible());
		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// Every button sees the event, and false is always returned, so the keyboard never reports
		// the touch as consumed.
		for (int i = 0; i < 9; i++)
			btnDigits[i].onTouch(event);
		btnEdit.onTouch(event);
		btnHint.onTouch(event);
		btnEraser.onTouch(event);
		return false;
	}

	@Override
	public void render(float delta) {
		for (int i = 0; i < 9; i++)
			btnDigits[i].render(delta);
		btnEdit.render(delta);
		btnHint.render(delta);
		btnEraser.render(delta);
	}

	public void resetHint() {
		btnHint.reset();
	}

	public void setEditedDigitButtonSelected(int number, boolean selected) {
		// The number is 1-based, so digit 7 maps to btnDigits[6].
		btnDigits[number - 1].setSelected(selected);
	}

	public void setupDigitButtons(int[][] numbers) {
		int[] numberLeftCount = getLeftNumberCount(numbers);
		for (int i = 0; i < btnDigits.length; i++) {
			btnDigits[i].setCount(numberLeftCount[i]);
		}
	}

	public void showHint(int digit) {
		// A hint selects its digit by reusing the button's own click, as if the player had pressed
		// it.
		btnDigits[digit - 1].click();
	}

	public void unSelectedEdits() {
		for (int i = 0; i < 9; i++) {
			btnDigits[i].setSelected(false);
		}
	}

	public void updateHintCount(int totalHint, int usedHint) {
		btnHint.setHint(totalHint, usedHint);
	}
}
