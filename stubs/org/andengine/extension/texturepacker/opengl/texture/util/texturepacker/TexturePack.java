// Stand-in for the TexturePacker extension's TexturePack: a pack's texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

public class TexturePack {

	private final TextureManager mTextureManager;
	private final Texture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(final TextureManager pTextureManager, final Texture pTexture,
			final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTextureManager = pTextureManager;
		mTexture = pTexture;
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public void loadTexture() {
		mTextureManager.loadTexture(mTexture);
	}

	public Texture getTexture() {
		return mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mTexturePackTextureRegionLibrary;
	}
}
