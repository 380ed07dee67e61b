/*
 * Plays through to the decorating scene and checks each of its stages: picks from the category
 * tabs along y 120, dragging sweets, the next arrow, and the save, share, eat and more buttons.
 * TO_DECORATING builds on MenuCupFlavourTest's route to the flavours; TO_EATING carries on to the
 * point where the four buttons are out, and BackAndPauseTest reuses it. The play helper runs a
 * script and then refetches the decorating scene from the scene manager, so each assert reads the
 * instance current after the steps. Effects outside the engine are read through Robolectric: the
 * picture file, toasts, started intents and the picture view's bitmap.
 */
package com.bravevel.ice.slushy.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.bravevel.ice.slushy.maker.Play;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DecoratingTest {

	/**
	 * TO_DECORATING picks a flavour, holds the handle 4 s to fill the cup fully, taps the next
	 * arrow at 400 742 and waits for the scene change; TO_EATING picks from two tabs and taps the
	 * decorating scene's next arrow at 410 716, waiting 2 s for the buttons to arrive.
	 */
	static final String TO_DECORATING = MenuCupFlavourTest.TO_FLAVOURS + "; wait 2.6; tap 168 288; wait 1; hold 249 76 4; tap 400 742; wait 2.5",
			TO_EATING = TO_DECORATING + "; tap 419 120; wait 0.6; tap 327 476; wait 0.6; tap 179 120; wait 0.6; tap 145 356; wait 0.6; tap 410 716; wait 2";

	final Play play = new Play();
	/**
	 * The file the save button writes and the share intent points at, under Robolectric's external
	 * storage.
	 */
	final File picture = new File(Environment.getExternalStorageDirectory(), "DemoStudio/DemoStudio.png");
	DecoratingScene decorating;

	DecoratingScene play(String script) {
		play.play(script);
		return decorating = SceneManager.getInstance().getDecotratingInstance();
	}

	/**
	 * The last element of Eating_Element_ArrayList, taken by the sweet tests as the one just
	 * picked; with an empty list get(-1) throws IndexOutOfBoundsException.
	 */
	Sprite lastSweet() {
		return decorating.Eating_Element_ArrayList.get(decorating.Eating_Element_ArrayList.size() - 1);
	}

	@Test
	public void eachPickDecoratesTheCupAndReopensTheCategories() {
		play(TO_DECORATING + "; tap 60 120; wait 0.6; tap 330 501; wait 0.6");
		// bg_AnimatedSprite is private, so it is read by reflection; Y 810 puts the item holder
		// below the 800-unit-high game, out of view.
		assertEquals(4, ((AnimatedSprite) ReflectionHelpers.getField(decorating, "bg_AnimatedSprite")).getCurrentTileIndex());
		assertEquals(810, decorating.bg_itemHolder.getY(), 0);

		play("tap 179 120; wait 0.6; tap 145 490; wait 0.6");
		// After a background and a straw are chosen the next arrow shows.
		assertEquals(19, decorating.selected_straw.getCurrentTileIndex());
		assertTrue(decorating.next_arrow.isVisible());

		play("tap 299 120; wait 0.6; tap 335 351; wait 0.6");
		// The list holds Sprites, so the cast is needed to read the picked sweet's tile.
		assertEquals(29, ((AnimatedSprite) lastSweet()).getCurrentTileIndex());

		play("tap 419 120; wait 0.6; tap 327 476; wait 0.6; drag 247 530 300 600");
		assertEquals(26, decorating.sideOrder_AnimatedSprite.getCurrentTileIndex());
		// The ten-step drag ends at X 300 and the side order sits 37 less, at 263; half a unit of
		// slack absorbs float rounding in the steps.
		assertEquals(300 - 37, decorating.sideOrder_AnimatedSprite.getX(), 0.5f);
	}

	@Test
	public void aSweetDroppedOnTheBasketHides() {
		// X 120 after the drag is the drop X of 200 less 80.
		play(TO_DECORATING + "; tap 299 120; wait 0.6; tap 170 351; wait 0.6; drag 100 614 200 500");
		assertTrue(lastSweet().isVisible());
		assertEquals(200 - 80, lastSweet().getX(), 0.5f);
		// A drag ending at 44 764, on the basket by this test's name, hides the sweet instead of
		// moving it there.
		play("drag 200 500 44 764");
		assertFalse(lastSweet().isVisible());
	}

	@Test
	public void nextArrowFreezesTheDecorationAndBringsTheFourButtons() {
		// The same drag that moves a sweet in aSweetDroppedOnTheBasketHides comes after the next
		// arrow here; the basket, sweet button and sweet picker are gone, the last two below the
		// 800-unit screen.
		play(TO_DECORATING + "; tap 299 120; wait 0.6; tap 170 351; wait 0.6; tap 410 716; wait 2; drag 100 614 200 500");
		assertEquals(540, lastSweet().getY(), 0);
		assertFalse(decorating.basket.isVisible());
		assertEquals(810, decorating.sweet_btn.getY(), 0);
		assertEquals(810, decorating.sweets_itemHolder.getY(), 0);
		// The four buttons line up about 120 units apart across the 480-wide game.
		assertEquals(1, decorating.save_btn.getX(), 0);
		assertEquals(120, decorating.mail_btn.getX(), 0);
		assertEquals(240, decorating.eating_btn.getX(), 0);
		assertEquals(360, decorating.more_btn.getX(), 0);
	}

	@Test
	public void saveWritesTheScreenPicture() {
		play(TO_EATING);
		// Press and release are sent apart so the pressed tile 16 and the camera sound can be
		// checked between them.
		play.touch(MotionEvent.ACTION_DOWN, 56, 120);
		assertEquals(16, decorating.save_btn.getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
		play.touch(MotionEvent.ACTION_UP, 56, 120);
		// Half a second of frames runs before the file and the toast are read.
		play("wait 0.5");
		assertTrue(picture.length() > 0);
		assertEquals("Image Save in SD Card in DemoStudio Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersThePictureToOtherApps() {
		play(TO_EATING + "; tap 175 120; wait 0.5");
		// getNextStartedActivity takes the intent off Robolectric's queue; a chooser carries its
		// target intent in EXTRA_INTENT and its title in EXTRA_TITLE.
		Intent chooser = shadowOf(play.game).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The shared stream is the file URI of the saved picture, so share and save use the same
		// file.
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatShowsThePictureAndEachTouchBitesAHole() {
		// Eat moves its own button off to X -1000, hides the cup's flavour and side order, and
		// shows the picture view.
		play(TO_EATING + "; tap 295 120; wait 0.6");
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		assertEquals(-1000, decorating.eating_btn.getX(), 0);
		assertFalse(decorating.SelectedFlavorINCup.isVisible() || decorating.sideOrder_AnimatedSprite.isVisible());
		assertEquals(View.VISIBLE, play.game.img.getVisibility());

		// The alpha is the top byte, so >>> 24 gives 0xFF where the picture is whole and 0 where a
		// bite has cleared it; after the first tap 100 400 is cleared and 200 200 is still whole.
		play("tap 150 700");
		Bitmap eaten = ((BitmapDrawable) play.game.img.getDrawable()).getBitmap();
		assertEquals(0xFF, eaten.getPixel(200, 200) >>> 24);
		assertEquals(0, eaten.getPixel(100, 400) >>> 24);
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		// The second tap clears 200 200 as well, and only this time is the eat sound playing.
		play("tap 300 340");
		eaten = ((BitmapDrawable) play.game.img.getDrawable()).getBitmap();
		assertEquals(0, eaten.getPixel(200, 200) >>> 24);
		assertEquals(0, eaten.getPixel(100, 400) >>> 24);
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
	}

	@Test
	public void moreOpensTheStoreSearch() {
		play(TO_EATING + "; tap 415 120; wait 0.5");
		// With no activity check, the market search intent is simply recorded as started.
		assertEquals(Uri.parse("market://search?q=demostudio&hl=en"), shadowOf(play.game).getNextStartedActivity().getData());
	}

	@Test
	public void moreFallsBackToTheWebWhenNoStoreAppTakesIt() {
		// checkActivities(true) makes startActivity throw when no activity resolves an intent, so
		// the market URI fails; a browser activity registered for http VIEW is the only match, and
		// the game is expected to retry with the web store address.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("web", "web.Browser");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("http");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
		play(TO_EATING + "; tap 415 120; wait 0.5");
		assertEquals(Uri.parse("http://play.google.com/store/search?q=demostudio&hl=en"), shadowOf(play.game).getNextStartedActivity().getData());
	}
}
