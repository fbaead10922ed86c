/*
 * Shows elapsed play time as a label above minutes and seconds digits drawn from the scene's
 * sprite ids. Each render first advances the clock through timing, which counts only while the
 * scene is in STATE_RUN, and then draws the updated mm:ss so the frame shows the current value.
 * Counting stops at 60 minutes, which is shown as 60:00. setScene must be called before render.
 */
package com.dorvito.sudokufun.views;

import android.view.MotionEvent;

import com.dorvito.sudokufun.scenes.PlayScene;
import com.rabbit.gbd.Gbd;

public class TimerPanel implements IView {

	public PlayScene scene;
	public float leftx, lefty;
	public int minute, second;
	/**
	 * Fraction of the current second; it is reset to 0 at 1 rather than reduced by 1, so any
	 * overshoot is dropped.
	 */
	public float timer = 0;
	
	public TimerPanel(float leftx,float lefty){
		this.leftx = leftx;
		this.lefty = lefty;
	}
	
	private void doRender(float deltaTime){
		float x = leftx + 12;
		float y = lefty;
		Gbd.canvas.writeSprite(scene.getLblTime(), x, y, 0);
		timing(deltaTime);
		// Each field is split into tens and ones, e.g. 7 minutes 5 seconds draws 0, 7, colon, 0,
		// 5.
		int timea = second / 10;
		int timeb = second % 10;
		int mina = minute / 10;
		int minb = minute % 10;
		x = leftx;
		y = lefty;
		y += 34;
		Gbd.canvas.writeSprite(scene.getTimeDigits()[mina], x, y, 0);
		x += 17 - 1;
		Gbd.canvas.writeSprite(scene.getTimeDigits()[minb], x, y, 0);

		x += 20;
		Gbd.canvas.writeSprite(scene.getLblColon(), x, y, 0);

		x += 16;
		Gbd.canvas.writeSprite(scene.getTimeDigits()[timea], x, y, 0);
		x += 16;
		Gbd.canvas.writeSprite(scene.getTimeDigits()[timeb], x, y, 0);
		
	}
	
	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	public void init() {
		second = 0;
		minute = 0;
		timer = 0;
	}

	@Override
	public void render(float deltaTime) {
		doRender(deltaTime);
	}

	public void setMinute(int min) {
		minute = min;
	}

	public void setScene(PlayScene scene) {
		this.scene = scene;
	}

	public void setSecond(int sec) {
		second = sec;
	}

	@Override
	public boolean onTouch(MotionEvent e) {
		return false;
	}

	/**
	 * E.g. at 59:59 the next full second makes second 60, which rolls over to 60:00; from then on
	 * every call keeps it at 60:00.
	 */
	private void timing(float delta) {
		if (scene.getState() == PlayScene.STATE_RUN) {
			int maxMinutes = 60;
			if (minute < maxMinutes) {
				timer += delta;
				if (timer >= 1) {
					timer = 0;
					second++;
				}
				if (second >= 60) {
					second = 0;
					minute++;
				}
			} else {
				second = 0;
				minute = maxMinutes;
			}
		}
	}

}
