/*
 * Shows the error label and a row of five cross slots, 36 pixels apart from leftx and 40 above
 * lefty. Slots up to the error count show the animated red cross acts, and the rest show the plain
 * cross sprite. setCount restarts every cross act and puts the first min(count, 5) into HOLD,
 * while addCross only raises the count.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.scenes.PlayScene;
import com.dorvito.sudokufun.sprites.CrossAct;
import com.rabbit.gbd.Gbd;

public class ErrorPanel implements IView {

	public PlayScene scene;
	public int count = 0;
	public CrossAct[] crosses;

	public float leftx, lefty;

	public ErrorPanel(float leftx, float lefty, PlayScene scene) {
		this.leftx = leftx;
		this.lefty = lefty;
		this.scene = scene;
		crosses = new CrossAct[5];
		float y = this.lefty + 40;
		float x = this.leftx;
		for (int i = 0; i < crosses.length; i++) {
			x = this.leftx + i * 36;
			crosses[i] = new CrossAct(scene.getLblRedCross(), x, y);
			crosses[i].setDepth(1);
		}

	}

	public void addCross(float x) {
		count++;
	}

	public short getErrorMade() {
		return (short) count;
	}

	@Override
	public void render(float delta) {
		float x;
		float y;
		Gbd.canvas.writeSprite(scene.getLblError(), leftx + 44, lefty, 0);

		x = leftx;
		y = lefty + 40;
		// The cap stops the red loop at five. The grey loop starts from the raw count, so count 3
		// draws red slots 0 to 2 and grey slots 3 and 4, and count 7 draws five red slots and no
		// grey.
		int count = this.count > 5 ? 5 : this.count;

		for (int i = 0; i < count; i++)
			crosses[i].render(delta);

		for (int i = this.count; i < 5; i++) {
			x = leftx + i * 36;
			Gbd.canvas.writeSprite(scene.getLblCross(), x, y, 0);
		}
	}

	public void setCount(int count) {
		for (int i = 0; i < 5; i++) {
			crosses[i].init();
		}
		this.count = count;
		int index = this.count > 5 ? 5 : this.count;
		for (int i = 0; i < index; i++) {
			crosses[i].setCurrentAction(CrossAct.HOLD);
		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		return false;
	}
}
