/*
 * Holds the saved state of one game: a 9x9 grid with 0 for an empty cell, an 81-entry notes array
 * with one value per cell, elapsed minutes and seconds, hint counts and errors. init() clears all
 * of these except leftHint.
 */
package com.dorvito.sudokufun.models;

public class GameData
{
  public int   error;
  public int   hintUsed;
  public int   leftHint;
  public int   minute;
  public int   notes[];
  public int   puzzle[][]; // 0 : empty.
  public int   second;

  public GameData()
  {
    puzzle = new int[9][9];
    notes = new int[81];
  }

  public int getError()
  {
    return error;
  }

  public int getHintUsed()
  {
    return hintUsed;
  }

  public int getLeftHint()
  {
    return leftHint;
  }

  public int getMinute()
  {
    return minute;
  }

  public int[] getNotes()
  {
    // Returns the array itself, not a copy, so callers can change the notes in place.
    return notes;
  }

  public int[][] getPuzzle()
  {
    return puzzle;
  }

  public int getSecond()
  {
    return second;
  }

  public void init()
  {
    initPuzzle();
    initNotes();
    minute = 0;
    second = 0;
    hintUsed = 0;
    error = 0;
  }

  public void initNotes()
  {
    for ( int i = 0; i < 81; i++ )
    {
      notes[i] = 0;
    }
  }

  public void initPuzzle()
  {
    // Walks all 81 cells with one index: i / 9 is the row and i % 9 the column, so i = 40 is cell
    // [4][4].
    for ( int i = 0; i < 81; i++ )
    {

      // init puzzle
      puzzle[i / 9][i % 9] = 0;

    }
  }

  public void setError( int error )
  {
    this.error = error;
  }

  public void setHintUsed( int hintUsed )
  {
    this.hintUsed = hintUsed;
  }

  public void setLeftHint( int leftHint )
  {
    this.leftHint = leftHint;
  }

  public void setMinute( int minute )
  {
    this.minute = minute;
  }

  public void setSecond( int second )
  {
    this.second = second;
  }

}
