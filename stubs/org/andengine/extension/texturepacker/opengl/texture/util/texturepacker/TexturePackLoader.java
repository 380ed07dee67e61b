// Stand-in for the TexturePacker extension's loader. It reads a pack's XML from the assets, in this plain form:
// <texture file="image.png"><region id="0" x="0" y="0" width="10" height="10"/>...</texture>
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {

	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	/** Throws an IOException when the XML or its image is missing. */
	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath)
			throws IOException, XmlPullParserException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		Texture texture = null;
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					final int[] size = Texture.readAssetSize(pAssetManager, mAssetBasePath + parser.getAttributeValue(null, "file"));
					texture = new Texture(size[0], size[1]);
				} else if (parser.getName().equals("region")) {
					library.put(intAttribute(parser, "id"), new TexturePackerTextureRegion(texture, intAttribute(parser, "x"),
							intAttribute(parser, "y"), intAttribute(parser, "width"), intAttribute(parser, "height")));
				}
			}
		}
		return new TexturePack(mTextureManager, texture, library);
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
