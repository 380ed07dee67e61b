// Stand-in for AndEngine's IGameInterface: the steps in which the engine creates, resumes and pauses a game.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {

	EngineOptions onCreateEngineOptions();

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	void onResumeGame();

	void onPauseGame();

	interface OnCreateResourcesCallback {

		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {

		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {

		void onPopulateSceneFinished();
	}
}
