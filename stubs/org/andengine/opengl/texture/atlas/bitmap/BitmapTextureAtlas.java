// AndEngine stand-in: a texture holding the names of its assets.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

public class BitmapTextureAtlas {
	private final ArrayList<String> mSources = new ArrayList<>();

	public BitmapTextureAtlas(Object pTextureManager, int pWidth, int pHeight, Object pTextureOptions) { }
	public ArrayList<String> getTextureAtlasSources() { return mSources; }
	public void clearTextureAtlasSources() { mSources.clear(); }
}
