/*
 * Builds the main menu: a background, a logo that drops in and then pulses, a start button that
 * flies in and spins, and a sound toggle whose state is kept under the "soundInfo" preference key.
 * createMenuScene must run first, because it loads the two texture regions that every sprite draws
 * from, then builds the menu and a hidden overlay holding a dialog with two buttons. appearDialog
 * slides that overlay in from the right and makes it touchable; yesButton ends the process and
 * noButton slides the overlay out to the left. Tapping start switches to the cup-selection scene
 * through the scene manager after a half-second delay.
 */
package com.bravevel.ice.slushy.maker.scene;

import com.bravevel.ice.slushy.maker.manager.ResourceManager;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene {

	// ===========================================================
	// Fields
	// ===========================================================

	TiledTextureRegion MenuRegion;
	/**
	 * Every sprite here shows one frame of either MenuRegion or this region, chosen by frame
	 * index.
	 */
	TiledTextureRegion dialogueRegion;
	
	AnimatedSprite background;
	AnimatedSprite logo;
	AnimatedSprite start_btn;
	AnimatedSprite sound_on;
	AnimatedSprite sound_off;
	
	AnimatedSprite dialog;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;
	AnimatedSprite transImg;

	// ===========================================================
	// Methods
	// ===========================================================

	public void createMenuScene() {

		ResourceManager.getInstance().activity.showStartAp();
		ResourceManager.getInstance().activity.admobInterstial();
		// With front-to-back traversal, touch areas are checked from the most recently registered
		// one backwards, so the overlay and its buttons, registered last in appearDialog, get
		// touches before the menu buttons.
		this.setOnAreaTouchTraversalFrontToBack();
		

		// Both regions must be loaded before createBackground and dialog run, since every sprite
		// is built from them.
		MenuRegion = ResourceManager
				.getInstance()
				.getAnimatedRegion("gfx/scene_MenuScene/","menuScene_tp.xml", new int[] { 0 }, 6);
		
		dialogueRegion = ResourceManager
				.getInstance()
				.getAnimatedRegion("gfx/dialogue/","dialog.xml", new int[] { 0 }, 5);
		
		createBackground();
		dialog();
	}

	private void createBackground() {

		background = new AnimatedSprite(
				0, 0, 480, 800, MenuRegion,
				ResourceManager.getInstance().vbom);
		attachChild(background);
		// A single-frame animation pins the sprite to frame 0; the other sprites use the same
		// pattern with their own frame index.
		background.animate(new long[] { 1 }, new int[] { 0 });

		logo = new AnimatedSprite(
				30, -300, 420, 226, MenuRegion,	ResourceManager.getInstance().vbom);
		attachChild(logo);
		logo.animate(new long[] { 1 }, new int[] { 1 });
		// Waits 2 seconds, then drops the logo from y -300 to 60 over 1 second with a bounce.
		logo.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(2),
				new MoveYModifier(1, -300, 60, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							final IModifier<IEntity> pModifier, final IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pModifier, final IEntity pItem) {
						// Once in place the logo pulses forever, from scale 1.0 to 0.9 and back at
						// 0.5 s each way, one cycle per second.
						logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.9f ), new ScaleModifier(0.5f, 0.9f, 1.0f))));
					}
				}, EaseBounceOut.getInstance())));

		start_btn = new AnimatedSprite(
				-150, -150, 150, 150, MenuRegion, ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (e.isActionDown()) {
					// Removing the touch area on the first press stops repeated taps from
					// scheduling more scene switches.
					unregisterTouchArea(start_btn);
					start_btn.animate(new long[] { 1 }, new int[] { 3 });
					// Sound plays unless soundInfo is 1, so the default 0 counts as sound on;
					// seekTo(0) rewinds the clip so it replays from its start.
					if (ResourceManager
							.getInstance().activity.getSharedPreferences()
							.getInt("soundInfo", 0) !=1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					
					registerUpdateHandler(new TimerHandler(0.5f,new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							// The handler removes itself when it fires, so it does not stay
							// registered on this scene.
							unregisterUpdateHandler(pTimerHandler);
							ScenMagr().createSelectCupScene();
						}
					}));
				}
				return true;
			}
		};
		attachChild(start_btn);
		start_btn.animate(new long[] { 1 }, new int[] { 3 });
		this.registerTouchArea(start_btn);
		// After 1.5 s the button moves from (-150, -150) to (150, 480) in 0.5 s; the loop below
		// adds a 1 s full turn after every 3 s wait, a 4 s cycle.
		start_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.5f), new MoveModifier(0.5f, -150, 150, -150, 480, EaseBounceOut.getInstance())));
		start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3.0f), new RotationModifier(1.0f, 0, 360))));

		sound_on = new AnimatedSprite(10, 710, 90, 90, MenuRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (e.isActionDown()) {
					// Stores 1 (muted) and commits right away so the choice survives a restart;
					// sound_off then takes over this spot and the touch area.
					ResourceManager.getInstance().activity.getEditor()
							.putInt("soundInfo", 1);
					ResourceManager.getInstance().activity.getEditor()
							.commit();
					SoundClass.getInstance().theme_music.pause();
					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);
					sound_off.setVisible(true);
					sound_on.setVisible(false);
				}
				return true;
			}

		};
		attachChild(sound_on);
		sound_on.animate(new long[] { 1 }, new int[] { 5 });
		sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2.0f, 0 , 360)));

		// Sits at the same position as sound_on; only one of the two is visible and registered at
		// a time.
		sound_off = new AnimatedSprite(10, 710, 90, 90, MenuRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (e.isActionDown()) {
					ResourceManager.getInstance().activity.getEditor()
							.putInt("soundInfo", 2);
					ResourceManager.getInstance().activity.getEditor()
							.commit();
					SoundClass.getInstance().theme_music.play();
					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);
				}
				return true;
			}
		};

		attachChild(sound_off);
		sound_off.animate(new long[] { 1 }, new int[] { 4 });
		sound_off.setVisible(false);

		// 0 (never set) and 2 both mean sound on and show sound_on; only 1 shows sound_off.
		if (ResourceManager.getInstance().activity.getSharedPreferences()
				.getInt("soundInfo", 0) == 0 || ResourceManager.getInstance().activity.getSharedPreferences()
				.getInt("soundInfo", 0) == 2 )
		{
			sound_on.setVisible(true);
			this.registerTouchArea(sound_on);
		} 
		else 
		{
			sound_off.setVisible(true);
			this.registerTouchArea(sound_off);
		}
	}

	public void appearDialog() {

		dialog.clearEntityModifiers();
		// Slides the overlay from x 481, just past the 480-wide screen, to 0 in 0.2 s; starting
		// from 481 each time lets it come back after noButton has moved it to -481.
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 481, 0, EaseBounceIn.getInstance()));
		// Registered after the menu buttons so front-to-back traversal reaches the overlay first;
		// since it always returns true, a touch outside the dialog buttons never reaches the menu.
		this.registerTouchArea(transImg);
		this.registerTouchArea(noButton);
		this.registerTouchArea(yesButton);
	}

	private void dialog() {

		// Overlay that swallows touches meant for the menu behind the dialog
		transImg = new AnimatedSprite(481, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (e.isActionDown()) {
				}
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// The dialog's position is relative to transImg and the buttons' positions are relative to
		// the dialog, so the whole dialog moves with the overlay.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (e.isActionDown()) {
					// Ends the Java process immediately.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (e.isActionDown()) {
					// Slides the overlay left from 0 to -481 in 0.2 s, taking it off screen.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0, -481, EaseBounceIn.getInstance()));
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Short accessors for the two singletons; they hold no state.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

	private SceneManager ScenMagr() {
		return SceneManager.getInstance();
	}

}
