/*
 * Draws one row of the sub-level list and turns a press on it into a sub-level choice. Every
 * sprite is placed at an offset from getAbsX and getAbsY, which add the row's centerx and centery
 * to the owning canvas's left and top, so the canvas scrolls all rows by moving its own origin;
 * setCanvas must come before any render or hit test. In normal mode a row draws its level number,
 * last and best times, three star slots and a completion tick from the LevelData given to
 * setupItem. In message mode it draws only sprite 231 and the scene's unlock threshold, and it
 * ignores taps. A tap needs onMouseDown to hit the row and then doTouch, which reports the choice
 * to the scene.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.actions.ShakeUpDown;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.models.LevelData;
import com.dorvito.sudokufun.scenes.SubMenuScene;
import com.dorvito.sudokufun.sprites.Act;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCSprite;

public class SubMenu implements IView {


	/**
	 * WIDTH places VScrollView's scrollbar, and HEIGHT is the row height SubMenuCanvas uses to
	 * decide which rows are visible.
	 */
	public static final float WIDTH = 457;
	public static final float HEIGHT = 102;
	/**
	 * Each array is an {x, y} offset from the row's absolute top-left corner.
	 */
	public final float[] circle_pos = { 35, 47 };
	public final float[] lasttime_lbl_pos = { 82, 18 };
	/**
	 * The time digits sit 42 px below their label and are nudged right a little, so each label's
	 * digit string starts under it.
	 */
	public final float[] lasttime_spos = { 82 + 11.5f, 18 + 42 };
	public final float[] besttime_lbl_pos = { 82 + 126, 18 };
	public final float[] besttime_spos = { 82 + 126 + 10.5f, 18 + 42 };
	public final float[] star_spos = { 262 + 82, 25 };
	public final float[] square_pos = { 338 + 82, 74 };
	public final float[] tick_pos = { 337 + 82, 79 };
	public final float[] msg_pos = { 144 + 82, 47 };
	public final float[] msg_number_pos = { 58 + 82, 48 };

	/**
	 * Three slots, each 0 or 1 after setupItem, used as indexes into SudokuSprite.stars.
	 */
	public int[] stars;
	/**
	 * Offsets inside the canvas rather than screen positions; getAbsX and getAbsY add the canvas
	 * origin.
	 */
	public float centerx, centery;
	public int bgid;
	public CCSprite bgSprite;
	public SubMenuScene scene;
	/**
	 * True from a hit in onMouseDown until onMouseUp; while set, render overlays sprite 137 and
	 * doTouch reports the choice.
	 */
	public boolean touched;
	public boolean msgItem;
	public LevelData info;
	public Act txtResume;

	/**
	 * render shows this number as is, while doTouch hands the scene sublevel - 1.
	 */
	public int sublevel;

	public SubMenuCanvas canvas;

	/**
	 * The canvas is not set here, so getAbsX and getAbsY fail until setCanvas is called.
	 */
	public SubMenu(SubMenuScene scene) {
		stars = new int[3];
		this.scene = scene;
		bgid = 135;
		bgSprite = Gbd.canvas.getSprite(bgid);
	}

	private void drawBestTime() {
		if (info != null && info.isCompleted()) {
			drawTime(info.getBestSecond(), besttime_spos);
		} else {
			drawEmptyTime(besttime_spos);
		}
	}

	@Override
	public boolean onTouch(MotionEvent e) {
		return true;
	}

	/**
	 * Draws the same five-slot layout as drawTime, 17 px apart, with sprite 167 in each digit slot
	 * and sprite 166 in the middle.
	 */
	private void drawEmptyTime(float[] spos) {
		float x = getAbsX() + spos[0];
		float y = getAbsY() + spos[1];
		Gbd.canvas.writeSprite(167, x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(167, x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(166, x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(167, x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(167, x, y, 0);

	}

	private void drawLastTime() {
		if (info != null && info.isCompleted()) {
			drawTime(info.getSecond(), lasttime_spos);
		} else {
			drawEmptyTime(lasttime_spos);
		}
	}

	/**
	 * Splits seconds into two minute digits and two second digits, e.g. 754 gives 12 minutes 34
	 * seconds, drawn as 1, 2, sprite 166, 3, 4; a time of 6000 seconds or more gives a
	 * tens-of-minutes index of 10 or more.
	 */
	private void drawTime(int time, float[] spos) {
		int minute = time / 60;
		int seconds = time % 60;
		float x = getAbsX() + spos[0];
		float y = getAbsY() + spos[1];

		int ma = minute / 10;
		int mb = minute % 10;
		int s_a = seconds / 10;
		int s_b = seconds % 10;

		Gbd.canvas.writeSprite(SudokuSprite.submenuTime[ma], x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(SudokuSprite.submenuTime[mb], x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(166, x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(SudokuSprite.submenuTime[s_a], x, y, 0);
		x += 17;
		Gbd.canvas.writeSprite(SudokuSprite.submenuTime[s_b], x, y, 0);

	}

	/**
	 * The coordinates are unused: the choice depends only on the earlier onMouseDown hit, and
	 * touched is cleared on every call after a non-message row is handled; a null info passes
	 * false as the pending flag.
	 */
	public void doTouch(float x, float y) {
		if (msgItem)
			return;
		if (touched) {
			Gbd.audio.playSoundNoStop(0, Media.submenu_click_sfx);
			scene.setSubLevel(sublevel - 1, info == null ? false : info.isPending());
		}
		onMouseUp();
	}

	public float getAbsX() {
		return centerx + canvas.getLeftx();
	}

	public float getAbsY() {
		return centery + canvas.getLefty();
	}

	/**
	 * Width and height come from the background sprite's hit extents, not from WIDTH and HEIGHT.
	 */
	public float getHeight() {
		return bgSprite.getYHitD();
	}

	public LevelData getInfo() {
		return info;
	}

	public float getWidth() {
		return bgSprite.getXHitR();
	}

	/**
	 * Bounds are inclusive on all four edges.
	 */
	public boolean isTouched(float x, float y) {
		float right = getAbsX() + getWidth();
		float yhitd = getAbsY() + getHeight();
		if (x >= getAbsX() && x <= right && y >= getAbsY() && y <= yhitd) {
			return true;
		} else {
			return false;
		}
	}

	public boolean onMouseDown(float x, float y) {
		// Cleared first so a miss also drops an earlier press.
		touched = false;
		if (isTouched(x, y)) {
			touched = true;
		}
		return touched;
	}

	public void onMouseUp() {
		touched = false;
	}

	@Override
	public void render(float deltaTime) {
		Gbd.canvas.writeSprite(bgid, getAbsX(), getAbsY(), 0);
		if (msgItem) {
			Gbd.canvas.writeSprite(231, getAbsX() + msg_pos[0], getAbsY() + msg_pos[1], 1);
			// The threshold is drawn as one, two or three digits with leading offsets 16, 6 and 0;
			// e.g. 45 gives tens 4 then ones 5, 13 px apart, while 0, negatives and 1000 or more
			// draw no number.
			if (scene.getUnlockThreshold() > 0 && scene.getUnlockThreshold() < 10) {
				float x_offset = 16;
				float x = getAbsX() + msg_number_pos[0] + x_offset;
				float y = getAbsY() + msg_number_pos[1];
				int a = scene.getUnlockThreshold();
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[a], x, y, 1);
			} else if (scene.getUnlockThreshold() >= 10 && scene.getUnlockThreshold() < 100) {
				int a = scene.getUnlockThreshold() % 10;
				int b = scene.getUnlockThreshold() / 10;
				float x_offset = 3 * 2;
				float x = getAbsX() + msg_number_pos[0] + x_offset;
				float y = getAbsY() + msg_number_pos[1];
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[b], x, y, 1);
				x += 13;
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[a], x, y, 1);
			} else if (scene.getUnlockThreshold() >= 100 && scene.getUnlockThreshold() < 1000) {
				int a = scene.getUnlockThreshold() / 100;
				int b = scene.getUnlockThreshold() % 100 / 10;
				int c = scene.getUnlockThreshold() % 100 % 10;
				float x = getAbsX() + msg_number_pos[0];
				float y = getAbsY() + msg_number_pos[1];
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[a], x, y, 1);
				x += 13;
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[b], x, y, 1);
				x += 13;
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[c], x, y, 1);
			}

		} else {
			if (touched) {
				Gbd.canvas.writeSprite(137, getAbsX(), getAbsY(), 0);
			}
			float level_centerx = getAbsX() + circle_pos[0];
			float level_centery = getAbsY() + circle_pos[1];
			// A pending level needs setupResumeText to have run, since txtResume is recentred on
			// the circle and rendered here every frame.
			if (info != null && info.isPending() == true) {
				Gbd.canvas.writeSprite(232, level_centerx, level_centery, 0);
				txtResume.setCenterx(level_centerx);
				txtResume.setCentery(level_centery);
				txtResume.render(deltaTime);
			} else {
				Gbd.canvas.writeSprite(141, level_centerx, level_centery, 0);
			}

			// Digits are centred on the circle: one digit at the centre, two at -8 and +8, three
			// at -14, 0 and +14, so 123 draws 1, 2 and 3.
			if (sublevel < 10) {
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[sublevel], level_centerx, level_centery, 0);
			} else if (sublevel < 100) {
				int a = sublevel / 10;
				int b = sublevel % 10;
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[a], level_centerx - 8, level_centery, 0);
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[b], level_centerx + 8, level_centery, 0);
			} else {
				int a = sublevel / 100;
				int b = sublevel % 100 / 10;
				int c = sublevel % 100 % 10;
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[a], level_centerx - 14, level_centery, 0);
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[b], level_centerx, level_centery, 0);
				Gbd.canvas.writeSprite(SudokuSprite.submenuNumber[c], level_centerx + 14, level_centery, 0);
			}

			float lasttimex = getAbsX() + lasttime_lbl_pos[0];
			float lasttimey = getAbsY() + lasttime_lbl_pos[1];
			Gbd.canvas.writeSprite(152, lasttimex, lasttimey, 0);
			drawLastTime();

			float besttimex = getAbsX() + besttime_lbl_pos[0];
			float besttimey = getAbsY() + besttime_lbl_pos[1];
			Gbd.canvas.writeSprite(153, besttimex, besttimey, 0);
			drawBestTime();

			float star_x = getAbsX() + star_spos[0];
			float star_y = getAbsY() + star_spos[1];
			// The three star slots are 38 px apart.
			Gbd.canvas.writeSprite(SudokuSprite.stars[stars[0]], star_x, star_y, 0);
			star_x += 38;
			Gbd.canvas.writeSprite(SudokuSprite.stars[stars[1]], star_x, star_y, 0);
			star_x += 38;
			Gbd.canvas.writeSprite(SudokuSprite.stars[stars[2]], star_x, star_y, 0);

			float square_x = getAbsX() + square_pos[0];
			float square_y = getAbsY() + square_pos[1];
			// The square is always drawn; the tick on top only for a completed level.
			Gbd.canvas.writeSprite(168, square_x, square_y, 0);
			if (info != null && info.isCompleted()) {
				float tick_x = getAbsX() + tick_pos[0];
				float tick_y = getAbsY() + tick_pos[1];
				Gbd.canvas.writeSprite(169, tick_x, tick_y, 0);
			}
		}
	}

	public void setCanvas(SubMenuCanvas canvas) {
		this.canvas = canvas;

	}

	public void setCenterx(float centerx) {
		this.centerx = centerx;
	}

	public void setCentery(float centery) {
		this.centery = centery;
	}

	public void setMsgItem(boolean msgItem) {
		this.msgItem = msgItem;
	}

	/**
	 * info must be non-null here because its star count is read, though render and doTouch accept
	 * null; a count of 2 fills stars as {1, 1, 0}, counts above 3 fill all three and 0 or less
	 * fill none.
	 */
	public void setupItem(int sublv, LevelData info) {
		sublevel = sublv;
		this.info = info;
		int s = info.getStarCount();

		for (int i = 0; i < stars.length; i++) {
			stars[i] = 0;
			if (s > 0)
				stars[i] = 1;
			s--;
		}

	}

	/**
	 * Creates a fresh shaking Act on every call, replacing any earlier one.
	 */
	public void setupResumeText() {
		txtResume = new Act(233);
		txtResume.setAction(new ShakeUpDown());
	}
}
