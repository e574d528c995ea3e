/*
 * Models one node of a region tree used by multi-level pickers, where an id starting with ALL_ID
 * marks an "all" entry that stands for its parent. The all property builds such an entry with
 * generateAll when the node's id is in AreaIdWhitelist; otherwise it reuses a leading all child or
 * returns the node itself. typeId and typeName map an all entry back to its parent's id and name.
 * Equality uses only the id, and level plus the whitelist decide isDistrict and the two
 * needProcess checks.
 */
package com.daltato.common.locarea

import androidx.annotation.Keep
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.work.ListPickData

@Keep
open class AreaHaveZone : IMultipleItem, ListPickData {
    companion object {
        const val ALL_ID = "-1"
    }

    /**
     * Only this field drives equals, hashCode and isAll; the picker keys return an empty string
     * when it is null.
     */
    var id: String? = null
    var ad_name: String? = null
    var pid: String? = null
    var pName: String? = null
    var name: String? = null
    var level: Int? = -1
    var children: MutableList<AreaHaveZone>? = null

    val typeId: String?
        get() {
            // For an all entry this returns the parent id, so "-1_5" gives pid "5".
            return if (isAll()) {
                pid
            } else {
                id
            }
        }
    val typeName: String?
        get() {
            return if (isAll()) {
                if (pName.isNullOrEmpty()) {
                    name
                } else {
                    pName
                }
            } else {
                name
            }
        }
    /** all under the call form other callers use. */
    @JvmName("getAllZone")
    fun getAll(): AreaHaveZone? = all

    val all: AreaHaveZone?
        get() {
            return if (AreaIdWhitelist.containsId(id)) {
                generateAll(this)
            } else {
                if (isHaveNextLevel()) {
                    val next = nextData()
                    // Only index 0 is checked, so a leading all entry must be the first child to
                    // be picked up.
                    if (!next.isNullOrEmpty() && next[0].isAll()) {
                        children?.get(0)
                    } else {
                        this
                    }
                } else {
                    this
                }
            }
        }

    /**
     * 生成代表 [areaHaveZone] 下“全部”的选项
     */
    fun generateAll(areaHaveZone: AreaHaveZone): AreaHaveZone {
        val zone = AreaHaveZone()
        zone.name = "全${areaHaveZone.name}"
        // Example: a parent with id "5" and name "X" gives id "-1_5", name "全X", pid "5" and pName
        // "X", and the prefix makes isAll true.
        zone.id = "${ALL_ID}_${areaHaveZone.id}"
        zone.pid = areaHaveZone.id
        zone.pName = areaHaveZone.name
        return zone
    }

    /**
     * Children are left null, so the JSON that AreaSelectLiveData.setValue stores holds only this
     * node.
     */
    fun copyWithoutChildren() = AreaHaveZone().apply {
        id = this@AreaHaveZone.id
        pid = this@AreaHaveZone.pid
        pName = this@AreaHaveZone.pName
        name = this@AreaHaveZone.name
        ad_name = this@AreaHaveZone.ad_name
        level = this@AreaHaveZone.level
    }

    override fun nextData(): List<IMultipleItem> {
        return children ?: emptyList()
    }

    override fun isHaveNextLevel(): Boolean {
        return !(children.isNullOrEmpty())
    }

    override fun showContent(): String {
        return name.orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        // Two nodes with the same id are equal whatever their other fields hold, and two null ids
        // also count as equal.
        return other is AreaHaveZone && other.id == this.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun isAll(): Boolean {
        return id?.startsWith(ALL_ID) == true
    }

    override fun primaryKey(): String {
        return id.orEmpty()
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

    val isDistrict: Boolean
        get() {
            return if (level == 1 && AreaIdWhitelist.containsId(pid)) {
                true
            } else {
                level == 2
            }
        }

    fun needProcessJob(): Boolean {
        return if (level == 1 && AreaIdWhitelist.containsId(pid)) {
            // A level-1 node with a non-null empty child list returns false. Any other level-1
            // node under a non-whitelisted parent reaches level == 2, which is false too.
            true
        } else if (level == 1 && children != null && children?.isEmpty() == true) {
            false
        } else {
            level == 2
        }
    }

    fun needProcessWorker(): Boolean {
        return if (level == 0 && AreaIdWhitelist.containsId(id)) {
            true
        } else if (level == 1 && !AreaIdWhitelist.containsId(pid)) {
            true
        } else {
            level == 2
        }
    }
}
