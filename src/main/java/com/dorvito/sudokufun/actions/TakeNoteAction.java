/*
 * Draws a note digit inside its cell, offset on a 3x3 grid by its value, and draws a marker behind
 * it when the note is incorrect. The offset is applied once, on the first visit.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.Digit;
import com.dorvito.sudokufun.sprites.ISprite;
import com.rabbit.gbd.Gbd;

public class TakeNoteAction implements IAction {
	public static final int WRONG = 6;
	public static final int RIGHT = 7;
	public int state = 0;
	
	public float deltaw = 17f;
	public float deltah = 16f;
	
	private void setCenterPos(Digit digit) {
		float x = digit.getCell().getCenterx();
		float y = digit.getCell().getCentery();
		
		// Offsets follow keypad order: 1 sits at the lower x and y corner, and 3 is 17 to the
		// right and 16 lower in y. The value 5 and any value outside 1 to 9 keep the cell center.
		switch(digit.getNumber()) {
		case 1:
			x -= deltaw;
			y -= deltah;
			break;
		case 2:
			y -= deltah;
			break;
		case 3:
			x += deltaw;
			y -= deltah;
			break;
		case 4:
			x -= deltaw;
			break;
		case 6:
			x += deltaw;
			break;
		case 7:
			x -= deltaw;
			y += deltah;
			break;
		case 8:
			y += deltah;
			break;
		case 9:
			x += deltaw;
			y += deltah;
			break;
		}
		
		digit.setCenterx(x);
		digit.setCentery(y);
		// The digit's own center is overwritten, so setting state to 1 stops later visits from
		// shifting it again.
		state = 1;
	}
	
	public void setListener(IActionListener listener) {
		//stub
	}

	public void visit(ISprite sprite, float deltatime) {
		Digit digit = (Digit) sprite;
		
		if (state == 0) {
			setCenterPos(digit);
		}
		
		//background behind an incorrect note
		if (!digit.isCorrectNote()) 
			Gbd.canvas.writeSprite(67, digit.getCenterx(), digit.getCentery(), 1);
		
		Gbd.canvas.writeSprite(digit.getId(), digit.getCenterx(), digit.getCentery(), 0);
	}

}
