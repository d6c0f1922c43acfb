// Stand-in for AndEngine GLES1's SpriteBackground: nothing is drawn, so the sprite is not kept.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	public SpriteBackground(final Sprite pSprite) {
	}
}
