/*
 * Models one node of a work-type tree for a list picker. It maps nullable fields to non-null id,
 * name and parent id, using an empty string for null, and treats two nodes as equal by id alone.
 */
package com.daltato.worknew.base.entity

import androidx.annotation.Keep
import com.daltato.widget.work.ListPickData

@Keep
data class WorkTypeEntity(
    var children: List<WorkTypeEntity>? = null,
    var has_children: String? = null,
    var id: String? = null,
    var letter: String? = null,
    var name: String? = null,
    var not_auth: Int? = null,
    var pid: String? = null
):ListPickData{
    override fun <T : ListPickData> childList(): List<T> {
       // The cast is unchecked, so callers must ask for WorkTypeEntity or a supertype. A null
       // children gives an empty list.
       return children.orEmpty() as List<T>
    }

    override fun entityId(): String {
       return id.orEmpty()
    }

    override fun entityName(): String {
        return name.orEmpty()
    }

    override fun entityPid(): String {
        return pid.orEmpty()
    }


    /**
     * id相同即视为相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkTypeEntity) return false
        // Only id is compared, so two entities whose ids are both null are equal even if their
        // other fields differ.
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the same field as equals, so a null id gives 0 and equal entities share a hash.
        return id?.hashCode() ?: 0
    }

}
