// AndEngine stand-in: the steps that build a game.
package org.andengine.ui;

import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	void onCreateResources(OnCreateResourcesCallback pCallback) throws Exception;
	Scene onCreateScene();
	void onPopulateScene(Scene pScene);

	interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
}
