/*
 * Launches the game through Play and checks the splash gives way to the menu near the four-second
 * mark, using Play's waits to move the clock.
 */
package com.bravevel.ice.slushy.maker;

import static org.junit.Assert.assertTrue;

import com.bravevel.ice.slushy.maker.manager.SceneManager;
import com.bravevel.ice.slushy.maker.scene.MenuScene;
import com.bravevel.ice.slushy.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	final Play play = new Play();

	@Test
	public void launchShowsTheSplashAndFourSecondsLaterTheMenu() {
		// 3.9 s falls just before four seconds and the further 0.2 s just after, so the scene
		// switch must land inside that window.
		play.play("wait 3.9");
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		play.play("wait 0.2");
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuScene);
	}
}
