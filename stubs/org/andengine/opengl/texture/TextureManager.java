// Stand-in for AndEngine's TextureManager: keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	/** False when the texture was loaded already. */
	public boolean loadTexture(final Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
