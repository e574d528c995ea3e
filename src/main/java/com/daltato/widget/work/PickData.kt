/*
 * Defines the id, display name and parent id of an entity the pickers choose.
 */
package com.daltato.widget.work

/**
 * 一个可被挑选的基础实体
 */
interface PickData {

    fun entityId(): String

    fun entityName(): String

    fun entityPid(): String

}
