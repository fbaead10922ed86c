/*
 * Draws a two-number star counter at y 768: the first number from its NumberAct, sprite 259 at
 * slashx, the second number, then sprite 248 at starx. Each number's digits step 18 pixels apart,
 * and each number is drawn by its own DrawNumber action. init must run before render, since it
 * sets both numbers and works out where the slash, the second number and sprite 248 go from how
 * many digits each number has.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.DrawNumber;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.sprites.NumberAct;
import com.rabbit.gbd.Gbd;

public class StarView implements IView {
	public NumberAct totalStars;
	public NumberAct stars;
	public float starx;
	public float slashx;

	public StarView() {
		starx = 0;
		slashx = 0;
		stars = new NumberAct();
		stars.setIds(SudokuSprite.starNumber);
		stars.setInterval(18);
		stars.setCenterx(44);
		stars.setCentery(768);
		stars.setAction(new DrawNumber());
		stars.setDepth(3);
		totalStars = new NumberAct();
		totalStars.setIds(SudokuSprite.starNumber);
		totalStars.setInterval(18);
		totalStars.setAction(new DrawNumber());
		totalStars.setCentery(768);
		totalStars.setDepth(3);
	}

	/**
	 * starNumbers needs at least two entries: [0] is drawn first and [1] after the slash. The
	 * number is copied into its DrawNumber action, because that action is what renders it.
	 */
	public void init(int[] starNumbers) {
		stars.setNumber(starNumbers[0]);
		((DrawNumber) stars.getAction()).setNumber(stars.getNumber());
		// Each extra digit in the first number pushes the slash and the second number right by one
		// interval. For example, 25 has two digits, so slashx = 44 + 2 * 18 = 80 and the second
		// number starts at 44 + 3 * 18 = 98. Values of 10000 or more match no branch and keep the
		// earlier positions.
		if (stars.getNumber() < 10) {

			this.slashx = stars.getCenterx() + stars.getInterval();
			this.totalStars.setCenterx(stars.getCenterx()
					+ 2 * stars.getInterval());

		} else if (stars.getNumber() >= 10 && stars.getNumber() < 100) {

			this.slashx = stars.getCenterx() + 2 * stars.getInterval();
			this.totalStars.setCenterx(stars.getCenterx()
					+ 3 * stars.getInterval());

		} else if (stars.getNumber() >= 100 && stars.getNumber() < 1000) {

			this.slashx = stars.getCenterx() + 3 * stars.getInterval();
			this.totalStars.setCenterx(stars.getCenterx()
					+ 4 * stars.getInterval());

		} else if (stars.getNumber() >= 1000 && stars.getNumber() < 10000) {

			this.slashx = stars.getCenterx() + 4 * stars.getInterval();
			this.totalStars.setCenterx(stars.getCenterx()
					+ 5 * stars.getInterval());

		}

		totalStars.setNumber(starNumbers[1]);
		((DrawNumber) totalStars.getAction()).setNumber(totalStars.getNumber());
		// Sprite 248 sits one interval per digit after the second number, plus 24 pixels. For
		// example, 120 starting at 98 gives starx = 98 + 3 * 18 + 24 = 176.
		if (totalStars.getNumber() < 10) {

			this.starx = totalStars.getCenterx() + 1 * totalStars.getInterval()
					+ 24;

		} else if (totalStars.getNumber() >= 10
				&& totalStars.getNumber() < 100) {

			this.starx = totalStars.getCenterx() + 2 * totalStars.getInterval()
					+ 24;

		} else if (totalStars.getNumber() >= 100
				&& totalStars.getNumber() < 1000) {

			this.starx = totalStars.getCenterx() + 3 * totalStars.getInterval()
					+ 24;

		} else if (totalStars.getNumber() >= 1000
				&& totalStars.getNumber() < 10000) {

			this.starx = totalStars.getCenterx() + 4 * totalStars.getInterval()
					+ 24;

		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// The view ignores touches and returns false, leaving the event for other handlers.
		return false;
	}

	@Override
	public void render(float delta) {
		stars.render(delta);
		totalStars.render(delta);
		Gbd.canvas.writeSprite(259, slashx, 768, 3);
		Gbd.canvas.writeSprite(248, starx, 761, 3);
	}
}
