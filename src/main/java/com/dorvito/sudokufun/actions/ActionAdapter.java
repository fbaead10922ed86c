/*
 * Empty implementation of every listener callback, so a listener overrides only the callbacks it
 * needs.
 */
package com.dorvito.sudokufun.actions;

public class ActionAdapter implements IActionListener {

	public void onActionSucceed() {	
		//stub
	}

	public void onActionFailed() {
		//stub
	}

	public void onCompleted() {
		//stub
	}

}
