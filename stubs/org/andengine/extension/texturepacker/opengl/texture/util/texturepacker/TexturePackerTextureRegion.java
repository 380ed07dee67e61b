// Stand-in for the TexturePacker extension's region: one packed image of a texture pack.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {

	public TexturePackerTextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY,
			final float pWidth, final float pHeight) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
	}
}
