/*
 * Loads sound assets into one shared SoundPool that plays at most eight streams at once, and wraps
 * the sample id of each load in a Sound that can play it.
 */
package com.game.framework;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

/**
 * Short sounds from the app's assets, played through one SoundPool.
 */
public class Audio {
	final AssetManager assets;
	final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();

	Audio(AssetManager assets){
		this.assets = assets;
	}

	public Sound newSound(String asset){
		try(AssetFileDescriptor fd = this.assets.openFd(asset)){
			return new Sound(this.pool, this.pool.load(fd, 1));
		}catch(IOException e){
			// A missing or unreadable asset fails here with an unchecked exception, not later when
			// the sound is played.
			throw new RuntimeException("Couldn't load sound " + asset, e);
		}
	}
}
