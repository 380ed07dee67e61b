/*
 * Lazily created singleton that tracks which scene the engine is showing. Each create method
 * builds a new scene, runs its setup and shows it; setScene(SceneType) shows an instance that
 * already exists. The getters expose the stored instances, which Game's back-key handling compares
 * with the current scene. currentScene is changed only by setScene(Scene), and currentSceneType
 * only by setScene(SceneType).
 */
package com.bravevel.ice.slushy.maker.manager;

import com.bravevel.ice.slushy.maker.scene.DecoratingScene;
import com.bravevel.ice.slushy.maker.scene.MenuScene;
import com.bravevel.ice.slushy.maker.scene.SelectCupScene;
import com.bravevel.ice.slushy.maker.scene.SelectFlavour;
import com.bravevel.ice.slushy.maker.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	private static SceneManager INSTANCE;

	public static enum SceneType{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_SELECTCUP,
		SCENE_SELECTFLAVOR,
		/**
		 * Has no case in setScene, so choosing it returns early and leaves the current type
		 * unchanged.
		 */
		SCENE_JUG_MIXING,
		SCENE_DECORATING
	}

	private Engine engine;
	private Scene currentScene;

	private SplashScene splashScene;
	private MenuScene menuScene;
	private SelectCupScene selectCup;
	private SelectFlavour selectFlavour;
	private DecoratingScene decorating;
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	public static SceneManager getInstance(){

		if (INSTANCE == null)
			INSTANCE = new SceneManager();
		return INSTANCE;
	}

	public Scene getCurrentScene(){

		return currentScene;
	}

	public SceneType getCurSceneType(){
		return currentSceneType;
	}

	/**
	 * Reads the engine from ResourceManager on every call, so it works only after prepareManager;
	 * it does not change currentSceneType.
	 */
	public void setScene(Scene scene)
	{
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	public void setScene(SceneType sceneType){

		switch (sceneType) {
			case SCENE_SPLASH:
				setScene(splashScene);
				break;
			case SCENE_MENU:
				setScene(menuScene);
				break;
			case SCENE_SELECTCUP:
				setScene(selectCup);
				break;
			case SCENE_SELECTFLAVOR:
				setScene(selectFlavour);
				break;
			case SCENE_DECORATING:
				setScene(decorating);
				break;
			default:
				return;
		}
		// Reached only for the types with a case above.
		currentSceneType = sceneType;
	}

	public void createGameResources(){

	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback){
		splashScene = new SplashScene();
		splashScene.createScene();
		setScene(splashScene);
		// The splash is already set on the engine when the callback hands it over as the first
		// scene.
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);
	}

	public Scene createMenuScene(){
		// Each call replaces the stored instance; the previous one is not disposed here.
		menuScene = new MenuScene();
		menuScene.createMenuScene();
		setScene(SceneType.SCENE_MENU);
		return menuScene;
	}

	public MenuScene getMenuInsatnce(){
		return this.menuScene;
	}

	public Scene createSelectCupScene(){
		// The cup textures are loaded before the scene is constructed, so they exist when
		// createSelectCup runs.
		ResourceManager.getInstance().loadSelectCupResources();
		selectCup = new SelectCupScene();
		selectCup.createSelectCup();
		setScene(SceneType.SCENE_SELECTCUP);
		return selectCup;
	}

	public SelectCupScene getSelectCupInstance(){
		return this.selectCup;
	}

	public Scene createSelectFlavorScene(){
		selectFlavour = new SelectFlavour();
		selectFlavour.create_SelectFlavor();
		setScene(SceneType.SCENE_SELECTFLAVOR);
		return selectFlavour;
	}

	public SelectFlavour getSelectFlavorInstance(){
		return this.selectFlavour;
	}

	public Scene createDecoratingScene(){
		decorating = new DecoratingScene();
		decorating.createDecorating();
		setScene(SceneType.SCENE_DECORATING);
		return decorating;
	}

	public DecoratingScene getDecotratingInstance(){
		return this.decorating;
	}
}
