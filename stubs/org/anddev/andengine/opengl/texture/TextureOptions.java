// Stand-in for AndEngine GLES1's TextureOptions: only the constant the game names.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
