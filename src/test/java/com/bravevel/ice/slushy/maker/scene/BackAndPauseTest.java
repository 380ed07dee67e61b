/*
 * Plays the game into several scenes and checks what the back key and an activity pause and resume
 * do in each. Fields initialise in order, so the Play, and with it the launched activity, exists
 * before the scene manager and sound singletons are fetched. backThenNo is shared by the menu, cup
 * and flavour steps: it opens the quit dialog and dismisses it again. Scripts from DecoratingTest
 * and MenuCupFlavourTest are reused to reach the later scenes.
 */
package com.bravevel.ice.slushy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.bravevel.ice.slushy.maker.Play;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackAndPauseTest {

	final Play play = new Play();
	final SceneManager scenes = SceneManager.getInstance();
	final SoundClass sounds = SoundClass.getInstance();

	/** Back slides the quit dialog in; No slides it out to the left, and the scene goes on. */
	void backThenNo(AnimatedSprite dialogOverlay) {
		// The 0.3 s wait lets the slide finish before the dialog's X is read.
		play.play("back; wait 0.3");
		assertEquals(0, dialogOverlay.getX(), 0);
		// 332 495 is the No button; -481 puts the dialog one unit past the left edge of the
		// 480-unit-wide game.
		play.play("tap 332 495; wait 0.3");
		assertEquals(-481, dialogOverlay.getX(), 0);
	}

	@Test
	public void backOnTheMenuCupAndFlavourScenesAsksToQuitAndNoGoesOn() {
		// Back during the splash does not stop the launch: after about 4.1 s the menu is current,
		// as in a plain start.
		play.play("back; wait 4.1");
		assertTrue(scenes.getCurrentScene() instanceof MenuScene);
		play.play("wait 2");
		backThenNo(scenes.getMenuInsatnce().transImg);
		play.play("tap 225 555; wait 0.6");
		backThenNo(scenes.getSelectCupInstance().transImg);
		// The taps at 165 271 and 170 266 are the cup and lid picks that MenuCupFlavourTest's
		// route uses to reach the flavours.
		play.play("wait 2; tap 165 271; wait 1.1; tap 170 266; wait 1.1");
		backThenNo(scenes.getSelectFlavorInstance().transImg);
		// Shows the scene goes on after No: the flavour tap at 168 288 still takes and sets tile
		// 14, where the tap at 330 288 in MenuCupFlavourTest sets 15.
		play.play("wait 2.5; tap 168 288");
		assertEquals(14, scenes.getSelectFlavorInstance().SelectedFlavorINCup.getCurrentTileIndex());
	}

	@Test
	public void backWhileDecoratingOffersANewGame() {
		// 295 120 is the eat button used in DecoratingTest; back is pressed while eating.
		play.play(DecoratingTest.TO_EATING + "; tap 295 120; wait 0.6; back; wait 0.3");
		DecoratingScene decorating = scenes.getDecotratingInstance();
		MenuScene firstMenu = scenes.getMenuInsatnce();
		// Here back shows the decorating dialog at tile 1 and hides the game's picture view that
		// eating made visible.
		assertEquals(1, decorating.dialog.getCurrentTileIndex());
		assertEquals(View.INVISIBLE, play.game.img.getVisibility());

		// 152 495 is the dialog's other button, opposite the No at 332 495; it empties the HUD and
		// goes back to a menu.
		play.play("tap 152 495; wait 0.1");
		assertEquals(0, play.game.hud.getChildCount());
		assertTrue(scenes.getCurrentScene() instanceof MenuScene);
		// A different menu instance shows the menu was built anew rather than the old one reused.
		assertNotSame(firstMenu, scenes.getMenuInsatnce());
		// A full cup and lid pick after the restart must reach the flavours again, so the new game
		// works from the start.
		play.play("wait 2; tap 225 555; wait 3; tap 165 271; wait 1.1; tap 170 266; wait 1.1");
		assertTrue(scenes.getCurrentScene() instanceof SelectFlavour);
	}

	@Test
	public void pauseSilencesTheGameAndResumePlaysTheThemeAgain() {
		play.play(MenuCupFlavourTest.TO_FLAVOURS + "; wait 2.6; tap 168 288");
		// The handle gets a touch-down with no release, so the water sound is still playing when
		// the pause comes.
		play.touch(MotionEvent.ACTION_DOWN, 249, 76);
		Play.idle(0.3f);
		assertTrue(sounds.theme_music.isPlaying() && sounds.waterSound.isPlaying());
		play.play("pause");
		assertFalse(sounds.theme_music.isPlaying() || sounds.waterSound.isPlaying());

		play.play("resume");
		assertTrue(sounds.theme_music.isPlaying() && sounds.theme_music.isLooping());
		assertEquals(0.99f, sounds.theme_music.getVolume(), 0);
		// The exact master volumes are pinned, music at 0.1 and sounds at 0.99, so a change to the
		// levels resume sets fails here.
		assertEquals(0.1f, play.game.getEngine().getMusicManager().getMasterVolume(), 0);
		assertEquals(0.99f, play.game.getEngine().getSoundManager().getMasterVolume(), 0);
	}
}
