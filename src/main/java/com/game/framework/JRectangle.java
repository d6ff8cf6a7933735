/*
 * A mutable rectangle given by its top-left corner and size, used for hit tests and fills.
 */
package com.game.framework;

public class JRectangle {
	public int x;
	public int y;
	public int width;
	public int height;

	public JRectangle(int x, int y, int width, int height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
