/*
 * Checks the menu's sound toggle and the route from the menu through cup and lid choice to filling
 * the cup with a flavour. Each test creates its own Play, so the game launches inside the test,
 * after any setup such as the preference written in everyStartTurnsTheSoundOnAgain. TO_CUPS and
 * TO_FLAVOURS are the shared scripts that the other scene tests build on. The toggle's stored
 * state is read through soundInfo from the game's shared preferences.
 */
package com.bravevel.ice.slushy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.bravevel.ice.slushy.maker.Play;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuCupFlavourTest {

	/**
	 * TO_CUPS waits past the splash and taps Start at 225 555; TO_FLAVOURS then waits for the
	 * cups, picks the cup at 165 271 and the lid at 170 266, 1.1 s apart.
	 */
	static final String TO_CUPS = "wait 7; tap 225 555; wait 0.5", TO_FLAVOURS = TO_CUPS + "; wait 2.5; tap 165 271; wait 1.1; tap 170 266; wait 1.1";

	SceneManager scenes = SceneManager.getInstance();
	SoundClass sounds = SoundClass.getInstance();

	/**
	 * Gives -1 when no soundInfo value is stored.
	 */
	int soundInfo(Play play) {
		return play.game.getSharedPreferences().getInt("soundInfo", -1);
	}

	@Test
	public void soundIconStoresTheSettingAndSoundOffSilencesTheGame() {
		Play play = new Play();
		play.play("wait 7; tap 55 755");
		MenuScene menu = scenes.getMenuInsatnce();
		// The first tap on the icon at 55 755 stores 1 and stops the theme; the second, below,
		// stores 2 and starts it.
		assertEquals(1, soundInfo(play));
		assertFalse(sounds.theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible() && !menu.sound_on.isVisible());
		// Sound off survives a pause and resume: the theme is not restarted.
		play.play("pause; resume");
		assertFalse(sounds.theme_music.isPlaying());

		play.play("tap 55 755");
		assertEquals(2, soundInfo(play));
		assertTrue(sounds.theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible() && !menu.sound_off.isVisible());

		// A third tap turns sound off again before the route to the flavours, so the next, click
		// and water sounds must all stay silent on the way.
		play.play("tap 55 755; tap 225 555; wait 3; tap 165 271; wait 1.1; tap 170 266; wait 4; tap 168 288; hold 249 76 1");
		assertTrue(scenes.getCurrentScene() instanceof SelectFlavour);
		assertFalse(sounds.next.isPlaying() || sounds.click_option_sound.isPlaying() || sounds.waterSound.isPlaying());
	}

	@Test
	public void everyStartTurnsTheSoundOnAgain() {
		// A stored 1 is written before the game launches; right after launch the game's preference
		// reads 0 and the menu shows sound on.
		RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0).edit().putInt("soundInfo", 1).commit();
		Play play = new Play();
		assertEquals(0, soundInfo(play));
		play.play("wait 5");
		assertTrue(scenes.getMenuInsatnce().sound_on.isVisible());
	}

	@Test
	public void startPlaysTheNextSoundAndHalfASecondLaterShowsTheCups() {
		Play play = new Play();
		// At 0.3 s after Start the next sound plays and the menu is still current; by 0.5 s the
		// cups are.
		play.play("wait 7; tap 225 555; wait 0.3");
		assertTrue(sounds.next.isPlaying());
		assertTrue(scenes.getCurrentScene() instanceof MenuScene);
		play.play("wait 0.2");
		assertTrue(scenes.getCurrentScene() instanceof SelectCupScene);
	}

	@Test
	public void cupAndLidPickedAreCarriedToTheFlavourScene() {
		Play play = new Play();
		// This tap comes right after TO_CUPS's 0.5 s wait, too early to count, so count_cup stays
		// 0.
		play.play(TO_CUPS + "; tap 325 271");
		SelectCupScene cups = scenes.getSelectCupInstance();
		assertEquals(0, cups.count_cup);

		// After 2.3 s more the same cup tap counts and 310 266 picks the lid, giving cover tile 3
		// and lid tile 11.
		play.play("wait 2.3; tap 325 271; wait 1.1; tap 310 266");
		assertEquals(3, cups.selectedCupCover.getCurrentTileIndex());
		assertTrue(cups.selectedCupLid.isVisible());
		assertEquals(11, cups.selectedCupLid.getCurrentTileIndex());

		// Within another second the flavour scene is current and shows the same cover and lid
		// tiles, so both choices are carried over.
		play.play("wait 1");
		SelectFlavour flavours = scenes.getSelectFlavorInstance();
		assertTrue(scenes.getCurrentScene() == flavours);
		assertEquals(SceneManager.SceneType.SCENE_SELECTFLAVOR, scenes.getCurSceneType());
		assertEquals(3, flavours.selectedCupCover.getCurrentTileIndex());
		assertEquals(11, flavours.selectedLid.getCurrentTileIndex());
	}

	@Test
	public void holdingTheHandleFillsTheCupUntilTheNextArrowShows() {
		Play play = new Play();
		// A 1 s hold before any flavour is picked fills nothing, so SelectedFlavorINCup stays
		// null.
		play.play(TO_FLAVOURS + "; wait 2.6; hold 249 76 1");
		SelectFlavour flavours = scenes.getSelectFlavorInstance();
		assertNull(flavours.SelectedFlavorINCup);

		play.play("tap 330 288");
		assertEquals(15, flavours.SelectedFlavorINCup.getCurrentTileIndex());
		assertEquals(9, flavours.flavorDroppingAnimatedSprite.getCurrentTileIndex());
		assertTrue(sounds.click_option_sound.isPlaying());

		// The press is split into down, a move off to 440 60 and up, so the pour can be checked
		// while held and again after letting go away from the handle.
		play.touch(MotionEvent.ACTION_DOWN, 249, 76);
		Play.idle(0.5f);
		assertTrue(flavours.flavorDroppingAnimatedSprite.isVisible() && sounds.waterSound.isPlaying());
		play.touch(MotionEvent.ACTION_MOVE, 440, 60);
		play.touch(MotionEvent.ACTION_UP, 440, 60);
		Play.idle(0.5f);
		// Half a second of pouring leaves the cup part-filled, scale between 0.1 and 0.9, and the
		// next arrow stays at scale 0 until the cup is full.
		float filled = flavours.SelectedFlavorINCup.getScaleX();
		assertTrue(filled > 0.1f && filled < 0.9f);
		assertFalse(flavours.flavorDroppingAnimatedSprite.isVisible() || sounds.waterSound.isPlaying());
		assertEquals(0, flavours.next_arrow.getScaleX(), 0);

		// A further 4 s hold fills the cup to scale 1 and grows the next arrow to 1.
		play.play("wait 1; hold 249 76 4");
		assertEquals(1, flavours.SelectedFlavorINCup.getScaleX(), 0);
		assertEquals(1, flavours.next_arrow.getScaleX(), 0);

		play.play("tap 400 742");
		assertTrue(scenes.getCurrentScene() instanceof DecoratingScene);
		// Going on to decorating shrinks the flavour scene's machine and cup to scale 0.
		assertEquals(0, flavours.machine.getScaleX() + flavours.cup.getScaleX(), 0);
	}
}
