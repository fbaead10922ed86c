package com.dorvito.sudokufun.sprites;

/**
 * A number drawn with one digit sprite per decimal digit, interval apart, e.g. by DrawNumber.
 */
public class NumberAct extends Act {
	public int[] ids; //数字图片Id, 按数字0-9排列
	public float interval; //数字间距
	public int number; //显示的数字

	/**
	 * The sprite of a single-digit number, as drawn by FadeInOutAction.
	 */
	@Override
	public int getId() {
		return ids[number];
	}

	@Override
	public int[] getIds() {
		return ids;
	}

	public float getInterval() {
		return interval;
	}

	public int getNumber() {
		return number;
	}

	public void setIds(int[] ids) {
		this.ids = ids;
	}

	public void setInterval(float interval) {
		this.interval = interval;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
