// AndEngine stand-in: changes an entity over time; onUpdate returns the seconds used.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	float onUpdate(float pSecondsElapsed, Entity pEntity);
	boolean isFinished();
	void reset();
}
