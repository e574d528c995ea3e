/*
 * A region tree node with an id, a parent id and a level, served to tree and list pickers. An id
 * starting with "-1" marks an "all" entry that stands for its parent, so typeId and typeName fall
 * back to pid and pName. selectType maps the node to an address entity, using the parent's id or
 * its own depending on whether the node is an "all" entry or a district.
 */
package com.base.locarea

import androidx.annotation.Keep
import com.base.model.entity.AddressEntity
import com.base.model.entity.SelectTypeEntity
import com.base.widget.tree.path.TreeNode
import com.daltato.common.locarea.AreaIdWhitelist
import com.daltato.widget.work.ListPickData

@Keep
open class AreaHaveZone : TreeNode, ListPickData {

    var id: String? = null
    var pid: String? = null
    var name: String? = null
    var pName: String? = null
    var ad_name: String? = null
    var children: MutableList<AreaHaveZone>? = null
    var level: Int? = -1

    override fun showContent(): String = name ?: ""

    override fun isAll(): Boolean = id?.startsWith(ALL_ID) == true

    override fun nextData(): List<TreeNode>? = children

    override fun isHaveNextLevel(): Boolean = !children.isNullOrEmpty()

    override fun primaryKey(): String = id ?: ""

    override fun entityId(): String = id ?: ""

    override fun entityPid(): String = pid ?: ""

    override fun entityName(): String = name ?: ""

    /**
     * Identity rests on id alone, so nodes with equal ids are equal whatever their names or
     * children; hashCode agrees.
     */
    override fun equals(other: Any?): Boolean {
        return other is AreaHaveZone && other.id == id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    /**
     * Returns the first child when it is an "all" entry, else this node; children with ids [-1, 5]
     * give the -1 child.
     */
    val all: AreaHaveZone?
        get() {
            if (isHaveNextLevel() && nextData()?.get(0)?.isAll() == true) {
                return children?.get(0)
            }
            return this
        }

    /**
     * An "all" node returns the parent entity's all when the province has cities. A level 0 node
     * outside the whitelist, with an id other than "1", returns its entity's all.
     */
    val selectType: SelectTypeEntity?
        get() {
            val typeEntity: SelectTypeEntity?

            if (isAll()) {
                typeEntity = AddressEntity.getAreaById(pid)
                if (AddressEntity.isProvinceHaveCity(typeEntity)) {
                    return typeEntity?.all
                }
            } else if (isDistrict()) {
                typeEntity = AddressEntity.getAreaById(pid)
            } else {
                typeEntity = AddressEntity.getAreaById(id)

                if (level != null && level == 0) {
                    if (!AreaIdWhitelist.containsId(typeEntity!!.id) && !AreaConfig.isTypeOne(id)) {
                        return typeEntity.all
                    }
                }
            }

            return typeEntity
        }

    val typeId: String?
        get() = if (isAll()) pid else id

    val typeName: String?
        get() = if (isAll()) {
            if (pName.isNullOrEmpty()) name else pName
        } else {
            name
        }

    /**
     * Level 2 is always a district; level 1 is one only when pid is in the special list, e.g. pid
     * "27".
     */
    fun isDistrict(): Boolean {
        return (level != null && level == 1 && AreaConfig.isSpecialArea(pid)) ||
                (level != null && level == 2)
    }

    companion object {
        const val ALL_ID = "-1"
    }
}
