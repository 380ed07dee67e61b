// Stand-in for the TexturePacker extension's region library: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {

	private final HashMap<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(final int pID, final TexturePackerTextureRegion pRegion) {
		mRegions.put(pID, pRegion);
	}

	/** Null for an id the pack does not have. */
	public TexturePackerTextureRegion get(final int pID) {
		return mRegions.get(pID);
	}
}
