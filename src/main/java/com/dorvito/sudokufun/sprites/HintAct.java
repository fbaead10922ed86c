/*
 * A sprite that keeps named actions and makes one current through setAction(String). The
 * constructor registers an AnimationAction. The overridden setAction(IAction) stores the action
 * under FADE_IN_OUT without making it current.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.actions.AnimationAction;
import com.dorvito.sudokufun.actions.IAction;

import java.util.HashMap;
import java.util.Map;

public class HintAct extends Act {

	public static final String ANIMATION = "animation";
	public static final String FADE_IN_OUT = "fade_in_out";

	public int[] ids;

	public Map<String, IAction> actions;
	
	public HintAct(){
		actions = new HashMap<String, IAction>();
		actions.put(ANIMATION, new AnimationAction(0.05f, 0));
	}

	@Override
	public int getId() {
		// setIds must be called before this, or ids is null.
		return ids[0];
	}
	
	@Override
	public int[] getIds() {
		return ids;
	}

	@Override
	public void setAction(IAction action) {
		actions.put(FADE_IN_OUT, action);
	}

	public void setIds(int[] ids) {
		this.ids = ids;
	}

	
	public void setAction(String key) {
		action = actions.get(key);
	}

}
