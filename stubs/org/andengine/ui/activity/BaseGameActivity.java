// Stand-in for AndEngine's BaseGameActivity: builds the engine from onCreateEngineOptions, lets the game
// set its content view, and once the render surface is made creates the game step by step; after that
// the activity's pause and resume pause and resume the game.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, RenderSurfaceView.IRendererListener {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGamePaused;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	/** Sets the content view and calls setRenderer on its RenderSurfaceView. */
	protected abstract void onSetContentView();

	@Override
	public void onSurfaceCreated() {
		step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			step(() -> onPopulateScene(pScene, this::onResumeGame));
		}))));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public synchronized void onResumeGame() {
		mEngine.start();
	}

	@Override
	public synchronized void onPauseGame() {
		mEngine.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGamePaused) {
			mGamePaused = false;
			onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGamePaused = true;
		onPauseGame();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void toastOnUIThread(final CharSequence pText) {
		runOnUiThread(() -> Toast.makeText(this, pText, Toast.LENGTH_SHORT).show());
	}
}
