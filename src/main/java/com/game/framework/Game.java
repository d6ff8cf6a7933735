/*
 * Runs a game as an Android activity that draws everything into a fixed 360x600 bitmap, which a
 * plain View stretches over its whole area on every draw. Touches are scaled back into frame
 * coordinates and queued until the current screen takes them in update. A Runnable on the
 * main-thread Handler calls update, then present, with the seconds since its last run, invalidates
 * the view and reposts itself 20 ms later. onResume starts that loop and onPause removes it, and
 * setScreen swaps the screen that gets these calls and the back button.
 */
package com.game.framework;

import java.io.File;
import java.util.ArrayList;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The activity that runs a game: it owns the 360x600 frame, shows it scaled to the screen, turns
 * touches into game coordinates and runs the frame loop on the main thread.
 */
public abstract class Game extends Activity {
	static final int WIDTH = 360;
	static final int HEIGHT = 600;
	Bitmap frame;
	Graphics graphics;
	Audio audio;
	Screen screen;
	View view;
	final ArrayList<TouchEvent> touchEvents = new ArrayList<>();
	final Handler handler = new Handler(Looper.getMainLooper());
	long lastFrameTime;
	final Runnable frameLoop = new Runnable(){
		public void run(){
			long now = SystemClock.uptimeMillis();
			// update and present get the same delta because lastFrameTime only moves after both
			// calls. For example, runs 20 ms apart pass 0.02.
			screen.update((now - lastFrameTime) / 1000f);
			screen.present((now - lastFrameTime) / 1000f);
			lastFrameTime = now;
			view.invalidate();
			handler.postDelayed(this, 20);
		}
	};

	public abstract Screen getStartScreen();

	public abstract File getSaveFile();

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		this.graphics = new Graphics(this.getAssets(), this.frame);
		this.audio = new Audio(this.getAssets());
		this.view = new View(this){
			@Override
			protected void onDraw(Canvas canvas){
				canvas.drawBitmap(frame, null, new Rect(0, 0, this.getWidth(), this.getHeight()), null);
			}
		};
		this.view.setOnTouchListener((v, m) -> {
			int action = m.getActionMasked();
			int type = action == MotionEvent.ACTION_DOWN ? TouchEvent.TOUCH_DOWN
					: action == MotionEvent.ACTION_UP ? TouchEvent.TOUCH_UP : TouchEvent.TOUCH_DRAGGED;
			// This turns view pixels into frame pixels. For example, a touch at x 360 in a
			// 720-pixel-wide view becomes game x 180. Any action other than ACTION_DOWN or
			// ACTION_UP, including a second finger and cancel, is queued as a drag.
			this.touchEvents.add(new TouchEvent(type, (int)(m.getX() * WIDTH / v.getWidth()), (int)(m.getY() * HEIGHT / v.getHeight())));
			return true;
		});
		this.setContentView(this.view);
		// The static field is set before the start screen is built, so the screen's constructor
		// can already reach the game.
		Screen.game = this;
		this.screen = this.getStartScreen();
	}

	@Override
	protected void onResume(){
		super.onResume();
		this.screen.resume();
		// Resetting the clock here keeps the first frame after a pause from getting the whole
		// paused time as its delta.
		this.lastFrameTime = SystemClock.uptimeMillis();
		this.handler.post(this.frameLoop);
	}

	@Override
	protected void onPause(){
		super.onPause();
		this.handler.removeCallbacks(this.frameLoop);
		this.screen.pause();
	}

	@Override
	public void onBackPressed(){
		this.screen.backButton();
	}

	public Graphics getGraphics(){
		return this.graphics;
	}

	public Audio getAudio(){
		return this.audio;
	}

	public Screen getCurrentScreen(){
		return this.screen;
	}

	public void setScreen(Screen screen){
		// The old screen is paused and disposed before the new one resumes, and the field is
		// switched last.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	ArrayList<TouchEvent> takeTouchEvents(){
		// The queue is copied and then cleared, so touches that come in later wait for the next
		// frame. The touch listener and the frame loop both run on the main thread.
		ArrayList<TouchEvent> events = new ArrayList<>(this.touchEvents);
		this.touchEvents.clear();
		return events;
	}
}
