/*
 * Process-wide singleton that holds the engine, activity, camera and vertex buffer manager for
 * scenes, plus texture-loading helpers. Game sets activity early in initliazeVariable, and
 * prepareManager fills all four fields in onCreateResources before any helper that needs the
 * engine runs. The helpers build and load atlases from assets in three forms: one image, a tiled
 * grid, or frames from a texture-packer sheet. The select-cup regions are loaded on demand when
 * SceneManager creates that scene and released by dropping the array.
 */
package com.bravevel.ice.slushy.maker.manager;

import com.bravevel.ice.slushy.maker.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/**
	 * Created eagerly at class load, so getInstance never returns null.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	public Game activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * Filled by loadSelectCupGraphics; null before that and after unloadSelectCupResources.
	 */
	public TextureRegion selectCupRegion[];

	public static void prepareManager(Engine engine, Game activity,
									  Camera camera, VertexBufferObjectManager vbom) {

		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}


	/**
	 * SelectCupResource
	 */
	public void loadSelectCupResources(){
		loadSelectCupGraphics();
	}

	public void unloadSelectCupResources(){
		// Only clears the array reference; no texture is unloaded here.
		selectCupRegion = null;
	}

	private void loadSelectCupGraphics(){

		// Identity ids 0..25 pick the first 26 regions of the pack, in pack order.
		int[] playArray = new int[26];

		for (int i = 0; i < 26; i++){
			playArray[i] = i;
		}
		String texturePackerXml = "select_cup_tp.xml";
		String path= "gfx/scene_SelectCup/";
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackLibrary = null;
		selectCupRegion = new TextureRegion[playArray.length];
		try {
			// The path is the asset folder that holds the images named in the xml.
			TexturePackLoader loader = new TexturePackLoader(activity.getTextureManager(), path);
			texturePack = loader.loadFromAsset(activity.getAssets(), texturePackerXml);
			// Loads the sheet into the texture manager so its regions can be drawn.
			texturePack.loadTexture();
			texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Slot i receives the region with id i, so the pack must define ids 0 to 25.
		for(int i =0; i<selectCupRegion.length; i++)
			this.selectCupRegion[i] = texturePackLibrary.get(playArray[i]);

	}

	/**
	 * Creates a new w x h atlas on each call and places the image at (0,0), so w and h must be at
	 * least the image size.
	 */
	public TextureRegion getSimpleRegion(int w, int h,String path){
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(),
				w,h,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(commonAtlas, activity, path, 0, 0);
	}

	/**
	 * Splits the image into col x row equal tiles; for example, a 512x256 image with col 4 and row
	 * 2 gives 8 tiles of 128x128.
	 */
	public TiledTextureRegion getTiledRegion(int w, int h,String path,int col, int row){
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset( commonTiledTextureAtlas,
						activity, path, 0, 0, col, row);
	}

	/**
	 * If allOrNot is 0, frames are taken by the ids in playArray, in that order; for example {3,
	 * 1} gives frame 3 then frame 1. Otherwise playArray is ignored and the first allOrNot frames
	 * are used, ids 0 to allOrNot-1; for example 5 gives ids 0 to 4.
	 */
	public TiledTextureRegion getAnimatedRegion(String absolutePath,String
	        texturePakerXml,int playArray[],int allOrNot){
		TiledTextureRegion animTiledRegion;
		TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath
				, texturePakerXml);
		TexturePackTextureRegionLibrary texturePackLibrary =
				texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();
		if(allOrNot==0){
			TexturePackerTextureRegion[] animTextureRegion =
					new TexturePackerTextureRegion[playArray.length];
			for (int i = 0; i < animTextureRegion.length; i++) {
				animTextureRegion[i] = texturePackLibrary.get(playArray[i]);
			}
			animTiledRegion = new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), animTextureRegion);
			}else{
			TexturePackerTextureRegion[] animTextureRegion = new
					TexturePackerTextureRegion[allOrNot];
			for (int i = 0; i < animTextureRegion.length; i++) {
				animTextureRegion[i] = texturePackLibrary.get(i);
			}
			animTiledRegion = new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), animTextureRegion);
		}
		return animTiledRegion;
	}

	/**
	 * Prints the stack trace and returns null if loading throws.
	 */
	private TexturePack getTexturePack(String absolutePath,String
	        xmlName){
		TexturePackLoader loader;
		TexturePack texturePack = null;
		try {
			loader = new TexturePackLoader(activity.getTextureManager(), absolutePath);
			texturePack = loader.loadFromAsset(activity.getAssets(), xmlName);
			texturePack.loadTexture();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}
}
