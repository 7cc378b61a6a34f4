// AndEngine stand-in: holds the texture manager and the scene.
package org.andengine.engine;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;

public class Engine {
	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;

	public TextureManager getTextureManager() { return mTextureManager; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
}
