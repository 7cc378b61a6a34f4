// AndEngine stand-in: a scene node that draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity {
	private float mX, mY, mRotation;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<>();

	public Entity(float pX, float pY) { setPosition(pX, pY); }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void attachChild(Entity pEntity) { mChildren.add(pEntity); }
	public boolean detachChild(Entity pEntity) { return mChildren.remove(pEntity); }
	public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
	public void registerEntityModifier(IEntityModifier pModifier) { mModifiers.add(pModifier); }
	public boolean unregisterEntityModifier(IEntityModifier pModifier) { return mModifiers.remove(pModifier); }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	/**
	 * Finished modifiers stay registered and keep being called here. AndEngine instead drops a
	 * finished modifier that is set to unregister itself, which is the default.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : mModifiers) modifier.onUpdate(pSecondsElapsed, this);
		for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(pSecondsElapsed);
		for (Entity child : mChildren) child.onUpdate(pSecondsElapsed);
	}
}
