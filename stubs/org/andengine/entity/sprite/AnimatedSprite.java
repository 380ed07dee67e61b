// Stand-in for AndEngine's AnimatedSprite: shows one tile of its tiled region at a time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Shows the first of the given frames: the game passes a single frame each time. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		// Durations are ignored; AndEngine would cycle every frame.
		mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}
}
