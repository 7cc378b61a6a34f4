// AndEngine stand-in: the root entity.
package org.andengine.entity.scene;

public class Scene extends org.andengine.entity.Entity {
	public Scene() { super(0, 0); }
}
