// Stand-in for AndEngine GLES1's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset PNG's header.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Ignores the atlas and pX, pY and reads only the PNG's size, whereas AndEngine places the
	 * bitmap into that atlas at pX, pY.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final int[] size = readPngSize(pContext, pAssetPath);
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		final int[] size = readPngSize(pContext, pAssetPath);
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	/** Width and height from the PNG's IHDR (bytes 16..23, big-endian); a missing asset throws. */
	private static int[] readPngSize(final Context pContext, final String pAssetPath) {
		final byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			new DataInputStream(in).readFully(header);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + sAssetBasePath + pAssetPath, e);
		}
		final ByteBuffer buffer = ByteBuffer.wrap(header);
		return new int[] { buffer.getInt(16), buffer.getInt(20) };
	}
}
