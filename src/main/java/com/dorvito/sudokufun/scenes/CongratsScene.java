/*
 * Extends the result screen with hint and error counts, best time, three stars and a record stamp,
 * driven by chained completion listeners. init() zeroes the new displays and decides from
 * info.getStarCount() which stars are lit, so info must be set before the first render.
 * bindResult() adds the hint, error and best time values after the parent sets the main time. When
 * the time text finishes, playStars() shows the first lit star. Each star's completion then shows
 * the next lit sibling or calls playNewRecord().
 */
package com.dorvito.sudokufun.scenes;

import android.view.MotionEvent;

import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.DrawNumber;
import com.dorvito.sudokufun.actions.DrawTimeText;
import com.dorvito.sudokufun.actions.ZoomInFadeIn;
import com.dorvito.sudokufun.data.SudokuSprite;
import com.dorvito.sudokufun.sprites.Act;
import com.dorvito.sudokufun.sprites.NumberAct;
import com.dorvito.sudokufun.sprites.StampAct;
import com.dorvito.sudokufun.sprites.StarAct;
import com.dorvito.sudokufun.sprites.TimeAct;

/**
 * Adds hint and error counts, best time, three stars and a new-record stamp. The sequence runs:
 * time text, then the stars one by one, then the stamp if there is a new record, then STATE_RUN.
 */
public class CongratsScene extends CompleteScene
{

  /**
   * Filled from info.getBestSecond() in bindResult(), and shown as zero during the pause.
   */
  public TimeAct bestTime;
  public NumberAct errorNumber;
  public NumberAct hintNumber;
  public StampAct stamp;
  public Act txtBestTime;
  
  /**
   * The grey stars share their positions with the light stars below, one pair per star slot.
   */
  public Act greyStar1;
  public Act greyStar2;
  public Act greyStar3;

  public StarAct lightStar1;
  public StarAct lightStar2;
  public StarAct lightStar3;

  public Act txtHint;

  public CongratsScene( SceneManager manager )
  {
    super( manager );
  }

  /**
   * Ends the star chain. On a new record the stamp shows, and its ZoomInFadeIn completion sets
   * STATE_RUN. Otherwise STATE_RUN is set right away.
   */
  private void playNewRecord()
  {
    if ( info.isBreakRecord() )
    {
      // make action to stamp
      stamp.setVisible( true );
    }
    else
    {
      state = STATE_RUN;
    }
  }

  private void playStars()
  {
    // When the first star is dark no star is lit, and nothing here changes state; the scene stays
    // in STATE_PLAY_ACT until onTouch() moves it to STATE_RUN.
    if (lightStar1.isLighted())
    {
      // at least 1
      lightStar1.setVisible( true );
    }
  }

  public void bindResult()
  {
    // Runs first so the main time is bound before the extra counters.
    super.bindResult();
    
    hintNumber.setNumber( info.getHint() );
    
    // Each display's action is re-initialised right after its value changes, both here and in
    // init().
    DrawNumber count = (DrawNumber) hintNumber.getAction();
    count.init();
    
    errorNumber.setNumber( info.getError() );
    
    count = (DrawNumber) errorNumber.getAction();
    count.init();
    
    bestTime.setSeconds( info.getBestSecond() );
    
    DrawTimeText show = (DrawTimeText) bestTime.getAction();
    show.init();
  }

  @Override
  public void createComponents()
  {
    super.createComponents();
    
    // Overrides the title id the parent set; the error label below is likewise given a new id and
    // moved.
    txtTitle.setId( 174 );
    
    // STATISTICS
    txtError.setId( 177 );
    txtError.setCenterx( 169 );
    txtError.setCentery( 189 );

    txtHint = new Act( 178, 108, 221 );

    hintNumber = new NumberAct();
    hintNumber.setCenterx( 262 );
    hintNumber.setCentery( 231 );
    hintNumber.setIds( SudokuSprite.statisticNumbers );
    hintNumber.setInterval( 15 );
    hintNumber.setAction( new DrawNumber() );

    errorNumber = new NumberAct();
    errorNumber.setCenterx( 262 );
    errorNumber.setCentery( 201 );
    errorNumber.setIds( SudokuSprite.statisticNumbers );
    errorNumber.setAction( new DrawNumber() );
    errorNumber.setInterval( 15 );
    
    txtBestTime = new Act( 179, 120, 253 );
    
    bestTime = new TimeAct();
    bestTime.setIds( SudokuSprite.statisticNumbers );
    bestTime.setColonId( 191 );
    bestTime.setInterval( 15 );
    bestTime.setCenterx( 262 );
    bestTime.setCentery( 263 );
    bestTime.setAction( new DrawTimeText() );

    greyStar1 = new Act( SudokuSprite.statisticStars[0], 134, 396 );
    greyStar2 = new Act( SudokuSprite.statisticStars[0], 240, 396 );
    greyStar3 = new Act( SudokuSprite.statisticStars[0], 346, 396 );

    lightStar1 = new StarAct( SudokuSprite.statisticStars[1], 134, 396 );
    lightStar1.setDepth( 1 );
    lightStar2 = new StarAct( SudokuSprite.statisticStars[1], 240, 396 );
    lightStar2.setDepth( 1 );
    lightStar3 = new StarAct( SudokuSprite.statisticStars[1], 346, 396 );
    lightStar3.setDepth( 1 );
    
    // Links the stars 1 to 2 to 3; star 3 has no sibling, and its listener calls playNewRecord()
    // directly.
    lightStar1.setSibling( lightStar2 );
    lightStar2.setSibling( lightStar3 );
    
    stamp = new StampAct( 234, 380, 299 );
    stamp.setAction( new ZoomInFadeIn( new ActionAdapter()
      {

        public void onCompleted()
        {
          // Sets STATE_RUN only when the stamp's animation finishes, so the buttons stay inactive
          // while it plays.
          state = STATE_RUN;
        }

      } ) );

    // Star 2 is shown only from this listener, so the chain goes on only once star 1's draw action
    // completes.
    lightStar1.getDrawStarAction().setListener( new ActionAdapter()
      {

        public void onCompleted()
        {
          lightStar1.switch2Action( StarAct.NO_MOVE );
          // init() sets the lit flags in order, so a dark sibling means every later star is dark
          // and the chain ends here.
          if ( lightStar1.getSibling().isLighted() )
            // light next star
            lightStar1.getSibling().setVisible( true );
          else
            playNewRecord();
        }

      } );

    lightStar2.getDrawStarAction().setListener( new ActionAdapter()
      {

        public void onCompleted()
        {
          lightStar2.switch2Action( StarAct.NO_MOVE );
          if ( lightStar2.getSibling().isLighted() )
            // light next star
            lightStar2.getSibling().setVisible( true );
          else
            playNewRecord();
        }

      } );

    lightStar3.getDrawStarAction().setListener( new ActionAdapter()
      {

        public void onCompleted()
        {
          lightStar3.switch2Action( StarAct.NO_MOVE );
          // Star 3 is always last, so it always ends the chain.
          playNewRecord();
        }

      } );
    
    DrawTimeText show = (DrawTimeText) time.getAction();
    // This replaces the parent's listener that set STATE_RUN. Here, finishing the time text starts
    // the stars instead.
    show.setListener( new ActionAdapter()
      {
        
        @Override
        public void onCompleted()
        {
          playStars();
        }
      } );
  }

  @Override
  public void drawStatistics( float frameTime )
  {
    txtTitle.render( frameTime );
    
    txtError.render( frameTime );
    errorNumber.render( frameTime );

    txtHint.render( frameTime );
    hintNumber.render( frameTime );
    
    txtBestTime.render( frameTime );
    bestTime.render( frameTime );
    
    txtTime.render( frameTime );
    time.render( frameTime );

    greyStar1.render( frameTime );
    greyStar2.render( frameTime );
    greyStar3.render( frameTime );

    lightStar1.render( frameTime );
    lightStar2.render( frameTime );
    lightStar3.render( frameTime );
    
    stamp.render( frameTime );
  }

  @Override
  public void init()
  {
    // super.init() resets the time and sets STATE_PAUSE. The counters below are zeroed so they read
    // 0 during the delay.
    super.init();
    
    hintNumber.setNumber( 0 );
    
    DrawNumber count = (DrawNumber) hintNumber.getAction();
    count.init();
    
    errorNumber.setNumber( 0 );
    
    count = (DrawNumber) errorNumber.getAction();
    count.init();
    
    bestTime.setSeconds( 0 );
    
    DrawTimeText show = (DrawTimeText) bestTime.getAction();
    show.init();

    // starCount is decremented before each later test. With 2, star 1 tests 2 > 0, star 2 tests 1
    // > 0 and star 3 tests 0 > 0, so two stars light.
    short starCount = info.getStarCount();
    
    lightStar1.setLighted( starCount > 0 );
    lightStar1.init();
    lightStar2.setLighted( --starCount > 0 );
    lightStar2.init();
    lightStar3.setLighted( --starCount > 0 );
    lightStar3.init();
    
    stamp.init();
  }

  @Override
  public boolean onTouch( MotionEvent event )
  {
    // The parent first routes button touches and sets the main time; this method adds the counters
    // and best time.
    super.onTouch( event );
    
    if ( state == CompleteScene.STATE_PLAY_ACT )
    {
      // The counters get their final values at once, as the parent does for the main time.
      DrawNumber count = (DrawNumber) hintNumber.getAction();
      count.setNumber( hintNumber.getNumber() );
      
      count = (DrawNumber) errorNumber.getAction();
      count.setNumber( errorNumber.getNumber() );
      
      DrawTimeText show = (DrawTimeText) bestTime.getAction();
      show.setTime( bestTime.getSeconds() );
      
      // With no stars there is no chain to reach playNewRecord(), so a touch moves straight to
      // STATE_RUN and the stamp is not shown.
      if ( info.getStarCount() <= 0 )
      {
        state = STATE_RUN;
      }
    }
    
    return true;
  }


}
