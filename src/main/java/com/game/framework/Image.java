/*
 * Holds a bitmap already scaled by Graphics, and w and h give its size in pixels.
 */
package com.game.framework;

import android.graphics.Bitmap;

public class Image {
	final Bitmap bitmap;

	Image(Bitmap bitmap){
		this.bitmap = bitmap;
	}

	public int w(){
		return this.bitmap.getWidth();
	}

	public int h(){
		return this.bitmap.getHeight();
	}
}
