/*
 * Per-frame behaviour attached to a sprite: visit advances the action by the elapsed time and
 * draws the sprite. Listeners receive the completion callbacks, and the state codes are shared by
 * implementations.
 */
package com.dorvito.sudokufun.actions;

import com.dorvito.sudokufun.sprites.ISprite;

public interface IAction {
	public static final int STATE_INIT   = 0;
	public static final int STATE_RUN    = 1;
	public static final int STATE_NOTIFY = 2;
	public static final int STATE_END    = 3;
	public static final int STATE_REPLAY_V = 4;
	public static final int STATE_FREEZ  = 5;
	public static final int STATE_SUCCEED = 6;
	public static final int STATE_FAILED = 7;
	
	public void visit(ISprite sprite, float deltatime);
	public void   setListener(IActionListener listener);	
}
