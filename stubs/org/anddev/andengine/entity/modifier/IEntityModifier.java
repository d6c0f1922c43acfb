// Stand-in for AndEngine GLES1's IEntityModifier: changes an entity as the engine ticks.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	boolean isRemoveWhenFinished();
}
