package com.daltato.workandaccount.entity

/**
 * A group row of an expandable list; its children are the races.
 */
abstract class ExpendEntity {
    abstract fun getRace(): List<RaceEntity>?
}
