// Stand-in.
package org.anddev.andengine.audio.music;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager manager, android.content.Context context, String path) throws java.io.IOException {
		// Only checks that the asset opens; AndEngine builds a MediaPlayer from it.
		context.getAssets().open(path).close();
		return new Music();
	}
}
