// Stand-in for AndEngine's RenderSurfaceView: a plain view that draws nothing. Its surface counts as
// made once setRenderer is called, and its touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
		pRendererListener.onSurfaceCreated();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		return mEngine != null && mEngine.onTouch(this, pMotionEvent);
	}

	public interface IRendererListener {

		void onSurfaceCreated();
	}
}
