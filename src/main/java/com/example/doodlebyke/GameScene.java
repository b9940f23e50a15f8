/*
 * Builds and runs one level. A track of 6 + 2 × levelId points is drawn as lines in pixels, then
 * scaled in place to meters and used as a static Box2D chain under a three-body bike whose rear
 * wheel a motor drives. The camera chases the frame sprite within the track's width and shows the
 * game HUD. Each engine update steps the world, moves the sprites onto their bodies, then checks
 * for a win or a crash; either one sets Utility.winFlag, clears isGameStart, unlocks the next
 * level on a win and asks doodleByke for scene 4. Meanwhile a repeating one-second timer counts
 * Utility.levelTimer into the HUD.
 */
package com.example.doodlebyke;

import com.example.doodlebyke.common.*;
import com.example.doodlebyke.manager.*;

import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.jbox2d.collision.shapes.*;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.*;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/**
 * Game scene. The bike rides the level's track to a win, or crashes.
 */
public class GameScene extends Scene {

	/**
	 * Pixels per physics meter: divide pixel positions by it for Box2D, multiply body positions by
	 * it for sprites; e.g. the frame's 1.5 m half-width is 48 px.
	 */
	public static final float PIXEL_TO_METER_RATIO = 32f;

	/**
	 * Static so code outside the scene, such as the test, can reach the current bike; each new
	 * GameScene replaces it.
	 */
	public static Cycle cycle;

	public GameScene(final DoodleByke doodleByke, TextureManager textureManager, final DataManager dataManager, AudioManager audioManager) {

		// Scene id 3, which the test's sceneId reads back from the user data.
		setUserData(3);
		// Per-level shared state is reset here, so a replay starts at time 0 and without a win.
		Utility.levelTimer = 0;
		Utility.winFlag = false;
		Utility.isGameStart = true;
		setBackground(new SpriteBackground(new CustomSprite(textureManager.gameBgRegion)));

		// Longer and hillier at each level; the finish is 100 px before the flat end.
		final float groundY = Utility.camera_height - 100f;
		// Level 1 gives 8 points 200 px apart, ending at x = 1400; level 2 gives 10 points, ending
		// at 1800.
		final Vec2[] track = new Vec2[6 + 2 * Utility.levelId];
		for (int i = 0; i < track.length; i++) {
			// The first two points and the last lie at groundY; each other point is moved up by
			// sin(i) × 10 × levelId px, so hills grow with the level. For level 1 at i = 2 that is
			// about 9.1 px up; at i = 5 it is about 9.6 px down.
			track[i] = new Vec2(i * 200f, groundY - (i < 2 || i == track.length - 1 ? 0 : (float) Math.sin(i) * 10f * Utility.levelId));
			if (i > 0)
				attachChild(new Line(track[i - 1].x, track[i - 1].y, track[i].x, track[i].y, 5f));
		}
		// Read while the points are still in pixels; the win check and the camera bounds compare
		// against it in pixels.
		final float trackEnd = track[track.length - 1].x;

		// 10 m/s² along +y, which is down on screen because y grows downward.
		final World world = new World(new Vec2(0, 10f));
		// Scales in place to meters for the chain shape; the Lines already copied their float
		// coordinates.
		for (Vec2 point : track)
			point.mulLocal(1 / PIXEL_TO_METER_RATIO);
		ChainShape ground = new ChainShape();
		ground.createChain(track, track.length);
		// A default BodyDef is static, so the track never moves; its density is 0.
		world.createBody(new BodyDef()).createFixture(ground, 0f);
		// The frame starts at x = 150 px, 60 px above the ground. Its wheels sit at 114 and 186
		// px, 28 px lower; with a 20 px radius they drop about 12 px onto the first flat segment.
		cycle = new Cycle(world, textureManager, 150f, groundY - 60f);

		final GameHud gameHud = new GameHud(doodleByke, textureManager);
		BoundCamera mBoundCamera = ((BoundCamera) doodleByke.getEngine().getCamera());
		mBoundCamera.setHUD(gameHud);
		// The frame sprite, which update moves every frame.
		mBoundCamera.setChaseEntity(cycle.sprites[0]);
		mBoundCamera.setBoundsEnabled(true);
		// The view never goes left of 0 or past the finish, e.g. 0 to 1400 px on level 1.
		mBoundCamera.setBounds(0, trackEnd, 0, Utility.camera_height);

		// Fires once per second of engine time; the pre-increment makes the first tick show 1.
		registerUpdateHandler(new TimerHandler(1f, true, pTimerHandler -> gameHud.setTimerText(++Utility.levelTimer)));
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// 8 velocity and 3 position iterations. Stepping first means the sprites and the
				// end check both see this frame's result.
				world.step(pSecondsElapsed, 8, 3);
				cycle.update();
				// A crash: the frame turned over or fell below the track.
				final Body frame = cycle.getFrameBody();
				// Level 1 ends at 1400 px, so a win needs the frame's centre past 1300 px, i.e.
				// 40.625 m.
				final boolean won = frame.getPosition().x * PIXEL_TO_METER_RATIO > trackEnd - 100f;
				// Turned over means an angle beyond ±π/2 (90°); fallen means a centre lower than
				// camera_height in pixels.
				if (won || Math.abs(frame.getAngle()) > Math.PI / 2 || frame.getPosition().y * PIXEL_TO_METER_RATIO > Utility.camera_height) {
					Utility.winFlag = won;
					Utility.isGameStart = false;
					// DataManager only raises the saved level, so a win on an earlier level
					// changes nothing.
					if (won)
						dataManager.unlockLevel(Utility.levelId + 1);
					doodleByke.setScene(4);
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	/**
	 * The bike: its frame, rear wheel and front wheel, sprites that follow their bodies.
	 */
	public class Cycle {

		/**
		 * Index 0 is the frame, 1 the rear wheel and 2 the front wheel; sprites[i] shows
		 * bodies[i].
		 */
		private final Sprite[] sprites = new Sprite[3];
		private final Body[] bodies = new Body[3];

		Cycle(World world, TextureManager textureManager, float x, float y) {
			PolygonShape frameShape = new PolygonShape();
			// setAsBox takes half-extents, so the frame is 3 × 0.75 m, i.e. 96 × 24 px.
			frameShape.setAsBox(1.5f, 0.375f);
			CircleShape wheelShape = new CircleShape();
			// 0.625 m is a 20 px radius.
			wheelShape.m_radius = 0.625f;
			for (int i = 0; i < 3; i++) {
				TextureRegion region = i == 0 ? textureManager.frameRegion : textureManager.wheelRegion;
				// The sprite starts at the pixel spawn point, and update moves it onto its body
				// from the first frame on.
				sprites[i] = new Sprite(x, y, region.getWidth(), region.getHeight(), region);
				attachChild(sprites[i]);
				BodyDef bodyDef = new BodyDef();
				bodyDef.type = BodyType.DYNAMIC;
				bodyDef.position.set(x / PIXEL_TO_METER_RATIO, y / PIXEL_TO_METER_RATIO);
				if (i > 0)
					bodyDef.position.addLocal(i * 2.25f - 3.375f, 0.875f);
				bodies[i] = world.createBody(bodyDef);
				Fixture fixture = bodies[i].createFixture(i == 0 ? frameShape : wheelShape, 1f);
				fixture.setFriction(1f);
				// The bike's parts don't collide with each other.
				fixture.getFilterData().groupIndex = -1;
				if (i > 0) {
					RevoluteJointDef axle = new RevoluteJointDef();
					// The anchor is the wheel's own centre, so each wheel spins about its centre
					// on the frame.
					axle.initialize(bodies[0], bodies[i], bodies[i].getPosition());
					// A motor turns the rear wheel, so the bike rides by itself.
					axle.enableMotor = i == 1;
					// Both axles get a speed of 10 rad/s and a 20 torque cap, but only the rear
					// motor is enabled, so the front wheel turns freely.
					axle.motorSpeed = 10f;
					axle.maxMotorTorque = 20f;
					world.createJoint(axle);
				}
			}
		}

		/**
		 * Used by the end check and by the test.
		 */
		public Body getFrameBody() {
			return bodies[0];
		}

		/** Moves each sprite to its body. */
		void update() {
			for (int i = 0; i < 3; i++) {
				// Bodies give centres in meters, while sprites are placed by their top-left in
				// pixels. So multiply by 32 and subtract half the size: a body at (4, 10) m with a
				// 40 × 40 sprite gives (108, 300).
				sprites[i].setPosition(bodies[i].getPosition().x * PIXEL_TO_METER_RATIO - sprites[i].getWidth() / 2, bodies[i].getPosition().y * PIXEL_TO_METER_RATIO - sprites[i].getHeight() / 2);
				// Box2D angles are radians, sprite rotation is degrees.
				sprites[i].setRotation((float) Math.toDegrees(bodies[i].getAngle()));
			}
		}
	}
}
