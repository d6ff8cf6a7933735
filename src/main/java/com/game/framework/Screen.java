package com.game.framework;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One screen of the game; the frame loop calls update, then present, on the main thread.
 */
public abstract class Screen {
	/**
	 * Set by Game.onCreate before the start screen is built; all screens share it.
	 */
	public static Game game;

	/**
	 * Hands the touches since the last frame to the touch methods, then ticks once.
	 */
	public void update(float deltaTime){
		// Touches go in the order they came, all before the tick.
		for(TouchEvent e : game.takeTouchEvents()){
			if(e.type == TouchEvent.TOUCH_DOWN){
				this.touchDown(e);
			}else if(e.type == TouchEvent.TOUCH_UP){
				this.touchUp(e);
			}else{
				this.touchDragged(e);
			}
		}
		this.tick();
	}

	public abstract void present(float deltaTime);

	public abstract void backButton();

	/**
	 * Runs once per frame after the touches; by default it does nothing.
	 */
	public void tick(){
	}

	public void pause(){
	}

	public void resume(){
	}

	public void dispose(){
	}

	public void touchDown(TouchEvent e){
	}

	public void touchUp(TouchEvent e){
	}

	public void touchDragged(TouchEvent e){
	}

	/**
	 * Left and top edges are inside, right and bottom outside: a 10-wide rect at x 0 takes 0..9.
	 */
	public boolean isHit(TouchEvent e, JRectangle r){
		return e.x >= r.x && e.x < r.x + r.width && e.y >= r.y && e.y < r.y + r.height;
	}

	public File getSaveFile(){
		return game.getSaveFile();
	}

	/**
	 * Gives 0 while no high score has been saved.
	 */
	public int loadHighScore(File file){
		// Reads one big-endian int; a missing or short file gives 0.
		try(DataInputStream in = new DataInputStream(new FileInputStream(file))){
			return in.readInt();
		}catch(IOException e){
			return 0;
		}
	}

	public void saveHighScore(File file, int score){
		// Replaces the file's contents with the 4-byte score.
		try(DataOutputStream out = new DataOutputStream(new FileOutputStream(file))){
			out.writeInt(score);
		}catch(IOException e){
			throw new RuntimeException("Couldn't save the high score", e);
		}
	}
}
