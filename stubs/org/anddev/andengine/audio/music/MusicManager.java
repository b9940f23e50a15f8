// Stand-in.
package org.anddev.andengine.audio.music;

public class MusicManager { }
