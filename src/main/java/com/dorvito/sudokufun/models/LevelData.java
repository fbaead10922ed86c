/*
 * Holds the record for one level: best and last time in seconds, hints and errors, star count,
 * flags for pending, completed, new level and new record, and a version number. The static count
 * and sublevel are shared by every instance. CompleteScene compares the manager's sublevel with
 * count - 1 to find the last sublevel, and stores the new sublevel through setSublevel. init()
 * resets an existing record and stamps it with SudokuActivity.version.
 */
package com.dorvito.sudokufun.models;

import com.dorvito.sudokufun.SudokuActivity;

public class LevelData
{
  public static int   count;
  public static int   sublevel;
  /**
   * Stored as a short, so times above 32767 seconds do not fit, and callers must pass short values
   * to the setter.
   */
  public short        bestSecond;
  public int          hint;
  public int          error;
  public short        second;
  /**
   * CongratsScene lights star n when this is at least n, so values above 3 still light three stars
   * and 0 or less lights none.
   */
  public short        starCount;
  public float        version;
  public boolean      pending;
  public boolean      completed;
  public boolean      newLevel;
  public boolean      breakRecord;

  public LevelData()
  {
    bestSecond = 0;
    second = 0;
    starCount = 0;
    // The constructor uses 1.0f, while init() takes SudokuActivity.version instead.
    version = 1.0f;
    pending = false;
    completed = false;
    newLevel = false;
    hint = 0;
    error = 0;
    breakRecord = false;
  }

  public static int getCount()
  {
    return count;
  }

  public static int getSublevel()
  {
    return sublevel;
  }

  public static void setCount( int count )
  {
    LevelData.count = count;
  }

  public static void setSublevel( int sublevel )
  {
    LevelData.sublevel = sublevel;
  }

  public short getBestSecond()
  {
    return bestSecond;
  }

  public int getError()
  {
    return error;
  }

  public int getHint()
  {
    return hint;
  }

  public short getSecond()
  {
    return second;
  }

  public short getStarCount()
  {
    return starCount;
  }

  public float getVersion()
  {
    return version;
  }

  public void init()
  {
    bestSecond = 0;
    second = 0;
    starCount = 0;
    completed = false;
    pending = false;
    hint = 0;
    error = 0;
    breakRecord = false;
    version = SudokuActivity.version;
    newLevel = false;
  }

  public boolean isBreakRecord()
  {
    return breakRecord;
  }

  public boolean isCompleted()
  {
    return completed;
  }

  public boolean isNewLevel()
  {
    return newLevel;
  }

  public boolean isPending()
  {
    return pending;
  }

  public void setBestSecond( short bestSecond )
  {
    this.bestSecond = bestSecond;
  }

  public void setBreakRecord( boolean breakRecord )
  {
    this.breakRecord = breakRecord;
  }

  public void setCompleted( boolean completed )
  {
    this.completed = completed;
  }

  public void setError( int error )
  {
    this.error = error;
  }

  public void setHint( int hint )
  {
    this.hint = hint;
  }

  public void setNewLevel( boolean newLevel )
  {
    this.newLevel = newLevel;
  }

  public void setPending( boolean pending )
  {
    this.pending = pending;
  }

  public void setSecond( short second )
  {
    this.second = second;
  }

  public void setStarCount( short starCount )
  {
    this.starCount = starCount;
  }

  public void setVersion( float version )
  {
    this.version = version;
  }

}
