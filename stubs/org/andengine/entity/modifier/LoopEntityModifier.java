// AndEngine stand-in: runs its modifier again each time it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) { mModifier = pModifier; }
	public boolean isFinished() { return false; }
	public void reset() { mModifier.reset(); }

	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		for (float left = pSecondsElapsed; left > 0; ) {
			left -= mModifier.onUpdate(left, pEntity);
			if (mModifier.isFinished()) mModifier.reset();
		}
		return pSecondsElapsed;
	}
}
