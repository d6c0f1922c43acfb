// Stand-in for AndEngine GLES1's FontManager: nothing is uploaded, loading is a no-op.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
