package com.game.framework;

/**
 * A touch in game coordinates (the 360x600 frame).
 */
public class TouchEvent {
	/**
	 * The values of type; every action other than down and up arrives as TOUCH_DRAGGED.
	 */
	public static final int TOUCH_DOWN = 0;
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DRAGGED = 2;
	public int type;
	public int x;
	public int y;

	public TouchEvent(int type, int x, int y){
		this.type = type;
		this.x = x;
		this.y = y;
	}
}
