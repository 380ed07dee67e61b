/*
 * Builds the flavour-pouring step: a machine with a pull handle, the cup and lid chosen in
 * SelectCupScene, a tray of four flavour buttons and a hidden next arrow. Picking a flavour makes
 * the handle touchable and creates the fill sprite at scale 0. Holding the handle drives the
 * ContinuousHoldDetector callbacks, which grow the fill until it passes 0.9 and then reveal the
 * next arrow. The machine, cup, tray and dialog layer sit on the activity HUD rather than the
 * scene, so the arrow shrinks the machine and cup to 0 when moving on. A separate full-screen
 * yes/no layer slides in through appearDialog.
 */
package com.bravevel.ice.slushy.maker.scene;

import com.bravevel.ice.slushy.maker.manager.ResourceManager;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ContinuousHoldDetector;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectFlavour extends Scene implements
		HoldDetector.IHoldDetectorListener

{
    AnimatedSprite Bg;
    AnimatedSprite machine, cup;
    AnimatedSprite handle, item_holder;
    AnimatedSprite flavor_1_btn, flavor_2_btn, flavor_3_btn, flavor_4_btn;
    AnimatedSprite next_arrow;
    AnimatedSprite flavorDroppingAnimatedSprite;
    /**
     * Flavour id of the last selection, 26 to 29.
     */
    int value;
    /**
     * Selected button index, 1 to 4.
     */
    int count_flavor;
    AnimatedSprite SelectedFlavorINCup;

    AnimatedSprite selectedCupCover;
    AnimatedSprite selectedLid;
    AnimatedSprite dialog, yesButton, noButton, transImg;

    protected static int drinkCounter;

    /**
     * Set in create_SelectFlavor, so getInstance returns null until that runs.
     */
    static SelectFlavour instance;

    TiledTextureRegion selectFlavorRegion;

    private ContinuousHoldDetector cont;
    public SelectCupScene selectCup;
    TiledTextureRegion dialogueRegion;

    /**
     * Step order matters: the regions and selectCup must exist before sprites use them, init must
     * create cont before the handle forwards touches, and MachineSprites must build handle and
     * machine before any flavour button can reference them.
     */
    public void create_SelectFlavor() {
	ResourceManager.getInstance().activity.admobInterstial();
	// Front-to-back traversal lets the topmost touched sprite, such as the dialog layer, be
	// checked before sprites beneath it.
	this.setOnAreaTouchTraversalFrontToBack();
	this.setTouchAreaBindingOnActionDownEnabled(true);
	selectFlavorRegion = ResourceManager.getInstance().getAnimatedRegion(
		"gfx/scene_SelectFlavor/", "selectFlavour_tp.xml",
		new int[] { 0 }, 32);
	dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
		"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

	instance = this;

	selectCup = SelectCupScene.getInstance();

	init();
	Bg();
	MachineSprites();
	SelectedCupAndLid();
	all_Flavor();
	nextArrow();
	dialog();

    }

    public static SelectFlavour getInstance() {
	return instance;
    }

    private void Bg() {
	Bg = new AnimatedSprite(0, 0, 480, 800, selectFlavorRegion,
		ResourceManager.getInstance().vbom);
	this.attachChild(Bg);
	Bg.animate(new long[] { 1 }, new int[] { 0 });

    }

    private void init() {
	// The detector reports holds back to this scene through the IHoldDetectorListener methods
	// below, and must be registered as an update handler to measure hold time.
	cont = new ContinuousHoldDetector(this);
	this.registerUpdateHandler(cont);
    }

    private void nextArrow() {
	next_arrow = new AnimatedSprite(380, 686, 101, 112, selectFlavorRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {

		if (e.isActionDown()) {

		    SceneManager.getInstance().createDecoratingScene();

		    machine.setScale(0f);
		    cup.setScale(0f);

		    if (ResourceManager
			    .getInstance().activity.getSharedPreferences()
			    .getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().next.seekTo(0);
			SoundClass.getInstance().next.play();
		    }

		}
		return true;
	    }

	};
	this.attachChild(next_arrow);
	// Starting at scale 0 keeps the arrow invisible until onHold sets it to 1, though its touch
	// area is registered now.
	next_arrow.animate(new long[] { 1 }, new int[] { 25 });
	next_arrow.setScale(0);
	this.registerTouchArea(next_arrow);

	// The loop drives x between 320 and 350, so the 380 passed to the constructor is overwritten
	// once the modifier runs.
	next_arrow.registerEntityModifier(new LoopEntityModifier(
		new SequenceEntityModifier(
			new MoveXModifier(0.2f, 320, 350), new MoveXModifier(
				0.3f, 350, 320))));
    }

    private void SelectedCupAndLid() {
	// The cup lives on the HUD, which is why nextArrow has to shrink it to 0 before the next scene
	// shows.
	cup = new AnimatedSprite(118, 431, 252, 315,
		selectCup.selectCupRegion,
		ResourceManager.getInstance().vbom);

	ResMgr().activity.hud.attachChild(cup);
	cup.animate(new long[] { 100 }, new int[] { 1 });

	selectedCupCover = new AnimatedSprite(0, 0, 252, 315,
		selectCup.selectCupRegion,
		ResourceManager.getInstance().vbom);
	cup.attachChild(selectedCupCover);
	// Cover and lid frames come from the cup and lid indexes stored on SelectCupScene.
	selectedCupCover.animate(new long[] { 100 },
		new int[] { selectCup.count_cup });

	selectedLid = new AnimatedSprite(25, -60, 209, 124,
		selectCup.selectCupRegion,
		ResourceManager.getInstance().vbom);
	cup.attachChild(selectedLid);

	selectedLid.animate(new long[] { 100 },
		new int[] { selectCup.count_cup_lid });
    }

    private void all_Flavor() {
	// The tray starts off-screen at x = -600 and, after a 2 second delay, bounces in to x = 56 in
	// 0.5 seconds.
	item_holder = new AnimatedSprite(-600, 111, 380, 497,
		selectFlavorRegion, ResMgr().vbom);
	ResourceManager.getInstance().activity.hud.attachChild(item_holder);
	item_holder.animate(new long[] { 100 }, new int[] { 23 });
	item_holder
		.registerEntityModifier(new SequenceEntityModifier(
			new DelayModifier(2), new MoveXModifier(0.5f, -600, 56,
				EaseBounceOut.getInstance())));
	flavor_1_btn = new AnimatedSprite(48, 127, 128, 100, selectFlavorRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {

		if (e.isActionDown()) {

		    // The handle only becomes touchable once a flavour is chosen, so holding it earlier
		    // has no effect.
		    registerTouchArea(handle);
		    selectedFloverInMachine(26);
		    count_flavor = 1;
		    // Sliding the tray to x = 1000 moves it off the right edge, taking all four buttons
		    // with it.
		    item_holder.registerEntityModifier(new MoveXModifier(1f,
			    item_holder.getX(), 1000));

		    // A stored soundInfo of 1 means sound is off. Any other value, including the default 0
		    // when the key is missing, plays the click.
		    if (ResourceManager
			    .getInstance().activity.getSharedPreferences()
			    .getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().click_option_sound.seekTo(0);
			SoundClass.getInstance().click_option_sound.play();
		    }
		}

		return true;
	    }
	};
	item_holder.attachChild(flavor_1_btn);
	this.registerTouchArea(flavor_1_btn);
	flavor_1_btn.animate(new long[] { 1 }, new int[] { 2 });

	// Each button pulses between 100% and 90% scale, one second per cycle, for as long as it
	// exists.
	flavor_1_btn
		.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(new ScaleModifier(0.5f, 1f,
				0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));

	flavor_2_btn = new AnimatedSprite(210, 127, 128, 100,
		selectFlavorRegion, ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.isActionDown()) {
		    registerTouchArea(handle);
		    selectedFloverInMachine(27);

		    count_flavor = 2;

		    item_holder.registerEntityModifier(new MoveXModifier(1f,
			    item_holder.getX(), 1000));

		    if (ResourceManager
			    .getInstance().activity.getSharedPreferences()
			    .getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().click_option_sound.seekTo(0);
			SoundClass.getInstance().click_option_sound.play();
		    }

		}

		return true;
	    }
	};
	item_holder.attachChild(flavor_2_btn);
	this.registerTouchArea(flavor_2_btn);
	flavor_2_btn.animate(new long[] { 1 }, new int[] { 3 });
	flavor_2_btn
		.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(new ScaleModifier(0.5f, 1f,
				0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
	flavor_3_btn = new AnimatedSprite(48, 305, 128, 100, selectFlavorRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.isActionDown()) {
		    registerTouchArea(handle);
		    selectedFloverInMachine(28);

		    count_flavor = 3;

		    item_holder.registerEntityModifier(new MoveXModifier(1f,
			    item_holder.getX(), 1000));

		    if (ResourceManager
			    .getInstance().activity.getSharedPreferences()
			    .getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().click_option_sound.seekTo(0);
			SoundClass.getInstance().click_option_sound.play();
		    }
		}
		return true;
	    }
	};
	item_holder.attachChild(flavor_3_btn);
	this.registerTouchArea(flavor_3_btn);
	flavor_3_btn.animate(new long[] { 1 }, new int[] { 4 });
	flavor_3_btn
		.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(new ScaleModifier(0.5f, 1f,
				0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
	flavor_4_btn = new AnimatedSprite(210, 305, 128, 100,
		selectFlavorRegion, ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.isActionDown()) {
		    registerTouchArea(handle);
		    selectedFloverInMachine(29);

		    count_flavor = 4;

		    item_holder.registerEntityModifier(new MoveXModifier(1f,
			    item_holder.getX(), 1000));

		    if (ResourceManager
			    .getInstance().activity.getSharedPreferences()
			    .getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().click_option_sound.seekTo(0);
			SoundClass.getInstance().click_option_sound.play();
		    }
		}
		return true;
	    }
	};
	item_holder.attachChild(flavor_4_btn);
	this.registerTouchArea(flavor_4_btn);
	flavor_4_btn.animate(new long[] { 1 }, new int[] { 5 });
	flavor_4_btn
		.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(new ScaleModifier(0.5f, 1f,
				0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));

    }

    private void MachineSprites() {
	machine = new AnimatedSprite(96, -100, 315, 416,
		selectFlavorRegion, ResMgr().vbom);
	ResMgr().activity.hud.attachChild(machine);
	machine.animate(new long[] { 100 }, new int[] { 24 });

	handle = new AnimatedSprite(120, 104, 66, 144, selectFlavorRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		// Every touch phase goes to the hold detector, which decides when onHoldStarted, onHold
		// and onHoldFinished fire.
		cont.onTouchEvent(e);

		if (e.isActionDown()) {

		}

		return true;
	    }
	};
	machine.attachChild(handle);
	handle.animate(new long[] { 100 }, new int[] { 20 });

    }

    /**
     * The flavour id selects both frames. For example, 26 gives fill frame 14 (26 − 12) and stream
     * frame 8 (26 − 18).
     */
    private void selectedFloverInMachine(int val) {
	value = val;

	SelectedFlavorINCup = new AnimatedSprite(148, 381, 190, 364,
		selectFlavorRegion, ResMgr().vbom);
	this.attachChild(SelectedFlavorINCup);
	SelectedFlavorINCup.animate(new long[] { 100 }, new int[] { val - 12 });

	// A 0.001 second shrink from 1 to 0 leaves the fill collapsed, so it can grow from nothing in
	// onHold.
	SelectedFlavorINCup.registerEntityModifier(new ScaleModifier(0.001f,
		1f, 0f));

	flavorDroppingAnimatedSprite = new AnimatedSprite(30, 406, 252, 404,
		selectFlavorRegion,
		ResourceManager.getInstance().vbom);
	machine.attachChild(flavorDroppingAnimatedSprite);
	flavorDroppingAnimatedSprite.animate(new long[] { 100 },
		new int[] { val - 18 });
	// The stream stays hidden until the handle is held.
	flavorDroppingAnimatedSprite.setVisible(false);

    }

    public void appearDialog() {
	// Touch areas are added here and not in dialog(), so the layer ignores taps until first shown.
	// Each call slides it in from x = 481, whatever position it was left at.
	dialog.clearEntityModifiers();
	transImg.registerEntityModifier(new MoveXModifier(0.2f, 481, 0,
		EaseBounceIn.getInstance()));

	this.setOnAreaTouchTraversalFrontToBack();
	this.registerTouchArea(transImg);
	this.registerTouchArea(noButton);
	this.registerTouchArea(yesButton);
    }

    private void dialog() {
	// The full-screen layer returns true on every touch, so taps on it do not reach the sprites
	// underneath.
	transImg = new AnimatedSprite(481, 0, 480, 800, dialogueRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.isActionDown()) {
		}
		return true;
	    }
	};
	ResMgr().activity.hud.attachChild(transImg);
	transImg.animate(new long[] { 1 }, new int[] { 4 });

	dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
		ResMgr().vbom);
	transImg.attachChild(dialog);
	dialog.animate(new long[] { 1 }, new int[] { 2 });

	yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.isActionDown()) {

		    // Ends the whole process immediately.
		    System.exit(0);

		}
		return true;
	    }
	};
	dialog.attachChild(yesButton);
	yesButton.animate(new long[] { 1 }, new int[] { 3 });

	noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
		ResMgr().vbom) {
	    @Override
	    public boolean onAreaTouched(TouchEvent e, float x, float y) {
		if (e.isActionDown()) {

		    // Slides the layer out to the left. The next appearDialog starts again from the right.
		    transImg.registerEntityModifier(new MoveXModifier(0.2f, 0,
			    -481, EaseBounceIn.getInstance()));

		}
		return true;
	    }
	};
	dialog.attachChild(noButton);
	noButton.animate(new long[] { 1 }, new int[] { 0 });

    }

    private ResourceManager ResMgr() {
	return ResourceManager.getInstance();
    }

    @Override
    public void onHoldStarted(HoldDetector pHoldDetector, int pPointerID,
	    float pHoldX, float pHoldY) {
    }

    /**
     * Runs repeatedly while the handle is held. Each call restarts the water sound from the
     * beginning and tilts the handle 10 degrees.
     */
    @Override
    public void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds,
	    int pPointerID, float pHoldX, float pHoldY) {
	if (ResourceManager
		.getInstance().activity.getSharedPreferences()
		.getInt("soundInfo", 0) != 1) {
	    SoundClass.getInstance().waterSound.seekTo(0);
	    SoundClass.getInstance().waterSound.play();
	}
	handle.setRotation(10);
	flavorDroppingAnimatedSprite.setVisible(true);
	// Below 0.84, each call starts a 0.4 second grow of 0.1 from the current scale. For example,
	// 0.5 grows toward 0.6. Scale centre Y 335 makes the fill rise from near the bottom of the
	// cup.
	if (SelectedFlavorINCup.getScaleX() < 0.84f) {
	    SelectedFlavorINCup.registerEntityModifier(new ScaleModifier(0.4f,
		    SelectedFlavorINCup.getScaleX(), SelectedFlavorINCup
			    .getScaleX() + 0.1f));
	    SelectedFlavorINCup.setScaleCenterY(335);
	}
	// Past 0.9 the fill is complete: the handle stops taking touches, the arrow appears, the
	// stream and sound stop and the fill snaps to full size.
	if (SelectedFlavorINCup.getScaleX() > 0.9f) {
	    unregisterTouchArea(handle);
	    next_arrow.setScale(1f);
	    flavorDroppingAnimatedSprite.setVisible(false);
	    handle.animate(new long[] { 1 }, new int[] { 20 });
	    SoundClass.getInstance().waterSound.pause();
	    SelectedFlavorINCup.setScale(1f);
	    handle.setRotation(0);
	}

    }

    @Override
    public void onHoldFinished(HoldDetector pHoldDetector,
	    long pHoldTimeMilliseconds, int pPointerID, float pHoldX,
	    float pHoldY) {

	// Resets the pouring visuals and sound whenever the hold ends, whether or not the fill is
	// complete.
	flavorDroppingAnimatedSprite.setVisible(false);
	handle.setRotation(0);
	SoundClass.getInstance().waterSound.pause();
	handle.animate(new long[] { 1 }, new int[] { 20 });

    }

}
