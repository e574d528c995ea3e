package com.base.model.entity;

/**
 * A child item of an ExpendEntity (marker: each adapter reads its own subtype).
 */
public interface RaceEntity {
}
