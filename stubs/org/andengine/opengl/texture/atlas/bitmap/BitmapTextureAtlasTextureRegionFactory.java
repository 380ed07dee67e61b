// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an image asset on an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/** Throws an IllegalArgumentException when the asset is missing or does not fit the atlas at x, y. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size;
		try {
			// The path is used as given; AndEngine prepends the factory's asset base path.
			size = Texture.readAssetSize(pContext.getAssets(), pAssetPath);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
		}
		if (pTextureX + size[0] > pBitmapTextureAtlas.getWidth() || pTextureY + size[1] > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit its atlas");
		}
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	/** The asset cut into pTileColumns x pTileRows tiles of equal size, row by row. */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final TextureRegion region = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		final float tileWidth = region.getWidth() / pTileColumns;
		final float tileHeight = region.getHeight() / pTileRows;
		final TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pBitmapTextureAtlas, pTextureX + i % pTileColumns * tileWidth,
					pTextureY + i / pTileColumns * tileHeight, tileWidth, tileHeight);
		}
		return new TiledTextureRegion(pBitmapTextureAtlas, tiles);
	}
}
