// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion {

	/**
	 * Unlike AndEngine, the texture and offsets have no getters here.
	 */
	private final Texture mTexture;
	private final float mTextureX, mTextureY, mWidth, mHeight;

	public TextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth,
			final float pHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
