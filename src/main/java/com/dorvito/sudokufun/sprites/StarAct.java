/*
 * A star act that stores the inherited action under NO_MOVE and a new DrawStar under ZOOM_IN, and
 * draws only while visible. init makes the DrawStar current, restarts it and hides the star.
 * switch2Action later picks either stored action by key. The lighted flag and sibling link are
 * only stored and returned here.
 */
package com.dorvito.sudokufun.sprites;

import com.dorvito.sudokufun.actions.DrawStar;
import com.dorvito.sudokufun.actions.IAction;

import java.util.HashMap;
import java.util.Map;

public class StarAct extends Act {
	public static final String NO_MOVE = "nomove";
	public static final String ZOOM_IN = "zoomin";

	public boolean visible;
	public boolean lighted;
	public StarAct sibling;

	public Map<String, IAction> actions = new HashMap<String, IAction>();

	public StarAct(int id, float centerx, float centery) {
		super(id, centerx, centery);
		actions.put(NO_MOVE, action);
		actions.put(ZOOM_IN, new DrawStar());
	}

	public DrawStar getDrawStarAction() {
		return (DrawStar) actions.get(ZOOM_IN);
	}

	public StarAct getSibling() {
		return sibling;
	}

	public void init() {
		action = actions.get(ZOOM_IN);
		((DrawStar) action).init(8, 8, .1f);
		visible = false;
	}

	public boolean isLighted() {
		return lighted;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public void render(float delta) {
		if (visible)
			super.render(delta);
	}

	public void setLighted(boolean lighted) {
		this.lighted = lighted;
	}

	public void setSibling(StarAct sibling) {
		this.sibling = sibling;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void switch2Action(String action) {
		// A key missing from the map leaves action null, because the lookup returns null.
		this.action = actions.get(action);
	}

}
