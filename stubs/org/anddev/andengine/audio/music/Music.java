// Stand-in.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean playing;
	public void play() { playing = true; }
	public void pause() { playing = false; }
	public boolean isPlaying() { return playing; }
	/**
	 * Nothing plays here; AndEngine's Music drives a MediaPlayer.
	 */
	public void setLooping(boolean looping) { }
}
