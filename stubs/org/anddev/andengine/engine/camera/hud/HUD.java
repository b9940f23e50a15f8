// Stand-in.
package org.anddev.andengine.engine.camera.hud;

/**
 * A plain scene here; AndEngine's HUD is a CameraScene.
 */
public class HUD extends org.anddev.andengine.entity.scene.Scene { }
