package com.dorvito.sudokufun.sprites;

/**
 * A mm:ss display for a number of seconds, drawn by DrawTimeText with the digits and the colon.
 */
public class TimeAct extends NumberAct {
	public int seconds; //显示的秒数
	public int colonId; //冒号图片Id

	public int getColonId() {
		return colonId;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setColonId(int colonId) {
		this.colonId = colonId;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
}
