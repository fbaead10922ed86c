/*
 * Act with named actions: init starts ZOOM_IN, and when that zoom completes it switches the sprite
 * back to HOLD, which is the action the sprite was built with.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.actions.ActionAdapter;
import com.dorvito.sudokufun.actions.IAction;
import com.dorvito.sudokufun.actions.ZoomInAction;

import java.util.HashMap;
import java.util.Map;

public class CrossAct extends Act {
	public Map<String, IAction> actions = new HashMap<String, IAction>(); //精灵动作集
	
	public static final String ZOOM_IN = "zoomin";
	public static final String HOLD = "hold";
	
	public CrossAct(int id, float x, float y) {
		super(id, x, y);
		// action is still the inherited NO_MOVE here, so HOLD is that shared do-nothing action.
		this.actions.put(HOLD, action);
		this.actions.put(ZOOM_IN, new ZoomInAction(0.5f, 3.0f, new ActionAdapter() {
			@Override
			public void onCompleted() {
				action = actions.get(HOLD);
			}
		}));
	}

	public void init() {
		action = actions.get(ZOOM_IN);
	}

	public void setCurrentAction(String name) {
		// An unknown name sets action to null, and Act.render then skips it.
		action = actions.get(name);
	}

}
