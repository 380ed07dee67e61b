/*
 * Shows a full-screen splash image, then opens the menu after a fixed delay. createScene attaches
 * the 480 by 800 background, then schedules a 4 second timer that hands control to SceneManager.
 */
package com.bravevel.ice.slushy.maker.scene;

import com.bravevel.ice.slushy.maker.manager.ResourceManager;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	private TextureRegion bgRegion;
	private static SplashScene instance;

	Sprite Bg;

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {

		splashBg();
		moveToMenuScreen();
	}

	private void moveToMenuScreen() {
		this.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removes the timer from the scene so its callback does not run again before the
				// menu is created.
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,
				"gfx/scene_splash/splash.png");
		Bg = new Sprite(0f, 0f, 480f, 800f, bgRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(Bg);

	}

}
