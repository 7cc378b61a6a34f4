// AndEngine stand-in: loads nothing.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Object pTexture) { }
}
