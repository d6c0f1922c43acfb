// Stand-in for AndEngine GLES1's Sprite: no drawing; a rectangle sized from its texture region (a tiled one gives its tile size).
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Sprite extends RectangularShape {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, widthOf(pTextureRegion), heightOf(pTextureRegion), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}

	private static int widthOf(final TextureRegion pRegion) {
		return pRegion instanceof TiledTextureRegion ? ((TiledTextureRegion) pRegion).getTileWidth() : pRegion.getWidth();
	}

	private static int heightOf(final TextureRegion pRegion) {
		return pRegion instanceof TiledTextureRegion ? ((TiledTextureRegion) pRegion).getTileHeight() : pRegion.getHeight();
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
