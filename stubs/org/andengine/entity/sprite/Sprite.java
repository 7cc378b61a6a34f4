// AndEngine stand-in: shows a texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	/**
	 * The buffer manager argument is ignored here; AndEngine's Sprite builds its vertex buffer
	 * with it.
	 */
	public Sprite(float pX, float pY, TextureRegion pTextureRegion, Object pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() { return mTextureRegion; }
	public float getWidth() { return mTextureRegion.getWidth(); }
	public float getHeight() { return mTextureRegion.getHeight(); }
}
