/*
 * Builds and runs an AndEngine decorating scene: a background, the cup chosen earlier with its
 * flavor, straw, cover and lid, four category buttons, four slide-up choice panels, and a quit
 * dialog on the HUD. createDecorating must be called once after construction; it loads the two
 * texture regions and then builds every piece, and all touch handlers rely on the fields it fills.
 * A category button raises its panel and disables the other buttons; picking an item applies it,
 * re-enables the buttons and lowers the panel. Sweets and side orders are spawned as draggable
 * sprites that hide when dropped on the basket. The next arrow freezes the decoration and brings
 * in save, share, eat and more buttons, whose actions run 0.5 s after a press through one-shot
 * timers; two of them write a full-screen PNG to external storage.
 */
package com.bravevel.ice.slushy.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.bravevel.ice.slushy.maker.manager.ResourceManager;
import com.bravevel.ice.slushy.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Sprites are held in fields because the anonymous touch handlers reach across to each other's
 * panels, the arrow and the basket; none of them is valid until createDecorating has run.
 */
public class DecoratingScene extends Scene{
	/**
	 * Full-screen background created by Animation; the background icons change its frame, so it
	 * must exist before any of them is pressed.
	 */
	private AnimatedSprite bg_AnimatedSprite;
	/**
	 * Sprites shared between the builder methods and the touch handlers; save_btn, mail_btn,
	 * eating_btn and more_btn stay null until the next arrow is pressed and eating_sprites runs.
	 */
	AnimatedSprite
	sideOrder_AnimatedSprite,
	basket,
	cup,selectedCup,
	selected_straw,stick,
	//Sweets Element
	selectedFlavor,
	//Cover
	selectedCupCover,
	selectedLid,
	//BottomTextures
	bg_btn,icing_btn,sweet_btn,
	sideOrder_btn,
	//Holder_Textures
	bg_itemHolder,
	straw_itemHolder,sideOrder_itemHolder,
	sweets_itemHolder,
	//Main_BottomElements
	/////Straw
	straw_icon_1,straw_icon_2,straw_icon_3,straw_icon_4,
	/////Sweets
	sweets_icon_1,sweets_icon_2,sweets_icon_3,sweets_icon_4,
	////BG
	bg_1_icon,bg_2_icon,bg_3_icon,bg_4_icon,
	  /////SideOrder
	sideOrder_1_icon,sideOrder_2_icon,sideOrder_3_icon,sideOrder_4_icon, 
	//EatingEffectTexture
	save_btn,mail_btn,eating_btn,more_btn;
	/**
	 * Dialog overlay parts built by dialog(), the arrow built by NextArrow(), and the flavor layer
	 * inside the cup built by Basket().
	 */
	AnimatedSprite transImg,dialog,yesButton,noButton,SelectedFlavorINCup,next_arrow;

	/**
	 * Key of the last picked sweet, one of "t1" to "t4"; sweets_on_screen compares against it, so
	 * it must be set before that method runs.
	 */
	public String selected;

	/**
	 * The four choice panels; opening any panel snaps every panel in this list back to (30, 810),
	 * so only one stays raised at a time.
	 */
	ArrayList<Sprite> item_Holder_ArrayList = new ArrayList<Sprite>();
	/**
	 * The four category buttons, which the next arrow pushes to (30, 810) to clear the top bar.
	 */
	ArrayList<Sprite> Main_btn_ArrayList = new ArrayList<Sprite>();
	/**
	 * Everything placed in the cup or on the table: the flavor layer plus each spawned sweet and
	 * side order. The next arrow stops them from being dragged, and a finished eating capture
	 * hides them all.
	 */
	ArrayList<Sprite> Eating_Element_ArrayList = new ArrayList<Sprite>();
	/**
	 * Side orders spawned so far; each one is also in Eating_Element_ArrayList.
	 */
	ArrayList<Sprite> SideOrder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Both are loaded in createDecorating; every sprite in this scene except the cup layers draws
	 * from one of them.
	 */
	TiledTextureRegion  decorationRegion,dialogueRegion;
	
	/**
	 * eatCount is set to 1 when the eating step begins.
	 */
	int eatCount,click;
	/**
	 * Singleton scenes read in Basket for the cup and flavor regions and the frames picked on
	 * earlier screens.
	 */
	SelectCupScene cupSelectionScene;
	SelectFlavour flavorSelectionScene;
	/**
	 * Sets up touch handling, loads the regions, then builds the pieces; the regions must load
	 * before any builder runs. Scene children draw in attach order, so the background is built
	 * first and the cup and buttons draw above it. The panels, arrow and dialog go on the
	 * activity's HUD, which draws above the scene, and dialog() runs last so its overlay covers
	 * the other HUD items.
	 */
	public void createDecorating(){
		ResourceManager.getInstance().activity.admobInterstial();
		// Binding on down and move keeps sending a gesture's later events to the sprite first
		// pressed, so a dragged sweet keeps following a fast finger even after the finger leaves
		// its bounds.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// Front to back checks the most recently registered touch area first; unregister_all_btn
		// and register_all_btn flip this while a panel is open.
		setOnAreaTouchTraversalFrontToBack();
		// Frames up to 31 of this region are used below; the dialog region supplies frames 0 to 4.
		decorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/", "Decorating_tp.xml", new int[1], 32);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		cupSelectionScene = SelectCupScene.getInstance();
		flavorSelectionScene = SelectFlavour.getInstance();
		// Only the name "bgAnim" creates the background.
		Animation("bgAnim");
		Basket();
		Main_btns();
		straw_icons();
		bg_icons();
		sweets_icon();
		sideOrder_icons();
		NextArrow();
	dialog();
		
	}

	/**
	 * Places the basket drop target at the bottom left and the cup with its layers. Layer
	 * positions are relative to the cup, and children draw in attach order, straw, then flavor,
	 * then cover, then lid, so each later layer covers the earlier ones.
	 */
	private void Basket() {
		//Basket Texture
		basket = new AnimatedSprite(0, 720, 89, 89, decorationRegion, ResMgr().vbom);
		attachChild(basket);
		basket.animate(new long[] { 1 }, new int[] { 0 });

		cup = new AnimatedSprite(118,401,252, 315,cupSelectionScene.selectCupRegion, ResourceManager.getInstance().vbom);
		attachChild(cup);
		cup.animate(new long[] {100 }, new int[] {1});
		
		// The straw starts on frame 20, the same frame the fourth straw icon uses, until a straw
		// icon changes it.
		selected_straw = new AnimatedSprite(35,-120, 160, 230,decorationRegion, ResMgr().vbom);
		cup.attachChild(selected_straw);
		selected_straw.animate(new long[] { 1 }, new int[] { 20 });
				
		SelectedFlavorINCup = new AnimatedSprite(31,-50, 190, 364,flavorSelectionScene.selectFlavorRegion, ResMgr().vbom);
		cup.attachChild(SelectedFlavorINCup);
		// The flavor frame is the earlier scene's value minus 12; with a value of 14 the cup shows
		// frame 2 of the flavor region.
		SelectedFlavorINCup.animate(new long[] {100 }, new int[] {flavorSelectionScene.value -12});
		// Listed so the flavor layer disappears when the eating capture finishes.
		Eating_Element_ArrayList.add(SelectedFlavorINCup);
		
		
		//CoverCup
		selectedCupCover = new AnimatedSprite(0,0, 252, 315,cupSelectionScene.selectCupRegion, ResourceManager.getInstance().vbom);
		cup.attachChild(selectedCupCover);
		// Cover and lid frames come straight from the counts picked in the cup scene, all drawn
		// from the cup region.
		selectedCupCover.animate(new long[] {100 }, new int[] {cupSelectionScene.count_cup});
		
		//CoverCupLid
		selectedLid = new AnimatedSprite(25,-60, 209, 124,cupSelectionScene.selectCupRegion, ResourceManager.getInstance().vbom);
		cup.attachChild(selectedLid);
		selectedLid.animate(new long[] {100 }, new int[] {cupSelectionScene.count_cup_lid});
	
		
		
	}
	
	/**
	 * Builds the arrow on the HUD, hidden and not registered for touch; a straw or sweet pick
	 * later shows and registers it.
	 */
	private void NextArrow() {
		//NEXT_ARROW
			next_arrow = new AnimatedSprite(380,660,101,112, decorationRegion, ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
					if (e.isActionDown()) {
						// Unregistering, hiding and moving the arrow to (1000, 1000) keeps it from
						// being pressed again in this scene.
						unregisterTouchArea(next_arrow);
						next_arrow.setVisible(false);
						next_arrow.setPosition(1000, 1000);
						
						// Sends every panel and category button to (30, 810), below the 800-tall
						// background, which ends the decorating step.
						for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
							item_Holder_ArrayList.get(i).setPosition(30, 810);
						}
						for (int i = 0; i < Main_btn_ArrayList.size(); i++) {
							Main_btn_ArrayList.get(i).setPosition(30, 810);
						}
						// After this, decorations and side orders no longer respond to drags.
						for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
							unregisterTouchArea(Eating_Element_ArrayList.get(i));
						}
						for (int i = 0; i < SideOrder_ArrayList.size(); i++) {
							unregisterTouchArea(SideOrder_ArrayList.get(i));
						}
						// Brings in the save, share, eat and more buttons; the basket is hidden
						// right after.
						eating_sprites();
						basket.setVisible(false);
						// The sound plays unless the soundInfo preference is 1; the same check
						// guards every sound in this scene.
						if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
							SoundClass.getInstance().next.play();
						}
						return true;
					}
					return true;
				}
			};
			// The arrow lives on the HUD, so it draws above the scene and is not moved by the
			// scene's contents.
			ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
			next_arrow.setVisible(false);
			next_arrow.animate(new long[] { 1 }, new int[] { 22 });
			// The loop moves x between 350 and 370, so the starting x of 380 holds only until the
			// first update.
			next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(0.2f, 350,370),new MoveXModifier(0.4f, 370,350))));
			
	}
	
	/**
	 * Called when a panel opens: the four category buttons stop receiving touches so a second
	 * panel cannot open, traversal switches to back to front so the earliest registered areas are
	 * tried first, and the next sound restarts.
	 */
	private void unregister_all_btn() {
		unregisterTouchArea(bg_btn);
		unregisterTouchArea(icing_btn);
		unregisterTouchArea(sweet_btn);
		unregisterTouchArea(sideOrder_btn);
		setOnAreaTouchTraversalBackToFront();
		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
			SoundClass.getInstance().next.seekTo(0);
			SoundClass.getInstance().next.play();
		}
		
	}
	/**
	 * Undoes unregister_all_btn after an item is picked: the buttons respond again, traversal
	 * returns to front to back, and the click sound plays.
	 */
	private void register_all_btn() {
		registerTouchArea(bg_btn);
		registerTouchArea(icing_btn);
		registerTouchArea(sweet_btn);
		registerTouchArea(sideOrder_btn);
		setOnAreaTouchTraversalFrontToBack();
		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
			SoundClass.getInstance().click_option_sound.seekTo(0);
			SoundClass.getInstance().click_option_sound.play();
		}
		
	}
	/**
	 * Each category button starts at x -200, left of the screen, and after a delay of 1.0, 1.3,
	 * 1.6 or 1.9 s bounces in over 0.5 s to x 5, 124, 244 or 364, so they land left to right. A
	 * looping scale from 1.0 to 0.9 and back pulses each button once a second.
	 */
	private void Main_btns() {
		//BG_btn 
		bg_btn=new AnimatedSprite(-200,65,110,110, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				 if (e.isActionDown()){	                	 
						 // The background panel rises from y 810 to 250 over 0.5 s.
						 bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
						  unregister_all_btn();
						 // The loop also resets the panel just started, but its modifier sets y
						 // again on the next update, so only the other panels stay down.
						 for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
							item_Holder_ArrayList.get(i).setPosition(30, 810);
						}
					 return true;
				 }
				return true;
			}		
		};	
		attachChild(bg_btn);
		registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		bg_btn.animate(new long[] { 1 }, new int[] { 5 });
		// getX still returns -200 here, so the slide runs from -200 to 5.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.0f), new MoveXModifier(0.5f, bg_btn.getX(),5, EaseBounceOut.getInstance())));
		bg_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));		
			
		//Icing_btn
		
		icing_btn=new AnimatedSprite(-200,65,110,110, decorationRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
		 if (e.isActionDown()){	                	 
				unregister_all_btn();
				// This button opens the straw panel, whose icons set the straw in the cup.
				straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
				for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
					item_Holder_ArrayList.get(i).setPosition(30, 810);
				}
		        
		 return true;
		 }
		return true;
		}		
		};	
		attachChild(icing_btn);
		registerTouchArea(icing_btn);
		Main_btn_ArrayList.add(icing_btn);
		icing_btn.animate(new long[] { 1 }, new int[] { 6 });
		icing_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f), new MoveXModifier(0.5f, icing_btn.getX(),124, EaseBounceOut.getInstance())));
		icing_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));
		
		//Sweets_btn
		
		sweet_btn=new AnimatedSprite(-200,65,110,110, decorationRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
		 if (e.isActionDown()){	                	 
				unregister_all_btn();
				// Opens the sweets panel, whose picks spawn draggable sweets.
				sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
				for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
					item_Holder_ArrayList.get(i).setPosition(30, 810);
				}
		 return true;
		 }
		return true;
		}		
		};	
		attachChild(sweet_btn);
		registerTouchArea(sweet_btn);
		Main_btn_ArrayList.add(sweet_btn);
		sweet_btn.animate(new long[] { 1 }, new int[] { 8 });
		sweet_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f), new MoveXModifier(0.5f, sweet_btn.getX(),244, EaseBounceOut.getInstance())));
		sweet_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));
		
		//SideRoder_Btn
		
		sideOrder_btn=new AnimatedSprite(-200,65,110,110, decorationRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
		 if (e.isActionDown()){	                	 
				unregister_all_btn();
				// Opens the side order panel, whose picks spawn draggable side orders.
				sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810,250));
				for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
					item_Holder_ArrayList.get(i).setPosition(30, 810);
				}
		 return true;
		 }
		return true;
		}		
		};	
		attachChild(sideOrder_btn);
		registerTouchArea(sideOrder_btn);
		Main_btn_ArrayList.add(sideOrder_btn);
		sideOrder_btn.animate(new long[] { 1 }, new int[] { 7 });
		sideOrder_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f), new MoveXModifier(0.5f, sideOrder_btn.getX(),364, EaseBounceOut.getInstance())));
		sideOrder_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));
		
		
	}
	/**
	 * Builds the background panel on the HUD below the screen, with a two-by-two grid of icons at
	 * panel x 80 or 250 and y 31 or 186. Icon n shows frame n and, when pressed, puts the full
	 * background on the same frame n; for the third icon that is frame 3.
	 */
	private void bg_icons() {
		// Bg_itemHolder
		bg_itemHolder = new AnimatedSprite(30.0f, 810.0f, 430, 344,decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		bg_itemHolder.animate(new long[] { 1 }, new int[] {21 });
		// Listed so opening any panel lowers this one.
		item_Holder_ArrayList.add(bg_itemHolder);
			//BG_1
			bg_1_icon = new AnimatedSprite(80.0f, 31.0f, 100, 130,decorationRegion, ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent e, float tX,
						float tY) {
					if (e.isActionDown()) {
						register_all_btn();
						bg_AnimatedSprite.setVisible(true);
						bg_AnimatedSprite.animate(new long[] { 200 }, new int[] { 1 });
						// Closing slides the panel from y 150 down to 810, out of view.
						bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					}
				return true;
				} 
			};
			bg_itemHolder.attachChild(bg_1_icon);
			registerTouchArea(bg_1_icon);
			bg_1_icon.animate(new long[] { 1 }, new int[] { 1 });
			//BG_2
			bg_2_icon = new AnimatedSprite(250.0f, 31.0f, 100, 130,decorationRegion, ResMgr().vbom) {
														public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
													if (e.isActionDown()) {
														register_all_btn();
														bg_AnimatedSprite.setVisible(true);
														bg_AnimatedSprite.animate(new long[] { 200 }, new int[] { 2 });
														bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));	
																	}
												return true;
												}  
					};	   
				    bg_itemHolder.attachChild(bg_2_icon);
				    registerTouchArea(bg_2_icon);
					bg_2_icon.animate(new long[] { 1 }, new int[] { 2 });
					
					//BG_3
					bg_3_icon = new AnimatedSprite(80.0f, 186.0f, 100, 130,decorationRegion, ResMgr().vbom) {
										public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
									if (e.isActionDown()) {
										register_all_btn();	
										bg_AnimatedSprite.setVisible(true);
										bg_AnimatedSprite.animate(new long[] { 200 }, new int[] { 3 });
										bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));	
											}
									return true;} 			};	   
									bg_itemHolder.attachChild(bg_3_icon);
									registerTouchArea(bg_3_icon);
									bg_3_icon.animate(new long[] { 1 }, new int[] { 3 });
							
									
									
						   //BG_4
									bg_4_icon = new AnimatedSprite(250.0f, 186.0f, 100, 130,decorationRegion, ResMgr().vbom) {
											public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
											if (e.isActionDown()) {register_all_btn();
											bg_AnimatedSprite.setVisible(true);
											bg_AnimatedSprite.animate(new long[] { 200 }, new int[] { 4 });
											bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));	
												}
												return true;
												} 
												}; 
								bg_itemHolder.attachChild(bg_4_icon);
								registerTouchArea(bg_4_icon);
								bg_4_icon.animate(new long[] { 1 }, new int[] { 4 });
	}

	/**
	 * Straw icon n shows frame 16 plus n, for n from 1 to 4; pressing it puts that frame on the
	 * cup's straw, then reveals and registers the next arrow before lowering the panel.
	 */
	private void straw_icons() {
				// Straw_itemHolder
				straw_itemHolder = new AnimatedSprite(30, 810, 430, 344,decorationRegion, ResMgr().vbom);
				ResourceManager.getInstance().activity.hud.attachChild(straw_itemHolder);
				straw_itemHolder.animate(new long[] { 1 }, new int[] {21 });
				item_Holder_ArrayList.add(straw_itemHolder);
				//straw_1
				straw_icon_1 = new AnimatedSprite(65, 56, 100, 100,decorationRegion, ResMgr().vbom){
					public boolean onAreaTouched(TouchEvent e, float tX,
							float tY) {
						if (e.isActionDown()) {
							register_all_btn();
							selected_straw.animate(new long[] { 1 }, new int[] { 17 });
							// Picking any straw is enough to allow moving on to the next step.
							next_arrow.setVisible(true);
							registerTouchArea(next_arrow);
						straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));}
						return true;
					}
				};
				straw_itemHolder.attachChild(straw_icon_1);
				registerTouchArea(straw_icon_1);
				straw_icon_1.animate(new long[] {1}, new int[] { 17 });
				//straw_2
				straw_icon_2 = new AnimatedSprite(240, 56, 100, 100,decorationRegion, ResMgr().vbom){
					public boolean onAreaTouched(TouchEvent e, float tX,
							float tY) {
						if (e.isActionDown()) {
							register_all_btn();
							selected_straw.animate(new long[] { 1 }, new int[] { 18 });
							next_arrow.setVisible(true);
							registerTouchArea(next_arrow);
						straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));	}
						return true;
					
					}
				};
				straw_itemHolder.attachChild(straw_icon_2);
				registerTouchArea(straw_icon_2);
				straw_icon_2.animate(new long[] {1}, new int[] { 18 });	
				//straw_3
				straw_icon_3 = new AnimatedSprite(65, 190, 100, 100,decorationRegion, ResMgr().vbom){
					public boolean onAreaTouched(TouchEvent e, float tX,
							float tY) {
						if (e.isActionDown()) {
							register_all_btn();
							selected_straw.animate(new long[] { 1 }, new int[] { 19 });
							next_arrow.setVisible(true);
							registerTouchArea(next_arrow);
							straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));	}
						return true;
					
					}
				};
				straw_itemHolder.attachChild(straw_icon_3);
				registerTouchArea(straw_icon_3);
				straw_icon_3.animate(new long[] {1}, new int[] { 19 });
				//straw_4
				straw_icon_4 = new AnimatedSprite(240, 190, 100, 100,decorationRegion, ResMgr().vbom){
					public boolean onAreaTouched(TouchEvent e, float tX,
							float tY) {
						if (e.isActionDown()) {
							register_all_btn();
							selected_straw.animate(new long[] { 1 }, new int[] { 20 });
							next_arrow.setVisible(true);
							registerTouchArea(next_arrow);
						straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));	}
						return true;
					
					}
				};
				straw_itemHolder.attachChild(straw_icon_4);
				registerTouchArea(straw_icon_4);
				straw_icon_4.animate(new long[] {1}, new int[] { 20 });
	}
	/**
	 * Sweets icons show frames 28 to 31 and map to keys "t1" to "t4". Each press sets selected
	 * before calling sweets_on_screen, which reads it, and each press spawns one more sweet, so
	 * repeated picks stack copies.
	 */
	private void sweets_icon() {
		// Sweets_itemHolder
		sweets_itemHolder = new AnimatedSprite(30.0f, 810.0f, 430, 344,decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sweets_itemHolder);
		sweets_itemHolder.animate(new long[] { 1 }, new int[] {21 });
		item_Holder_ArrayList.add(sweets_itemHolder);
		//sweets_icon_1
		sweets_icon_1 = new AnimatedSprite(90.0f, 56.0f, 100, 90,decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					selected = "t1";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
			return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_1);
		registerTouchArea(sweets_icon_1);
		sweets_icon_1.animate(new long[] { 1 }, new int[] { 28 });
		//sweets_icon_2
		sweets_icon_2 = new AnimatedSprite(255.0f, 56.0f, 100, 90,decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					selected = "t2";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
			return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_2);
		registerTouchArea(sweets_icon_2);
		sweets_icon_2.animate(new long[] { 1 }, new int[] { 29 });
		//sweets_icon_3
		sweets_icon_3 = new AnimatedSprite(90.0f, 200, 100, 90,decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					selected = "t3";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
			return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_3);
		registerTouchArea(sweets_icon_3);
		sweets_icon_3.animate(new long[] { 1 }, new int[] { 30 });
		//sweets_icon_4
		sweets_icon_4 = new AnimatedSprite(255.0f, 200, 100, 90,decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					selected = "t4";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				}
			return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_4);
		registerTouchArea(sweets_icon_4);
		sweets_icon_4.animate(new long[] { 1 }, new int[] { 31 });
	}
	/**
	 * Creates one draggable sprite per sweet type but attaches, registers and lists only the one
	 * whose key equals selected; for "t3" only sweet_3 appears, at (330, 550) on frame 30.
	 */
	private void sweets_on_screen() {
			AnimatedSprite sweet_1	= new AnimatedSprite(20, 540, 160, 149,decorationRegion, ResMgr().vbom){
				@Override
				public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
					// Only move events drag; the sprite is centered on the finger, so a finger at
					// (200, 400) puts a 160-by-149 sweet's top left at (120, 325.5).
					if(e.isActionMove()){
						setPosition(e.getX()- getWidth() /2.0f, e.getY()- getHeight() /2.0f);
							// Dropping onto the basket only hides the sweet; it stays attached,
							// registered and listed.
							if (collidesWith(basket)){	
								setVisible(false);	
							}
						}
					return true;
					}
			};
					if(selected.equals("t1")){
						attachChild(sweet_1);
						registerTouchArea(sweet_1);
						sweet_1.animate(new long[] { 1 }, new int[] { 28 });
						Eating_Element_ArrayList.add(sweet_1);
					}
					
					AnimatedSprite sweet_2	= new AnimatedSprite(20, 550, 160, 149,decorationRegion, ResMgr().vbom){
						@Override
						public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if(e.isActionMove()){
					setPosition(e.getX()- getWidth() /2.0f, e.getY()- getHeight() /2.0f);
						if (collidesWith(basket)){	
							setVisible(false);	
														}
														}
				return true;
				}
		};
					if(selected.equals("t2")){
						attachChild(sweet_2);
						registerTouchArea(sweet_2);
						sweet_2.animate(new long[] { 1 }, new int[] { 29 });
						Eating_Element_ArrayList.add(sweet_2);
					}
					// Sweets 3 and 4 appear on the right at x 330, the first two on the left at x
					// 20.
					AnimatedSprite sweet_3	= new AnimatedSprite(330, 550, 160, 149,decorationRegion, ResMgr().vbom){
						@Override
						public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if(e.isActionMove()){
					setPosition(e.getX()- getWidth() /2.0f, e.getY()- getHeight() /2.0f);
						if (collidesWith(basket)){	
							setVisible(false);	
							}
						}
						return true;
						}
		};
					if(selected.equals("t3")){
						attachChild(sweet_3);
						registerTouchArea(sweet_3);
						sweet_3.animate(new long[] { 1 }, new int[] { 30 });
						Eating_Element_ArrayList.add(sweet_3);
					}
					
					AnimatedSprite sweet_4	= new AnimatedSprite(330, 550, 160, 149,decorationRegion, ResMgr().vbom){
						@Override
						public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
				if(e.isActionMove()){
					setPosition(e.getX()- getWidth() /2.0f, e.getY()- getHeight() /2.0f);
						if (collidesWith(basket)){	
							setVisible(false);									}
							}
				return true;
							}
		};
					if(selected.equals("t4")){
						attachChild(sweet_4);
						registerTouchArea(sweet_4);
						sweet_4.animate(new long[] { 1 }, new int[] { 31 });
						Eating_Element_ArrayList.add(sweet_4);
					}
	}

	/**
	 * Side order icons show frames 23 to 26. A press spawns a new side order with
	 * SelectedSideOrder, gives it the icon's frame and adds it to SideOrder_ArrayList; the field
	 * then points at the newest one.
	 */
	private void sideOrder_icons() {
		//sideOrder_itemHolder
		sideOrder_itemHolder = new AnimatedSprite(30, 810,430, 344, decorationRegion,ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sideOrder_itemHolder);
		sideOrder_itemHolder.animate(new long[] { 1 }, new int[] {21 });
		item_Holder_ArrayList.add(sideOrder_itemHolder);
		
		//sideOrder_1
		sideOrder_1_icon = new AnimatedSprite(90, 60, 74, 79,decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float tX,
					float tY) {
				if (e.isActionDown()) {
					// Unlike straws and sweets, picking a side order does not reveal the next
					// arrow.
					register_all_btn();
					SelectedSideOrder();
					// The field was just replaced by SelectedSideOrder, so this frame change
					// applies only to the new sprite.
					sideOrder_AnimatedSprite.animate(new long[] { 200 }, new int[] { 23 });
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_1_icon);
		registerTouchArea(sideOrder_1_icon);
		sideOrder_1_icon.animate(new long[] {1}, new int[] { 23 });
		
		//sideOrder_2
		sideOrder_2_icon = new AnimatedSprite(260, 60, 74, 79,decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float tX,
					float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[] { 200 }, new int[] { 24 });
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));}
				return true;
			
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_2_icon);
		registerTouchArea(sideOrder_2_icon);
		sideOrder_2_icon.animate(new long[] {1}, new int[] { 24 });
		
		//sideOrder_3
		sideOrder_3_icon = new AnimatedSprite(90, 186, 74, 79,decorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float tX,
					float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[] { 200 }, new int[] { 25 });
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));}
				return true;
			
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_3_icon);
		registerTouchArea(sideOrder_3_icon);
		sideOrder_3_icon.animate(new long[] {1}, new int[] { 25 });
		//sideOrder_4
		sideOrder_4_icon = new AnimatedSprite(260, 186, 74, 79, decorationRegion,ResourceManager.getInstance().vbom){
			public boolean onAreaTouched(TouchEvent e, float tX,
					float tY) {
				if (e.isActionDown()) {
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[] { 200 }, new int[] { 26 });
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));}
				return true;
			
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_4_icon);
		registerTouchArea(sideOrder_4_icon);
		sideOrder_4_icon.animate(new long[] {1}, new int[] { 26 });
	}
	/**
	 * Makes a new side order at (210, 490) and overwrites the field. Earlier side orders stay
	 * attached and are reached through SideOrder_ArrayList and the eating list.
	 */
	private void SelectedSideOrder() {
			// Drags like a sweet: move events center it on the finger, and touching the basket
			// hides it.
			sideOrder_AnimatedSprite = new AnimatedSprite(210, 490, 74, 79,decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float tX,float tY) {
			if(e.isActionMove()){
			setPosition(e.getX()- getWidth() /2.0f, e.getY()- getHeight() /2.0f);
			if (collidesWith(basket)){	
			setVisible(false);									
			}
		}
		return true;
		}
		};
		attachChild(sideOrder_AnimatedSprite);
		registerTouchArea(sideOrder_AnimatedSprite);
		// Listed so the eating capture hides it and the next arrow stops its dragging.
		Eating_Element_ArrayList.add(sideOrder_AnimatedSprite);
				
	}

	/**
	 * Builds the four final buttons on the scene, each sliding in from x -200 with bounce easing
	 * over 1.0, 1.3, 1.6 and 1.9 s to x 1, 120, 240 and 360. Each shows a pressed frame on down
	 * and its normal frame on up, and does its work in a 0.5 s timer, after the pressed frame has
	 * shown.
	 */
	private void eating_sprites() {
		//SaveBtn
		save_btn = new AnimatedSprite(-200,65,110,110,decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
                if (e.isActionDown()) { 
                	                  	
                	save_btn.animate(new long[] { 1 }, new int[] {16});
    						registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							// Each timer unregisters itself in its callback, so it fires once per
							// press.
							unregisterUpdateHandler(pTimerHandler);
							// The capture starts here, while the camera sound below plays at press
							// time, 0.5 s earlier.
							capture_image();
						}
					}));	 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) !=1) {
						 SoundClass.getInstance().camera_sound.seekTo(0);
						 SoundClass.getInstance().camera_sound.play();
					 }
    					}
                // Up restores frame 15 even if the finger slid off, since the touch binding keeps
                // routing the gesture here.
                if (e.isActionUp()) {
                	save_btn.animate(new long[] { 1 }, new int[] {15});
                }
                	return true;
                                                                                                }
			};
	                                             attachChild(save_btn);
	                                             save_btn.animate(new long[] { 1 }, new int[] {15});
	                                             registerTouchArea(save_btn);
	                                             save_btn.registerEntityModifier(new MoveXModifier(1.0f, -200, 1, EaseBounceInOut.getInstance()));
	                                             save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
	                                     								new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));         
	                                     		
	    ////mailBtn
	                mail_btn = new AnimatedSprite(-200,65,110,110,decorationRegion, ResMgr().vbom) {
	                                      										@Override
	                                      										public boolean onAreaTouched(TouchEvent e, float x, float y) {
	                                                                           if (e.isActionDown()) {
	                                                                        	   mail_btn.animate(new long[] { 1 }, new int[] {12});
	                                                                          		registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
    																	   											public void onTimePassed(final TimerHandler pTimerHandler) {
    																			    								unregisterUpdateHandler(pTimerHandler);
    																			    								// Shares the file both capture methods write, so it
    																			    								// sends whatever the last save or eating capture
    																			    								// produced.
    																			    								File picture = new File(Environment.getExternalStorageDirectory()
    																			    			            + "/DemoStudio/DemoStudio.png");
    																			    								Intent sendIntent = new Intent();
    																			    								sendIntent.setAction(Intent.ACTION_SEND);
    																			    								sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
    																			    								sendIntent.setType("image/png");
    																			    								// A chooser lets the user pick which app receives
    																			    								// the PNG.
    																			    								ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
    																			    							}
    																			    						}));				
	                                                                           }
                                                                               if (e.isActionUp()) {
                                                                                   mail_btn.animate(new long[] { 1 }, new int[] {11});
                                                                               }
                                                                                   return true;
	                                                                                                                              }
	                                      										};
	                                      										attachChild(mail_btn);
	                                      										registerTouchArea(mail_btn);
	                                      										mail_btn.animate(new long[] { 1 }, new int[] {11});
	                                      										mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 120, EaseBounceInOut.getInstance()));
	                                      										mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
	                                      								new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));        
	                                      		
	            ///eatingBtn
	                eating_btn = new AnimatedSprite(-200,65,110,110,decorationRegion, ResMgr().vbom) {
	                                      										@Override
	                                      										public boolean onAreaTouched(TouchEvent e, float x, float y) {
	                                                                           if (e.isActionDown()) { 
	                                                                        	   eating_btn.animate(new long[] { 1 }, new int[] {10});
	                                                                          		registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
	    																	   											public void onTimePassed(final TimerHandler pTimerHandler) {
	    																			    								unregisterUpdateHandler(pTimerHandler);
	    																			    								// Unregistering the eat button here means the eating
	    																			    								// step starts only once per scene.
	    																			    								eatCount = 1;
	    																			    								unregisterTouchArea(eating_btn);
	    																			    								
	    																			    								// This only schedules the capture; the decorations
	    																			    								// are hidden later, in its callback.
	    																			    								capture_image_Eating();
	    																			    								ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
	    																			    								// All four final buttons move to (-1000, -1000), out
	    																			    								// of view.
	    																			    								save_btn.setPosition(-1000,-1000);
	    																			    								mail_btn.setPosition(-1000,-1000);
	    																			    								eating_btn.setPosition(-1000,-1000);
	    																			    								more_btn.setPosition(-1000,-1000);
	    																			    							}
	    																			    						}));               	
	                                                                           }
	                                                                           if (e.isActionUp()) {
	                                                                        	   eating_btn.animate(new long[] { 1 }, new int[] {9});
	                                                                           }
	                                                                           return true;                                                           
	                                      																	   }
	                                      										};
	                                      										attachChild(eating_btn);
	                                      										registerTouchArea(eating_btn);
	                                      										eating_btn.animate(new long[] { 1 }, new int[] {9});
	                                      										eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 240, EaseBounceInOut.getInstance()));
	                                      										eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
	                                      								new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));         
	                                      		
	             ///moreBtn
	                more_btn = new AnimatedSprite(-200,65,110,110,decorationRegion, ResMgr().vbom) {
	                                      										@Override
	                                      										public boolean onAreaTouched(TouchEvent e, float x, float y) {
	                                                                           if (e.isActionDown()) {
	                                                                        	   more_btn.animate(new long[] { 1 }, new int[] {14});
	                                                                           registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {		
	                                      																	   						public void onTimePassed(final TimerHandler pTimerHandler) {
	                                      																	   								unregisterUpdateHandler(pTimerHandler);
	                                      																	   										try {
	                                      																	   											// Opens the store app's search; if no activity
	                                      																	   											// handles the market: scheme, the catch retries with
	                                      																	   											// the web store search address.
	                                      																	   											ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=demostudio&hl=en")));
	                                      																	   										} catch (ActivityNotFoundException e) {
	                                      																	   											ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=demostudio&hl=en")));
	                                      																	   										}
	                                      																	   									}
	                                      																	   								}));		
	                                                                           }
	                                      										if (e.isActionUp()) {
	                                      											more_btn.animate(new long[] { 1 }, new int[] {13});
	                                      										}
	                                      										return true;                                                           
	                                      																	   			}
	                                      										};
	                                      										attachChild(more_btn);
	                                      										more_btn.animate(new long[] { 1 }, new int[] {13});
	                                      										registerTouchArea(more_btn);
	                                      										more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360, EaseBounceInOut.getInstance()));
	                                      										more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
	                                      								new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));        
	
	}

	/**
	 * Writes a full-screen PNG, then hides every decoration and asks the activity to show its
	 * eating layout. The size comes from the display in real pixels, so on a 720-by-1280 device
	 * the capture covers (0, 0) to (720, 1280).
	 */
	public void capture_image_Eating()
	{
	
		            DisplayMetrics dm = new DisplayMetrics();
	                ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	                int screenHeight = dm.heightPixels;
	                int screenWidth = dm.widthPixels;
	                Debug.e("screenHeight"+screenHeight);
	                Debug.e("screenWidth"+screenWidth);
	                ScreenCapture snapShot = new ScreenCapture();
	                // The folder is created under external storage when missing and reused when it
	                // exists.
	                File directory = new File(Environment.getExternalStorageDirectory() + "/DemoStudio");
	                	if (!directory.exists()) {
	                		directory.mkdir();
	                	}        
	                	// ScreenCapture grabs pixels while it is being drawn, so it has to be
	                	// attached to something that draws.
	                	ResourceManager.getInstance().activity.hud.attachChild(snapShot);
	                          // The same file name is used on every call, so each capture
	                          // overwrites the last one.
	                          snapShot.capture(0, 0, screenWidth, screenHeight, directory.getAbsolutePath() + "/DemoStudio.png", new org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback() {                       
	                        @Override
	                         public void onScreenCaptured(String pFilePath) {
	                        	 // Runs once the file is written; hiding every eating element
	                        	 // empties the cup and table for the eating view.
	                        	 for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
									Eating_Element_ArrayList.get(i).setVisible(false);
	                                }
	                        	 ResourceManager.getInstance().activity.show_eating_xml();
	                                }
	                			@Override
	                         public void onScreenCaptureFailed(String pFilePath,Exception pException) {
	                        	 // On failure the decorations stay visible and the activity layout
	                        	 // is not switched.
	                        	 ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
	                           }
	                    });  
}

	/**
	 * Same capture as capture_image_Eating, to the same file, but on success it only shows a toast
	 * and leaves the scene unchanged.
	 */
	public void capture_image()
{
    DisplayMetrics dm = new DisplayMetrics();
    ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenHeight = dm.heightPixels;
    int screenWidth = dm.widthPixels;
    Debug.e("screenHeight"+screenHeight);
    Debug.e("screenWidth"+screenWidth);
    ScreenCapture snapShot = new ScreenCapture(); 
    File directory = new File(Environment.getExternalStorageDirectory() + "/DemoStudio");
    	if (!directory.exists()) {
    		directory.mkdir();
    	}	
    	ResourceManager.getInstance().activity.hud.attachChild(snapShot);
              snapShot.capture(0, 0, screenWidth, screenHeight, directory.getAbsolutePath() + "/DemoStudio.png", new org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback() {
            @Override
             public void onScreenCaptured(String pFilePath) {
         	 ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in DemoStudio Directory");      
            }
			@Override
             public void onScreenCaptureFailed(String pFilePath,Exception pException) {
            	 ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
               }
        });
    }
	/**
	 * Any name other than "bgAnim" creates nothing and leaves bg_AnimatedSprite null, which the
	 * background icons dereference.
	 */
	private void Animation(String animationName) {
		if (animationName.equals("bgAnim")) {
			bg_AnimatedSprite = new AnimatedSprite(0, 0, 480, 800,decorationRegion, ResourceManager.getInstance().vbom);
			attachChild(bg_AnimatedSprite);
			bg_AnimatedSprite.animate(new long[] { 100 }, new int[] { 1 });
			
		}
	}
	
	/**
	 * Shows the quit dialog: the overlay slides from x 481, just past the 480-wide background, to
	 * 0 in 0.2 s. Its touch areas are registered here rather than in dialog(), so the dialog
	 * responds only once shown; with front to back traversal the buttons, registered last, are
	 * checked before the overlay, which consumes every other touch and so blocks the areas
	 * registered before it.
	 */
	public void appearDialog() {
		// Clears any modifiers left on the dialog box before it reappears.
		dialog.clearEntityModifiers();
		transImg.registerEntityModifier(new MoveXModifier(0.2f, 481, 0,EaseBounceIn.getInstance()));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		setOnAreaTouchTraversalFrontToBack();		
		// Hides the activity's image view while the dialog is up.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

} 

	/**
	 * Builds the dialog off screen at x 481 on the HUD: a full-size overlay holding a dialog box,
	 * which holds the yes and no buttons at box positions (55, 155) and (235, 155).
	 */
	private void dialog()  {
	transImg = new AnimatedSprite(481, 0, 480, 800, dialogueRegion, ResMgr().vbom){

	// Returns true for every event, so touches landing on the overlay outside the buttons go no
	// further.
	public boolean onAreaTouched(TouchEvent e, float tX, float tY) {
	if (e.isActionDown()) {
	}
	return true;
	}
	
	};
	
	ResMgr().activity.hud.attachChild(transImg);
	transImg.animate(new long[] { 1 }, new int[] { 4 });
	
	dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
	transImg.attachChild(dialog);
	dialog.animate(new long[] { 1 }, new int[] { 1 });
	// Yes button
	
	yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,ResMgr().vbom){
	public boolean onAreaTouched(TouchEvent e, float tX, float tY) {
	if (e.isActionDown()) {
	// Detaching on the update thread keeps the HUD from changing while the engine walks it; this
	// removes everything this scene put on the HUD, the overlay included.
	ResMgr().engine.runOnUpdateThread(new Runnable() {
	@Override
	public void run() {
	ResMgr().activity.hud.detachChildren();
	}
	});
	// img may be null, so the image view is hidden only when it exists.
	if (ResMgr().activity.img != null) {
	ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	// Then switches to the menu scene through SceneManager.
	SceneManager.getInstance().createMenuScene();

	}
	return true;
	}
	};
	dialog.attachChild(yesButton);
	yesButton.animate(new long[] { 1 }, new int[] { 3 });

	// No button
	noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,ResMgr().vbom){
	public boolean onAreaTouched(TouchEvent e, float tX, float tY) {
if (e.isActionDown()) {
	// System.exit(0) ends the whole process at once, without going through the activity lifecycle.
	System.exit(0);
	}
return true;
}
};
	dialog.attachChild(noButton);
	noButton.animate(new long[] { 1 }, new int[] { 0 });
}//	dialog

/**
 * Short accessor for the ResourceManager singleton, which supplies the activity, engine and vbom
 * used by every sprite in this scene.
 */
private ResourceManager ResMgr() {
	return ResourceManager.getInstance();
}

}
