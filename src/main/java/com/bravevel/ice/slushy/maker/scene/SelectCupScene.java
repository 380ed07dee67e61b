/*
 * Builds the cup-choosing screen. The scene holds a background and a large cup preview, and two
 * sliding trays plus an exit-confirmation overlay sit on the activity's HUD. createSelectCup must
 * run first, because it loads both texture regions and builds the entities in a fixed order.
 * Tapping a cup in the first tray restyles the preview, records the choice in count_cup, spins
 * that tray away and brings in the lid tray. Tapping a lid records count_cup_lid, sets count to 1
 * and, one second later, calls SceneManager's createSelectFlavorScene. appearDialog shows the
 * overlay, whose buttons either end the process or slide it away.
 */
package com.bravevel.ice.slushy.maker.scene;

import com.bravevel.ice.slushy.maker.manager.ResourceManager;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectCupScene extends Scene
{ 
	AnimatedSprite Bg,yesButton,noButton,dialog,transImg,cup,selectedCupLid,selectedCupCover,cup_1_icon,cup_2_icon,cup_3_icon,cup_4_icon;
	AnimatedSprite cup_1_lid,cup_2_lid,cup_3_lid,cup_4_lid,itemHolderLid,itemHolderCup; 
	/**
	 * Set by createSelectCup, so getInstance returns null until the first call and afterwards the
	 * most recently built instance.
	 */
	public static SelectCupScene instance; 
	/**
	 * count_cup takes the chosen cover frame (2 to 5) and count_cup_lid the chosen lid frame (10
	 * to 13); both stay 0 until the matching tap.
	 */
	int count_cup_lid,count_cup;
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion selectCupRegion ;
	public void createSelectCup()
	{
		ResourceManager.getInstance().activity.admobInterstial();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int [1],5);
		// Every sprite of the cup screen draws from this region: frame 0 background, 1 cup, 2–5
		// covers, 6–9 cup icons, 10–13 lids, 17 tray.
		selectCupRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_SelectCup/","select_cup_tp.xml", new int[1], 18);
		instance = this; 
		// Order matters: all_Cups_Lids attaches selectedCupLid to cup, which all_Cups_Icon
		// creates, and appearDialog needs the sprites built by dialog().
		Bg();
		all_Cups_Icon();
		all_Cups_Lids();
		dialog();
	}
	
	public static SelectCupScene getInstance()
	{
		return instance;
	}
	
	ArrayList<Sprite> allCups_ArrayList = new ArrayList<Sprite>();
	ArrayList<Sprite> allCups_Lids_ArrayList = new ArrayList<Sprite>();
	
	
	private void Bg()
	{
		Bg = new AnimatedSprite(0, 0, 480,800, selectCupRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
		// A single frame with a single duration shows a fixed image rather than an animation.
		Bg.animate(new long[]{1}, new int[] { 0 });
	}
	
	private void all_Cups_Icon()
	{
		// Starts at x = -400 with width 400, so the tray is wholly off the left edge; on the HUD
		// it draws above the scene's sprites.
		itemHolderCup = new AnimatedSprite(-400, 131, 400,500, selectCupRegion, ResourceManager.getInstance().vbom);
		ResMgr().activity.hud.attachChild(itemHolderCup);
		itemHolderCup.animate(new long[]{100}, new int[] { 17 });
		// Waits 1.9 s, then bounces from x = -400 to x = 40 over 0.5 s.
		itemHolderCup.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),new MoveXModifier(0.5f,-400,40,EaseBounceOut.getInstance())));
		cup = new AnimatedSprite(118, 381, 252,315, selectCupRegion, ResourceManager.getInstance().vbom);
		attachChild(cup);
		cup.animate(new long[]{100}, new int[] { 1 });
		
		
		// As a child of cup its position (0, -2) is relative to the cup, so it overlays and moves
		// with the preview; icon taps swap its frame.
		selectedCupCover = new AnimatedSprite(0, -2, 252,315, selectCupRegion, ResourceManager.getInstance().vbom);
		cup.attachChild(selectedCupCover);
		selectedCupCover.animate(new long[]{100},new int[]{2});
		
		// Each icon's handler differs only in numbers: icon 1 sets cover frame 2 and count_cup 2,
		// icon 2 frame 3 and 3, icon 3 frame 4 and 4, icon 4 frame 5 and 5. Returning true for
		// every action also consumes move and up events.
		cup_1_icon = new AnimatedSprite(70,75,110,130, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					selectedCupCover.animate(new long [] {100}, new int [] {2});
					// itemHolderLid is created by all_Cups_Lids during createSelectCup, before any
					// touch can arrive; it follows the cup tray's path, 0.5 s after the tap.
					itemHolderLid.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f),new MoveXModifier(0.5f,-400,40,EaseBounceOut.getInstance())));
					// Shrinks the cup tray to scale 0 while turning it 720 degrees, two full
					// turns, in 0.4 s.
					itemHolderCup.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
					count_cup = 2;
				}
				return true;
			}
		};
		itemHolderCup.attachChild(cup_1_icon);
		cup_1_icon.animate(new long[]{100},new int[]{6});
		registerTouchArea(cup_1_icon);
		// Pulses forever, 1 to 0.9 and back, each leg 0.5 s, so one cycle per second.
		cup_1_icon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		cup_2_icon = new AnimatedSprite(230,75,110,130, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					selectedCupCover.animate(new long [] {100}, new int [] {3});
					itemHolderLid.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f),new MoveXModifier(0.5f,-400,40,EaseBounceOut.getInstance())));
					itemHolderCup.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
					count_cup = 3;
				}
			
				return true;
			}
		};
		itemHolderCup.attachChild(cup_2_icon);
		cup_2_icon.animate(new long[]{100},new int[]{7});
		registerTouchArea(cup_2_icon);
		cup_2_icon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		cup_3_icon = new AnimatedSprite(70,275,110,130, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
							selectedCupCover.animate(new long [] {100}, new int [] {4});
							itemHolderLid.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f),new MoveXModifier(0.5f,-400,40,EaseBounceOut.getInstance())));
							itemHolderCup.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
							count_cup = 4;
				}
			
				return true;
			}
		};
		itemHolderCup.attachChild(cup_3_icon);
		cup_3_icon.animate(new long[]{100},new int[]{8});
		registerTouchArea(cup_3_icon);
		cup_3_icon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		cup_4_icon = new AnimatedSprite(230,275,110,130, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
								selectedCupCover.animate(new long [] {100}, new int [] {5});
								itemHolderLid.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f),new MoveXModifier(0.5f,-400,40,EaseBounceOut.getInstance())));
								itemHolderCup.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
								count_cup = 5;
				}
			
				return true;
			}
		};
		itemHolderCup.attachChild(cup_4_icon);
		cup_4_icon.animate(new long[]{100},new int[]{9});
		registerTouchArea(cup_4_icon);
		cup_4_icon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
	}
	
	
	private void all_Cups_Lids()
	{ 
		// Same off-screen start as the cup tray, but nothing moves it here; it only slides in when
		// a cup icon is tapped.
		itemHolderLid = new AnimatedSprite(-400, 131, 400,500, selectCupRegion, ResourceManager.getInstance().vbom);
		ResMgr().activity.hud.attachChild(itemHolderLid);
		itemHolderLid.animate(new long[]{100}, new int[] { 17 });
	
		// Sits 60 px above the cup's top edge in the cup's own coordinates and stays hidden until
		// a lid tap picks its frame.
		selectedCupLid = new AnimatedSprite(25, -60, 209, 124, selectCupRegion, ResourceManager.getInstance().vbom);
		cup.attachChild(selectedCupLid);
		selectedCupLid.setVisible(false);
		
		// Lid 1 shows frame 10, lid 2 frame 11, lid 3 frame 12, lid 4 frame 13, and each handler
		// stores that same number in count_cup_lid.
		cup_1_lid = new AnimatedSprite(90,105,80,60, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					selectedCupLid.setVisible(true);
					selectedCupLid.animate(new long [] {100}, new int [] {10});
					itemHolderLid.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
					// A one-shot delay. The handler unregisters itself before switching scenes so
					// it cannot fire again on later frames. The touch areas are cleared first, so
					// no extra tap within that second registers another timer.
					clearTouchAreas();
					registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() 
					{ 
					public void onTimePassed(final TimerHandler pTimerHandler)
					{
					unregisterUpdateHandler(pTimerHandler);
					SceneManager.getInstance().createSelectFlavorScene(); 
					}
					}));
					// count is only ever set to 1 here and by the other lid handlers; this class
					// never reads it.
					count = 1; 
					count_cup_lid = 10;
				}
				return true;
			}
		};
		itemHolderLid.attachChild(cup_1_lid);
		cup_1_lid.animate(new long[]{100},new int[]{10});
		registerTouchArea(cup_1_lid); 
	
		cup_2_lid = new AnimatedSprite(230,105,80,60, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) { 
				if(pSceneTouchEvent.isActionDown())
				{
					selectedCupLid.setVisible(true);  
					selectedCupLid.animate(new long [] {100}, new int [] {11}); 
					itemHolderLid.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
					// As with the first lid, touch areas are cleared before the timer is
					// registered so repeated taps cannot queue more scene switches.
					clearTouchAreas();
					registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() 
					{ 
					public void onTimePassed(final TimerHandler pTimerHandler)
					{
					unregisterUpdateHandler(pTimerHandler);
	 				SceneManager.getInstance().createSelectFlavorScene(); 
					}
					}));
					count = 1; 
					count_cup_lid = 11;
				}
				return true;
			}
		};
		itemHolderLid.attachChild(cup_2_lid);
		cup_2_lid.animate(new long[]{100},new int[]{11});
		registerTouchArea(cup_2_lid); 
		
		cup_3_lid = new AnimatedSprite(90,305,80,60, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					selectedCupLid.setVisible(true); 
					selectedCupLid.animate(new long [] {100}, new int [] {12});
					itemHolderLid.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
					clearTouchAreas();
					registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() 
					{ 
					public void onTimePassed(final TimerHandler pTimerHandler)
					{
					unregisterUpdateHandler(pTimerHandler);
					SceneManager.getInstance().createSelectFlavorScene(); 
					}
					}));
					count = 1; 
					count_cup_lid = 12;
				}
				return true;
			}
		};
		itemHolderLid.attachChild(cup_3_lid);
		cup_3_lid.animate(new long[]{100},new int[]{12});
		registerTouchArea(cup_3_lid); 
	
		cup_4_lid = new AnimatedSprite(230,305,80,60, selectCupRegion, ResourceManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					selectedCupLid.setVisible(true); 
					selectedCupLid.animate(new long [] {100}, new int [] {13});
					itemHolderLid.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 0, 720)));
					clearTouchAreas();
					registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() 
					{ 
					public void onTimePassed(final TimerHandler pTimerHandler)
					{
					unregisterUpdateHandler(pTimerHandler);
					SceneManager.getInstance().createSelectFlavorScene(); 
					} 
					}));
					count = 1; 
					count_cup_lid = 13;
				}
				return true;
			}
		};
		itemHolderLid.attachChild(cup_4_lid);
		cup_4_lid.animate(new long[]{100},new int[]{13});
		registerTouchArea(cup_4_lid);
	}
		
	/**
	 * Starts at 0 and becomes 1 once any lid is chosen.
	 */
	int count= 0; 

	public void appearDialog() 
	{
		dialog.clearEntityModifiers();
		// The overlay rests at x = 481, just past the right edge of the 480-wide screen, and drops
		// in to x = 0 in 0.2 s.
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 481, 0,EaseBounceIn.getInstance()));
		// Front-to-back traversal tests touch areas from the last registered backwards, so yes and
		// no are checked before transImg. transImg returns true for every event, so taps missing
		// the buttons stop there instead of reaching cups or lids registered earlier.
		this.setOnAreaTouchTraversalFrontToBack(); 
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	
	private void dialog()
	{
		// A full-screen 480 × 800 layer whose handler does nothing but return true, used only to
		// take touches while the dialog is up.
		transImg = new AnimatedSprite(481, 0, 480,800, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[] { 4 });
		// A child of transImg, so the dialog box and its buttons travel with the overlay.
		dialog = new AnimatedSprite(10, 300, 460,317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[] { 2 });
		yesButton = new AnimatedSprite(55, 155,174,81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					// System.exit(0) ends the whole process at once; no scene or resource teardown
					// runs first.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155,174,81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					// Moves the overlay from x = 0 to x = -481, off the left edge rather than back
					// to the right. appearDialog still works afterwards because its modifier
					// always starts from 481.
					transImg.registerEntityModifier(new MoveXModifier(0.2f, 0, -481,EaseBounceIn.getInstance()));
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1}, new int[] { 0 });
	}
	
	/**
	 * Shorthand for the ResourceManager singleton, used by the HUD and dialog code.
	 */
	private ResourceManager ResMgr() 
	{
		return ResourceManager.getInstance();
	} 
}
