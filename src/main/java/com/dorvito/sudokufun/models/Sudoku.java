/*
 * Pairs a 9x9 puzzle grid with a 9x9 target grid; the setters keep the caller's arrays, not
 * copies, so outside changes show here.
 */
package com.dorvito.sudokufun.models;

public class Sudoku
{

  public int[][] puzzle;
  public int[][] target;

  public Sudoku()
  {
    puzzle = new int[9][9];
    target = new int[9][9];
  }

  public int[][] getPuzzle()
  {
    return puzzle;
  }

  public int[][] getTarget()
  {
    return target;
  }

  public void setPuzzle( int[][] puzzle )
  {
    this.puzzle = puzzle;
  }

  public void setTarget( int[][] target )
  {
    this.target = target;
  }

}
