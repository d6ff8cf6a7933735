/*
 * Plays one loaded SoundPool sample once, at full volume on both sides, priority 0 and normal
 * rate.
 */
package com.game.framework;

import android.media.SoundPool;

public class Sound {
	final SoundPool pool;
	final int id;

	Sound(SoundPool pool, int id){
		this.pool = pool;
		this.id = id;
	}

	public void play(){
		this.pool.play(this.id, 1, 1, 0, 0, 1);
	}
}
