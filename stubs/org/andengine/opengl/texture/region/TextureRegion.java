// AndEngine stand-in: a part of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mWidth, mHeight;

	/**
	 * There is no position here; AndEngine's TextureRegion also holds its x and y in the texture.
	 */
	public TextureRegion(BitmapTextureAtlas pTexture, float pWidth, float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public BitmapTextureAtlas getTexture() { return mTexture; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
