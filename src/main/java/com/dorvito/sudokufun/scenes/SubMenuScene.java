package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.LevelManager;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.SudokuUtils;
import com.dorvito.sudokufun.data.Media;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.easing.EaseUtils;
import com.dorvito.sudokufun.io.Logger;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.LevelData;
import com.dorvito.sudokufun.sprites.BackButton;
import com.dorvito.sudokufun.views.ResumeDialog;
import com.dorvito.sudokufun.views.StarView;
import com.dorvito.sudokufun.views.SubMenu;
import com.dorvito.sudokufun.views.SubMenuCanvas;
import com.dorvito.sudokufun.views.VScrollView;
import com.rabbit.gbd.Gbd;

/**
 * Scene listing the sublevels of the current level. Its state is STATE_INIT to rebuild on the next
 * render, STATE_ITEM_MOVE while rows slide in, STATE_RUN when interactive, STATE_PAUSE while the
 * resume dialog is up, and STATE_FADE_OUT to leave (render moves it to STATE_END and starts the
 * fade).
 */
public class SubMenuScene implements IScene{
	public SceneManager manager;
	public VScrollView scrollView;
	public SubMenuCanvas canvas;
	public BackButton btnBack; // 返回按钮
	public ResumeDialog window; // 继续游戏对话框
	public StarView starView; // 显示星星数目视图
	public SubMenu[] items; //子关卡项

	public int state = STATE_INIT;
	public String instruction = SceneManager.PLAY_SCENE;
	public int unlockThreshold = 0; // 未解锁关卡条件

	public static final int STATE_ITEM_MOVE = 7;
	
	public static final float ITEM_MOVE_TIME = 0.3f;
	
	public float timer;
	
	public SubMenuScene(SceneManager manager) {
		this.manager = manager;
		
		scrollView = new VScrollView(0, 80, 480, 650);
		scrollView.setScene(this);
		
		canvas = new SubMenuCanvas();
		canvas.setScrollView(scrollView);
		scrollView.setCanvas(canvas);
		
		btnBack = new BackButton(this); //返回按钮
		btnBack.setTouchedId(140);
		btnBack.setCenterx(336);
		btnBack.setCentery(738);
		btnBack.setDepth(3);
		
		// 继续游戏对话窗口
		window = new ResumeDialog(this);
		
		starView = new StarView(); //星星显示视图
	}

	/**
	 * Dropping items and resetting state to STATE_INIT makes the next visit rebuild the list through
	 * init(). The scene switched to is the one named by instruction.
	 */
	@Override
	public void end() {
		items = null;
		state = STATE_INIT;
		canvas.setVelocity(0.0f);
		manager.setCurrentScene(instruction);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (btnBack != null) {
			btnBack.setTouched(true);
		}
		return true;
	}

	@Override
	public void goback() {
		state = STATE_FADE_OUT;
		instruction = SceneManager.MENU_SCENE;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(btnBack != null) {
			btnBack.setTouched(false);
			Gbd.audio.playSoundNoStop(0, Media.btnclick_sfx);
			// Ignored once the scene fades out.
			if (state != STATE_END)
				goback(); //返回菜单界面
		}
		
		return true;
	}
	
	@Override
	public boolean onTouch(MotionEvent event) {
		// Only STATE_RUN sends touches to the list and back button, and only STATE_PAUSE sends them
		// to the dialog. Touches during the slide-in or the fade are dropped.
		switch (state) {
		case STATE_RUN:
			scrollView.onTouch(event);
			btnBack.onTouch(event);
			break;
		case STATE_PAUSE:
			window.onTouch(event);
			break;
		}

		return true;
	}

	@Override
	public void render(float time) {
		Gbd.canvas.writeSprite(126, 0, 0, 1);
		Gbd.canvas.writeSprite(SudokuSprite.submenuLevels[manager.getLevel()-1], 240, 31.5f, 1);
		Gbd.canvas.writeSprite(247, 0, 65, 1);
		
		switch (state) {
		case STATE_INIT:
			init();
			break;
		default:
			// timer counts down from ITEM_MOVE_TIME, so percent runs from 1 to 0. For example,
			// timer 0.15 gives percent 0.5. When timer reaches 0 the loop still runs once with
			// percent 0 before STATE_RUN takes effect.
			if (state == STATE_ITEM_MOVE) {
				if(timer <= 0) {
					timer = 0.0f;
					state = STATE_RUN;
				}
				
				for(int i = 0; i < this.getTotalSubLevel(); i++) {
					float percent = timer / ITEM_MOVE_TIME;
					if(percent > 1.0f) {
						percent = 1.0f;
					}
					
					// Even and odd rows get offsets of opposite sign, so neighbouring rows come in
					// from opposite sides.
					if(i % 2 == 0) {
						items[i].setCenterx(EaseUtils.LINEAR.ease(-470.0f, percent));
					} else {
						items[i].setCenterx(EaseUtils.LINEAR.ease(480.0f, percent));
					}
				}
				
				timer -= time;
			}
			
			scrollView.render(time); // 关卡列表滚动视图
			btnBack.render(time); // 返回按钮
			starView.render(time); // 星星显示
			window.render(time); // 继续游戏界面
			
			// Going from STATE_FADE_OUT to STATE_END makes the fade start only once instead of on every frame.
			if (state == STATE_FADE_OUT) {
				state = STATE_END;
				TextLoader.fadeout();
			}
			
			break;
		}
		
		Gbd.canvas.writeSprite(246, 0, 800, 2);
	}

	private void init() {
		TextLoader.loadText(Text.BASEBG_SCR);
		
		getSubLevelData(manager.getLevel());
		// This is 60% of the opened sublevels, truncated. For example, 25 gives 15.
		unlockThreshold = (int) (LevelData.getCount() * 0.6f); //需要完成多少关卡才能解锁下一关卡

		int totalNum = getTotalSubLevel(); // 总共醒了多少关
		
		items = new SubMenu[totalNum];

		for (int i = 0; i < totalNum; i++) {
			items[i] = new SubMenu(this);
			items[i].setCenterx(0);
			items[i].setCentery(i * SubMenu.HEIGHT);
			items[i].setupResumeText();
			items[i].setCanvas(canvas);
			// The row at index count is the extra row added by getTotalSubLevel. Only that row is
			// the message item.
			items[i].setMsgItem(i == LevelData.getCount());
		}
		canvas.setSubMenus(items);
		
		int[] stars = calculateStars();
		starView.init(stars); //初始化星星数目视图

		// 整个关卡列表滚动界面
		canvas.init(9, 80); 
		// Rows are 102 apart, and the last row has no 10-unit gap after it.
		canvas.setHeight(totalNum * SubMenu.HEIGHT - 10.0f);
		// 将当前子关卡滚动到屏幕可见位置
		float y = scrollView.getLefty() - LevelData.getSublevel() * SubMenu.HEIGHT + 204.0f;
		float boundY = y + canvas.getHeight();
		if(y > scrollView.getLefty()) {
			y = scrollView.getLefty();
		}
		if(boundY <= scrollView.getRighty()) {
			y = scrollView.getRighty() - canvas.getHeight();
		}
		
		canvas.setLefty(y);
		
		// 设置数据到滚动视图中
		// Only the first count rows get level data. The extra row is left unfilled.
		for (int i = 0; i < LevelData.getCount(); i++) {
			items[i].setupItem(i + 1, SudokuIOUtils.levels[i]);
		}
		
		window.setVisible(false); //是否将继续游戏窗口显示出来

		state = STATE_ITEM_MOVE;
		
		FyAdControler.hiddenBanner();
		
		timer = ITEM_MOVE_TIME;
	}
	
	/** 返回要设置关卡数据 */
	public static LevelData[] getLevelData(int level) {
		try {
			LevelData[] levels = SudokuIOUtils.readLevelData(level);
			if(levels != null) return levels;
		} catch (Exception e) {
			Logger.log(e);
		}
		
		LevelData.setCount(0);
		LevelData.setSublevel(0);
		
		return null;
	}
	
	/**
	 * With saved data where at least 60% is completed, 50 more sublevels open, capped at
	 * SUBLEVEL_MAX_COUNT. For example, 30 of 50 done gives 100. Without saved data, the default
	 * SUBLEVEL_COUNT is used. Newly opened entries are flagged new only in the saved-data case.
	 */
	public static LevelData[] getSubLevelData(int level) {
		for(int i = 0; i < SudokuIOUtils.levels.length; i++) {
			SudokuIOUtils.levels[i].init(); // 初始化关卡数据
		}
		
		LevelData[] savedLevels = getLevelData(level);
		int count = LevelData.getCount();
		boolean isNew = false;
		
		if(savedLevels != null && LevelData.getCount() != 0) {
			int completedCount = 0; // 玩户已经完成了的关数
			for(int i = 0; i < LevelData.getCount(); i++) {
				if(savedLevels[i].isCompleted()) {
					completedCount++;
				}
			}
			float completedRatio = (float)completedCount / (float)LevelData.getCount();
			if(completedRatio >= 0.6f) {
				count = LevelData.getCount() + 50;
			} else {
				count = LevelData.getCount();
			}
			
			if(count >= LevelManager.SUBLEVEL_MAX_COUNT[level - 1]) {
				count = LevelManager.SUBLEVEL_MAX_COUNT[level - 1];
			}
			
			isNew = true;
		} else {
			count = LevelManager.SUBLEVEL_COUNT[level - 1];
		}
		
		// 初始化新的关卡
		for(int i = LevelData.getCount(); i < count; i++) {
			SudokuIOUtils.levels[i].init(); //初始化
			SudokuIOUtils.levels[i].setNewLevel(isNew);
		}
		
		LevelData.setCount(count);
		
		return SudokuIOUtils.levels;
	}
	
	/**
	 * 获得可以玩的总的关卡总数
	 * */
	public int getTotalSubLevel() {
		// One extra row is shown beyond the opened sublevels unless the level is already at its
		// maximum.
		return LevelData.getCount() >= LevelManager.SUBLEVEL_MAX_COUNT[manager.getLevel() - 1] ? LevelData.getCount() : LevelData.getCount() + 1; // 总共醒了多少关
	}
	
	private void saveLevelData(int subLevel) {
		LevelData.setSublevel(subLevel);
		SudokuIOUtils.writeLevelData(manager.getLevel(), SudokuIOUtils.levels);
	}
	
	/**
	 * A sublevel already in use shows the resume dialog. Otherwise the choice is saved and a fresh
	 * game starts.
	 */
	public void setSubLevel(int subLevel, boolean used) {
		manager.setSubLevel(subLevel);
		
		if(!used) {
			saveLevelData(subLevel);
			goNext();
		} else {
			window.setVisible(true);
			state = STATE_PAUSE;
		}
	}
	
	public void goNext() {
		manager.getPlayScene().setResume(false);
		state = STATE_FADE_OUT;
		instruction = SceneManager.PLAY_SCENE;
	}

	@Override
	public void doResume() {
		manager.getPlayScene().setResume(true);
		state = STATE_FADE_OUT;
		instruction = SceneManager.PLAY_SCENE;
	}
	
	public void docancel() {
		window.setVisible(false);
		state = STATE_RUN;
	}
	
	public void toHelp() {
		
	}
	
	public int getState() {
		return state;
	}
	
	public int getUnlockThreshold() {
		return this.unlockThreshold;
	}
	
	/**
	 * 显示星星数目
	 * */
	private static final int TOTAL_STARS_COUNT_OF_LEVEL = 3;
	
	/**
	 * Returns {earned, possible}, with 3 possible per opened sublevel. For example, 20 sublevels
	 * give 60 possible.
	 */
	private int[] calculateStars() {
		int[] stars = new int[2];
		
		stars[1] = LevelData.getCount() * TOTAL_STARS_COUNT_OF_LEVEL;
		stars[0] = 0;
		
		for (int i = 0; i < LevelData.getCount(); i++) {
			 stars[0] += SudokuIOUtils.levels[i].getStarCount();
		}
		
		SudokuUtils.logd("stars = " + stars[0]);
		
		return stars;
	}

	@Override
	public boolean onPause() {
		return false;
	}

	@Override
	public void start() {
	}

	@Override
	public void onResume() {
	}

}
