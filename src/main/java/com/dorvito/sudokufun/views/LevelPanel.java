/*
 * Draws the play scene's sub-level label, then the sub-level as three zero-padded digits, then the
 * difficulty sprite for the level below the label. setScene must be given a PlayScene before
 * render, because doRender casts the scene.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.scenes.IScene;
import com.dorvito.sudokufun.scenes.PlayScene;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCSprite;

public class LevelPanel implements IView {

	public float leftx, lefty;
	public int level;
	public int subLevel;

	public IScene scene;

	public LevelPanel(float leftx, float lefty) {
		this.leftx = leftx;
		this.lefty = lefty;
	}

	public void doRender() {
		PlayScene sc = (PlayScene) scene;
		Gbd.canvas.writeSprite(sc.getLabSubLevel(), leftx, lefty, 0);
		CCSprite sprite = Gbd.canvas.getSprite(sc.getLabSubLevel());

		int digit = subLevel / 100;
		float offsetx = 10;
		float x = leftx + sprite.getXHitR();
		Gbd.canvas.writeSprite(sc.getLevels()[digit], x, lefty, 0);

		// Tens digit: 142 % 100 / 10 gives 4, and the units line below gives 2.
		digit = subLevel % 100 / 10;
		x += offsetx;
		Gbd.canvas.writeSprite(sc.getLevels()[digit], x, lefty, 0);

		digit = subLevel % 100 % 10;
		x += offsetx;
		Gbd.canvas.writeSprite(sc.getLevels()[digit], x, lefty, 0);

		// The difficulty sprite sits 4 pixels past the label's lower hit edge, and level is
		// 1-based in the index below.
		float y = lefty+ sprite.getYHitD() + 4;
		Gbd.canvas.writeSprite(sc.getDifficult()[level - 1], leftx, y, 0);
	}

	public void init(int level, int subLevel) {
		this.level = level;
		// Stored one higher, so init(2, 41) shows 042 with the second difficulty sprite.
		this.subLevel = subLevel + 1;
	}

	@Override
	public void render(float delta) {
		doRender();
	}

	public void setScene(IScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		return false;
	}
}
