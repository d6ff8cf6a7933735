/*
 * Draws into the game's frame bitmap through one Canvas, so every call lands in the picture that
 * Game's view stretches to the screen. Images are decoded from assets and rescaled with filtering
 * to the size asked for, and newImageRegion crops a sub-rectangle before scaling. Rectangles share
 * one Paint whose colour is set on each call, while text uses the Paint that the caller gets from
 * newPaint.
 */
package com.game.framework;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws on the game's frame; images come from the app's assets, scaled to the size asked for.
 */
public class Graphics {
	final AssetManager assets;
	final Canvas canvas;
	final Paint paint = new Paint();

	Graphics(AssetManager assets, Bitmap frame){
		this.assets = assets;
		this.canvas = new Canvas(frame);
	}

	/**
	 * Failing to open the asset becomes an unchecked exception.
	 */
	Bitmap load(String asset){
		try(InputStream in = this.assets.open(asset)){
			return BitmapFactory.decodeStream(in);
		}catch(IOException e){
			throw new RuntimeException("Couldn't load image " + asset, e);
		}
	}

	public Image newImage(String asset, int w, int h){
		return new Image(Bitmap.createScaledBitmap(this.load(asset), w, h, true));
	}

	/**
	 * Cuts x1..x2, y1..y2 (ends excluded) out of the asset and scales it to w by h.
	 */
	public Image newImageRegion(String asset, int x1, int y1, int x2, int y2, int w, int h){
		// The ends are turned into a size here. For example, x1 10 and x2 50 cut a strip 40 pixels
		// wide that starts at column 10.
		Bitmap region = Bitmap.createBitmap(this.load(asset), x1, y1, x2 - x1, y2 - y1);
		return new Image(Bitmap.createScaledBitmap(region, w, h, true));
	}

	public void drawImage(Image image, int x, int y){
		this.canvas.drawBitmap(image.bitmap, x, y, null);
	}

	public void drawFillRect(JRectangle r, int argb){
		this.drawRect(r.x, r.y, r.width, r.height, argb);
	}

	public void drawRect(int x, int y, int w, int h, int argb){
		this.paint.setColor(argb);
		// Canvas wants the right and bottom edges, so width and height are added to the corner.
		this.canvas.drawRect(x, y, x + w, y + h, this.paint);
	}

	public void clear(int argb){
		this.canvas.drawColor(argb);
	}

	public Paint newPaint(int textSize, int argb){
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(textSize);
		p.setColor(argb);
		return p;
	}

	public void drawString(String text, int x, int y, Paint paint){
		this.canvas.drawText(text, x, y, paint);
	}
}
