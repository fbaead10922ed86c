package com.dorvito.sudokufun.models;

/**
 * The saved settings: music and sound switches and the rate choice (0 none yet, 1 don't show,
 * 2 later, 3 rated).
 */
public class Config
{
  public boolean playMusic;
  public boolean playSound;
  public int     rate;

  public Config()
  {
    init();
  }

  public int getRate()
  {
    return rate;
  }

  /**
   * Defaults when nothing is saved: music and sound on, no rate choice.
   */
  public void init()
  {
    playMusic = true;
    playSound = true;
    rate = 0;
  }

  public boolean isPlayMusic()
  {
    return playMusic;
  }

  public boolean isPlaySound()
  {
    return playSound;
  }

  public void setPlayMusic( boolean playMusic )
  {
    this.playMusic = playMusic;
  }

  public void setPlaySound( boolean playSound )
  {
    this.playSound = playSound;
  }

  public void setRate( int rate )
  {
    this.rate = rate;
  }

}
