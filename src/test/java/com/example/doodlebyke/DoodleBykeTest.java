/*
 * Drives the real activity under Robolectric. Idling the main looper advances game time, taps and
 * the back key go through the activity's dispatch methods, and tilt is sent as accelerometer
 * events through the shadow sensor manager. Scenes are told apart by the integer each one sets as
 * user data (0 loading, 1 menu, 2 level select, 3 game, 4 end of game). Buttons are found by user
 * data or by a text prefix among the children of the scene or HUD. start also runs a second time
 * inside a test to build a fresh activity over the same saved preferences.
 */
package com.example.doodlebyke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.*;
import android.os.Looper;
import android.view.*;
import com.example.doodlebyke.common.Utility;
import com.example.doodlebyke.manager.AudioManager;
import java.time.Duration;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The game's jobs, played through the activity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class DoodleBykeTest {
	private ActivityController<DoodleByke> controller;
	private DoodleByke game;

	@Before
	public void start() {
		// Utility's statics outlive each activity, so they are reset before building a new one.
		Utility.levelId = 1;
		Utility.soundFlag = true;
		// setup takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(DoodleByke.class).setup();
		game = controller.get();
	}

	@Test
	public void startShowsLoadingThenMenu() {
		// The scale factor the activity computes for Robolectric's default screen.
		assertEquals(1.09375f, Utility.factor, 1e-6);
		assertEquals(0, sceneId());
		// 1.1 s passes the loading scene's one-second timer.
		play(1.1);
		assertEquals(1, sceneId());
	}

	@Test
	public void menuTogglesSoundAndPlays() throws Exception {
		play(1.1);
		// Child 1 is the sound button; two taps turn sound off, then on again.
		tap(scene().getChild(1));
		assertFalse(Utility.soundFlag || musicPlays());
		tap(scene().getChild(1));
		assertTrue(Utility.soundFlag && musicPlays());
		tap(scene().getChild(0));
		assertEquals(2, sceneId());
	}

	@Test
	public void winUnlocksTheNextLevelForGood() {
		// Level 2 is locked, so its button has no touch area and the scene stays 2.
		startLevel(2);
		assertEquals(2, sceneId());
		tap(find(scene(), 1));
		// With no tilt, the rear motor alone carries the bike to the finish.
		playUntilGameOver(0);
		assertTrue(Utility.winFlag);
		// The end scene shows the time as 00:ss from Utility.levelTimer.
		assertEquals(String.format("00:%02d", Utility.levelTimer), text(scene(), "00:"));
		tap(find(scene(), "NEXTLEVEL"));
		// The next-level button starts level 2, whose HUD names it.
		assertEquals("Level : 2", text(hud(), "Level"));
		start();
		startLevel(2);
		// Utility is back at level 1 on a fresh activity, yet level 2 opens, so the unlock came
		// from the saved preferences.
		assertEquals(3, sceneId());
	}

	@Test
	public void crashFailsThenReplayAndMenu() {
		startLevel(1);
		// A strong tilt turns the frame over; here 9 and −9 each end in a loss.
		playUntilGameOver(9);
		assertNull(find(scene(), "NEXTLEVEL"));
		tap(find(scene(), "REPLAY"));
		playUntilGameOver(-9);
		assertFalse(Utility.winFlag);
		tap(find(scene(), "MENU"));
		assertEquals(1, sceneId());
	}

	@Test
	public void tiltTurnsTheFrameAndHudCountsTimeLeavesAndReplays() {
		startLevel(1);
		tilt(4);
		// The test expects a tilt of 4 to set the frame spinning at 2 rad/s.
		assertEquals(2f, GameScene.cycle.getFrameBody().getAngularVelocity(), 1e-6);
		play(5.1);
		// Five one-second ticks after 5.1 s.
		assertEquals("Time : 00:05", text(hud(), "Time"));
		tap(find(hud(), "BACK"));
		// Leaving the game installs level select's new empty HUD.
		assertEquals(0, hud().getChildCount());
		play(0.1);
		tap(find(scene(), 1));
		play(1.1);
		// After a second of play the HUD replay button restarts the level, with the timer text
		// back at zero.
		tap(find(hud(), "REPLAY"));
		assertEquals("Time : 00:00", text(hud(), "Time"));
	}

	@Test
	public void backKeyGoesBackAndFinishesFromMenu() {
		// Back does not leave the loading scene.
		back(0);
		startLevel(1);
		// From the game, back goes to level select, as it does from the end scene; from level
		// select it goes to the menu, and from the menu it finishes the activity with scene 1
		// still set.
		back(2);
		tap(find(scene(), 1));
		playUntilGameOver(9);
		back(2);
		back(1);
		back(1);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseStopsMusicAndAccelerometerUntilResume() throws Exception {
		play(1.1);
		controller.pause();
		// Pause must pause the music and drop the accelerometer listener; resume brings both back.
		assertFalse(musicPlays() || sensors().hasListener(game));
		controller.resume();
		assertTrue(musicPlays() && sensors().hasListener(game));
		tap(scene().getChild(1));
		controller.pause().resume();
		// With sound off, resuming must not restart the music.
		assertFalse(musicPlays());
	}

	void play(double seconds) {
		// Runs every task due on the main looper within that time, including engine frames posted
		// there.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void playUntilGameOver(float tilt) {
		// Capped at 2000 frames (32 s) so a level that never ends fails the assert instead of
		// hanging.
		for (int frame = 0; frame < 2000 && sceneId() == 3; frame++) {
			tilt(tilt);
			// 16 ms is about one frame at 60 fps.
			play(0.016);
		}
		assertEquals(4, sceneId());
	}

	void startLevel(int level) {
		play(1.1);
		tap(scene().getChild(0));
		// A locked level has no touch area, so this tap leaves the scene at 2.
		tap(find(scene(), level));
	}

	void back(int sceneIdAfter) {
		// Only a key-down event is sent, so the activity must act on the down.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(sceneIdAfter, sceneId());
	}

	ShadowSensorManager sensors() {
		return shadowOf(game.getSystemService(SensorManager.class));
	}

	void tilt(float x) {
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, 0, 0 }).build());
	}

	boolean musicPlays() throws Exception {
		// Reads the activity's private audioManager field by reflection.
		var audioManager = DoodleByke.class.getDeclaredField("audioManager");
		audioManager.setAccessible(true);
		return ((AudioManager) audioManager.get(game)).backgroundMusic.isPlaying();
	}

	Entity scene() {
		return game.getEngine().getScene();
	}

	Entity hud() {
		return game.getEngine().getCamera().getHUD();
	}

	int sceneId() {
		return (Integer) scene().getUserData();
	}

	static Entity find(Entity parent, Object key) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChild(i);
			// The first child in attach order whose user data equals the key, or a Text starting
			// with the key's string, so "Level" matches "Level : 2".
			if (key.equals(child.getUserData()) || child instanceof Text && ((Text) child).getText().startsWith(key.toString()))
				return child;
		}
		return null;
	}

	static String text(Entity parent, String start) {
		return ((Text) find(parent, start)).getText();
	}

	/** Taps a button; the camera's view starts at 0, 0 wherever this taps. */
	void tap(Entity button) {
		float x = button.getX() + button.getWidth() / 2, y = button.getY() + button.getHeight() / 2;
		// Down then up: down enlarges the button and up triggers its action.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
