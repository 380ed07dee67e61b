// Stand-in for AndEngine's IEntity: what the modifiers change on an entity.
package org.andengine.entity;

public interface IEntity {

	void setX(float pX);

	void setY(float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);
}
