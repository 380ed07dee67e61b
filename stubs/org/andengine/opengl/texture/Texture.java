// Stand-in for AndEngine's textures: only the size of the image is kept, as nothing is drawn.
package org.andengine.opengl.texture;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Texture {

	private final int mWidth, mHeight;

	public Texture(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	/** The width and height of an image asset; an IOException when it is missing. */
	public static int[] readAssetSize(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
