/*
 * Runs the title screen with play, rate, music, sound and help buttons, each built with a
 * reference to this scene. The first render calls init(), which loads the cover text, hides the
 * banner ad, sets STATE_RUN and sets up the music and sound buttons through Audio. toPlay() and
 * toHelp() choose the next scene and request a fade. render() then starts TextLoader.fadeout()
 * once.
 */
package com.dorvito.sudokufun.scenes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.dorvito.sudokufun.GameLooper;
import com.dorvito.sudokufun.SceneManager;
import com.dorvito.sudokufun.audio.Audio;
import com.dorvito.sudokufun.data.Text;
import com.dorvito.sudokufun.sprites.HelpButton;
import com.dorvito.sudokufun.sprites.MusicButton;
import com.dorvito.sudokufun.sprites.PlayButton;
import com.dorvito.sudokufun.sprites.RateButton;
import com.dorvito.sudokufun.sprites.SoundButton;
import com.rabbit.gbd.Gbd;

/**
 * Scene states: STATE_INIT runs init on the next render, STATE_RUN is idle, STATE_FADE_OUT asks to
 * leave, and STATE_END is fading out. end() resets to STATE_INIT and switches to the instruction.
 */
public class CoverScene implements IScene
{
  public HelpButton  btnHelp;
  public MusicButton btnMusic;
  public PlayButton  btnPlay;
  public RateButton  btnRate;
  public SoundButton btnSound;
  
  /**
   * Null until toPlay() or toHelp() sets it; end() passes it to manager.setCurrentScene().
   */
  public String instruction;
  public SceneManager manager;
  public int state = STATE_INIT;

  public CoverScene( SceneManager manager )
  {
    this.manager = manager;
    
    btnPlay = new PlayButton( this, 212 );
    btnPlay.setCenterx( 109 );
    btnPlay.setCentery( 442 );
    btnPlay.setTouchedId( 214 );

    btnRate = new RateButton( this, 213 );
    btnRate.setCenterx( 109 );
    btnRate.setCentery( 556 );
    btnRate.setTouchedId( 214 );

    btnMusic = new MusicButton( this, new int[] { 216, 219 } );
    btnMusic.setCenterx( 207 );
    btnMusic.setCentery( 667 );
    
    btnSound = new SoundButton( this, new int[] { 215, 218 } );
    btnSound.setCenterx( 109 );
    btnSound.setCentery( 667 );

    btnHelp = new HelpButton( this, 217 );
    btnHelp.setCenterx( 306 );
    btnHelp.setCentery( 667 );
    
    Gbd.audio.setMusicEnable( false );
  }

  public void doRate()
  {
    GameLooper.rate();
  }

  @Override
  public void end()
  {
    state = STATE_INIT;
    manager.setCurrentScene( instruction );
  }

  public void init()
  {
    TextLoader.loadText( Text.COVER_SCR );
    
    FyAdControler.hiddenBanner();
    
    // Unlike CompleteScene there is no pause, so the scene is ready on the frame after init().
    state = STATE_RUN;
    
    Audio.setupButtons( btnMusic, btnSound );
  }

  @Override
  public boolean onKeyDown( int keyCode, KeyEvent event )
  {
    // Returns false for every key, where CompleteScene returns true.
    return false;
  }

  @Override
  public boolean onKeyUp( int keyCode, KeyEvent event )
  {
    return false;
  }

  @Override
  public boolean onPause()
  {
    return false;
  }

  @Override
  public void start()
  {
  }

  public boolean onTouch( MotionEvent event )
  {
    // Every button gets the touch in every state, even before init() and while fading; of the
    // handlers shown, only toPlay() and toHelp() check for STATE_END.
    btnPlay.onTouch( event );
    btnRate.onTouch( event );
    btnSound.onTouch( event );
    btnMusic.onTouch( event );
    btnHelp.onTouch( event );
    
    return true;
  }

  public void render( float frameTime )
  {
    if ( state == STATE_INIT )
    {
      // This frame draws nothing; the buttons appear from the next render.
      init();
    }
    else
    {
      btnPlay.render( frameTime );
      btnRate.render( frameTime );
      btnMusic.render( frameTime );
      btnSound.render( frameTime );
      btnHelp.render( frameTime );
      
      if (state == STATE_FADE_OUT)
      {
        // Moving to STATE_END at once makes fadeout() run only once.
        state = STATE_END;
        TextLoader.fadeout();
      }
    }
  }

  public void toHelp()
  {
    // A choice made while fading out (STATE_END) is ignored.
    if ( state == STATE_END )
      return;
    state = STATE_FADE_OUT;
    instruction = SceneManager.HELP_SCENE;
    
    // Passes COVER_SCENE to manager.setLastScene(); toPlay() makes no such call.
    manager.setLastScene( SceneManager.COVER_SCENE );
    
  }

  public void toMoreGame()
  {
    GameLooper.moreGames();
  }

  public void toPlay()
  {
    if ( state == STATE_END )
      return;
    // STATE_FADE_OUT is not blocked, so a second choice before the next render overwrites
    // instruction and the later choice wins.
    state = STATE_FADE_OUT;
    instruction = SceneManager.MENU_SCENE;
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
  public void goback()
  {
  }

}
