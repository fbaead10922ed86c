package com.dorvito.sudokufun.actions;

/**
 * Callbacks an action uses to report success, failure or completion.
 */
public interface IActionListener {
	public void onActionSucceed();
	public void onActionFailed();
	public void onCompleted();
}
