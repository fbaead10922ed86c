/*
 * Shows the result screen after a level. render() runs init() once, then draws the background,
 * level panel, statistics and buttons each frame. After a 0.5 s pause, bindResult() copies the
 * time from info into the animated time display, and that action's completion listener opens the
 * buttons. The buttons call goNext(), replay() or goback(), which only change fields. render()
 * then starts TextLoader.fadeout() once, and end() picks the next scene from next and instruction.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.LevelManager;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.DrawTimeText;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.io.SudokuIOUtils;
import com.dorvito.sudokufun.models.LevelData;
import com.dorvito.sudokufun.sprites.Act;
import com.dorvito.sudokufun.sprites.BackButton;
import com.dorvito.sudokufun.sprites.NextButton;
import com.dorvito.sudokufun.sprites.ReplayButton;
import com.dorvito.sudokufun.sprites.TimeAct;
import com.dorvito.sudokufun.views.LevelOnCongrats;
import com.dorvito.sudokufun.views.LevelPanel;
import com.rabbit.gbd.Gbd;

/**
 * Scene states: STATE_INIT runs init on the next render. STATE_PAUSE waits 0.5 s before showing
 * results. STATE_PLAY_ACT plays the time animation. STATE_RUN accepts button touches.
 * STATE_FADE_OUT asks to leave, and STATE_END is fading out.
 */
public class CompleteScene implements IScene
{
  /**
   * Set by startTimeAnimation() when the pause ends; in this state a touch hands the time action
   * the full seconds value.
   */
  public static final int STATE_PLAY_ACT = 7;
  
  public BackButton btnMenu;
  public NextButton btnNext;
  public ReplayButton btnReplay;
  
  /**
   * Supplied by setInfo(); if it is still null when the pause ends, bindResult() throws a
   * NullPointerException.
   */
  public LevelData info;
  
  public SceneManager manager;
  
  /**
   * Scene name passed to manager.setCurrentScene() in end(); when next is true, end() overwrites
   * it.
   */
  public String instruction;
  /**
   * Set only by goNext() and cleared by init(), so each visit starts with it false.
   */
  public boolean next;
  public LevelPanel levelPanel;
  public int state;
  public Act txtError;
  public Act txtTime;
  public Act txtTitle;
  public TimeAct time;
  /**
   * Seconds spent in STATE_PAUSE, summed from frameTime.
   */
  public float timer; 

  public CompleteScene( SceneManager manager )
  {
    this.manager = manager;
    createComponents();
    // STATE_INIT makes the first render call init().
    state = STATE_INIT;
  }

  public void bindResult()
  {
    time.setSeconds( info.getSecond() );
    
    DrawTimeText show = (DrawTimeText) time.getAction();
    // Re-initialised after the seconds change, just as init() does after setting zero.
    show.init();
  }

  public void createComponents()
  {
    levelPanel = new LevelOnCongrats( 9, 8 );
    
    txtTitle = new Act( 241, 148 );
    txtTitle.setId( 175 );
    
    btnNext = new NextButton( this, 194 );
    btnNext.setCenterx( 121 );
    btnNext.setCentery( 495 );
    btnNext.setTouchedId( 197 );
    
    btnReplay = new ReplayButton( this, 195 );
    btnReplay.setCenterx( 121 );
    btnReplay.setCentery( 577 );
    btnReplay.setTouchedId( 197 );
    
    btnMenu = new BackButton( this, 196 );
    btnMenu.setCenterx( 121 );
    btnMenu.setCentery( 658 );
    btnMenu.setTouchedId( 197 );

    txtError = new Act( 237, 245 );
    txtError.setId( 176 );
    
    txtTime = new Act( 180, 117, 318 );
    
    time = new TimeAct();
    time.setInterval( 24 );
    time.setCenterx( 252 );
    time.setCentery( 330 );
    time.setIds( SudokuSprite.statisticNumbersBig );
    time.setColonId( 208 );
    time.setAction( new DrawTimeText() );
    
    DrawTimeText show = (DrawTimeText) time.getAction();
    // Buttons only respond once the time animation completes and sets STATE_RUN.
    show.setListener( new ActionAdapter()
      {

        @Override
        public void onCompleted()
        {
          CompleteScene.this.state = STATE_RUN;
        }

      } );
    
  }

  public void drawStatistics( float frameTime )
  {
    txtTitle.render( frameTime );
    
    txtTime.render( frameTime );
    txtError.render( frameTime );
    time.render( frameTime );
  }

  /**
   * Resetting state to STATE_INIT makes init() run again the next time this scene renders. If next
   * is false, the instruction set by goback() or replay() is used.
   */
  public void end()
  {
    state = STATE_INIT;
    
    if (next)
    {
      instruction = SceneManager.MENU_SCENE;
      
      // Called before the checks below, which read LevelData.getCount() for the current level.
      SubMenuScene.getSubLevelData( manager.getLevel() );
      
      // Example with count 5: sublevel 4 is the last one, so if level is below TOTAL_LEVEL play
      // moves to sublevel 0 of the next level, while sublevel 2 takes the next branch and becomes
      // 3. On the last sublevel of level TOTAL_LEVEL neither branch runs, and the menu scene is
      // used.
      if (manager.getLevel() < LevelManager.TOTAL_LEVEL && manager.getSubLevel() == LevelData.getCount() - 1 )
      {
        instruction = SceneManager.PLAY_SCENE;
        
        // if last but should play next level
        manager.setLevel( manager.getLevel() + 1 );
        manager.setSubLevel( 0 );
        
        // re-fetch next set of levels
        SubMenuScene.getSubLevelData( manager.getLevel() );
        LevelData.setSublevel( manager.getSubLevel() );
        // Saves SudokuIOUtils.levels under the new level number, after the level and sublevel have
        // changed.
        SudokuIOUtils.writeLevelData( manager.getLevel(), SudokuIOUtils.levels );
      }
      else if ( manager.getLevel() <= LevelManager.TOTAL_LEVEL && manager.getSubLevel() < LevelData.getCount() - 1 )
      {
        instruction = SceneManager.PLAY_SCENE;
        
        manager.setSubLevel( manager.getSubLevel() + 1 );
        LevelData.setSublevel( manager.getSubLevel() );
        SudokuIOUtils.writeLevelData( manager.getLevel(), SudokuIOUtils.levels );
      }
    }
    
    manager.setCurrentScene( instruction );
  }

  public void goNext()
  {
    // Leaves instruction alone; end() chooses the scene because next is true.
    state = STATE_FADE_OUT;
    next = true;
  }

  @Override
  public void goback()
  {
    state = STATE_FADE_OUT;
    instruction = SceneManager.SUB_MENU_SCENE;
  }

  public void init()
  {
    // Runs on each visit, because end() puts the scene back in STATE_INIT.
    FyAdControler.showInterstitialAd();
    TextLoader.loadText( Text.BASEBG_SCR );
    
    levelPanel.init( manager.getLevel(), manager.getSubLevel() );
    
    time.setSeconds( 0 );
    DrawTimeText show = (DrawTimeText) time.getAction();
    show.init();
    // STATE_PAUSE starts the 0.5 s delay before bindResult() fills in the real values.
    state = STATE_PAUSE;
    timer = 0; // do resume delay
    next = false;
  }

  @Override
  public boolean onKeyDown( int keyCode, KeyEvent event )
  {
    return true;
  }

  @Override
  public boolean onKeyUp( int keyCode, KeyEvent event )
  {
    return true;
  }

  @Override
  public boolean onPause()
  {
    return false;
  }

  public void replay()
  {
    state = STATE_FADE_OUT;
    instruction = SceneManager.PLAY_SCENE;
  }

  public void startTimeAnimation()
  {
    state = STATE_PLAY_ACT;
  }

  @Override
  public void start()
  {
  }

  public void setInfo( LevelData info )
  {
    this.info = info;
  }
  
  @Override
  public boolean onTouch( MotionEvent event )
  {
    // Buttons get touches only in STATE_RUN, so presses during the pause, the animation or the
    // fade-out are ignored.
    if ( state == STATE_RUN )
    {
      btnNext.onTouch( event );
      btnReplay.onTouch( event );
      btnMenu.onTouch( event );
    }
    
    if ( state == STATE_PLAY_ACT )
    {
      DrawTimeText show = (DrawTimeText) time.getAction();
      show.setTime( time.getSeconds() );
    }
    
    return true;
  }

  @Override
  public void render( float frameTime )
  {
    // The render that calls init() draws nothing; drawing starts on the next frame.
    if ( state == STATE_INIT )
    {
      init();
    }
    else
    {
      Gbd.canvas.writeSprite( 126, 0, 0, 0 );
      Gbd.canvas.writeSprite( 173, 53, 107, 0 );
      // submenuLevels is indexed by level - 1, so level 1 uses entry 0.
      Gbd.canvas.writeSprite( SudokuSprite.submenuLevels[manager.getLevel() - 1], 246, 32, 0 );
      
      levelPanel.render( frameTime );
      drawStatistics( frameTime );
      
      btnNext.render( frameTime );
      btnReplay.render( frameTime );
      btnMenu.render( frameTime );
      
      if ( state == STATE_PAUSE )
      {
        // frameTime is summed until it passes 0.5; with frames of 0.2 s, the third frame reaches
        // 0.6 and ends the pause.
        timer += frameTime;
        
        if ( timer > 0.5f )
        {
          timer = 0;
          
          bindResult();
          
          startTimeAnimation();
          
        }
      }
      
      if ( state == STATE_FADE_OUT )
      {
        // Moving to STATE_END at once makes fadeout() run only once per exit.
        state = STATE_END;
        TextLoader.fadeout();
      }
    }
  }

  @Override
  public void onResume()
  {
  }

  @Override
  public void doResume()
  {
  }

  @Override
  public void toHelp()
  {
  }

}
