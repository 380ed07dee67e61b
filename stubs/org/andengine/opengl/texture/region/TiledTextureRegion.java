// Stand-in for AndEngine's TiledTextureRegion: a texture cut into numbered tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {

	/**
	 * Unlike AndEngine, no method here counts the tiles or picks one.
	 */
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final Texture pTexture, final TextureRegion... pTextureRegions) {
		super(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
		mTextureRegions = pTextureRegions;
	}
}
