/*
 * Abstract base whose subclasses must supply a list of RaceEntity items.
 */
package com.base.model.entity;

import java.util.List;

/**
 * 拓展实体(扩大选择面)
 */
public abstract class ExpendEntity {

	public abstract List<RaceEntity> getRace();

}
