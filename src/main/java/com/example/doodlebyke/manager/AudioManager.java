/*
 * Loads the looping background music once, for the scenes to play and pause; an IOException from
 * the asset becomes an IllegalStateException, so construction fails rather than leaving
 * backgroundMusic null.
 */
package com.example.doodlebyke.manager;

import com.example.doodlebyke.DoodleByke;

import org.anddev.andengine.audio.music.*;

/**
 * Loads the music from assets/mfx.
 */
public class AudioManager {

	public Music backgroundMusic;

	public AudioManager(DoodleByke doodleByke) {
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(doodleByke.getEngine().getMusicManager(), doodleByke, "mfx/background.ogg");
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		backgroundMusic.setLooping(true);
	}
}
