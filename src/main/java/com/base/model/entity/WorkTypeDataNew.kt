/*
 * Models one node of a work-type tree and adapts it to the selection-node, selected-child-holder
 * and pick-list interfaces. It tracks one selected child id, which it matches against the parsed
 * child ids, and separately a list of child ids that are toggled on and off. String ids are parsed
 * to Long when needed, so id and pid must hold digits.
 */
package com.base.model.entity

import com.base.util.ListUtils2
import com.base.util.printLog
import com.base.widget.selection.SelectableNode
import com.daltato.widget.work.ListPickData

data class WorkTypeDataNew(
    val children: List<WorkTypeDataNew>,
    val id: String,
    var name: String,
    val pid: String
) : SelectableNode, ListUtils2.SelectedChildHolder, ListPickData {
    /**
     * Defaults to 0, so no child counts as selected unless one has id "0".
     */
    private var selectedChildId: Long = 0
    /**
     * Multi-select ids, toggled by addSelectedChild and emptied by cleanSelectList.
     */
    var childList: MutableList<Long> = ArrayList()

    companion object {
        fun getAllEntity(data: List<WorkTypeDataNew>): WorkTypeDataNew {
            // Synthetic root with id and pid "-1" whose children are the given top-level list.
            return WorkTypeDataNew(data, "-1", "全部", "-1")
        }
    }

    private val selectedChildPosition: Int
        get() {
            if (children == null) {
                return -1
            }
            for (i in children.indices) {
                if (children[i].id.toLong() == selectedChildId) {
                    return i
                }
            }
            return -1
        }

    override fun Pid(): Long {
        return pid.toLong()
    }

    // Toggles the id: removes it if already selected, otherwise adds it
    override fun addSelectedChild(id: Long) {
        if (childList == null) {
            childList = mutableListOf(id)
        } else {
            // E.g. [3,7] toggled with 7 becomes [3], and with 9 becomes [3,9]; returning right
            // after removeAt keeps the loop from going on over the shrunk list.
            for ((index, sid) in childList.withIndex()) {
                if (childList[index] == id) {
                    childList!!.removeAt(index)
                    return
                }
            }
            childList!!.add(id)
        }
        printLog(childList.toString())
    }

    override fun <T : ListPickData> childList(): MutableList<T> {
        return children as MutableList<T>
    }

    override fun children(): MutableList<out SelectableNode> {
        return children as MutableList<out SelectableNode>
    }

    override fun cleanSelectList() {
        childList?.clear()
    }

    override fun entityId(): String {
        return id
    }

    override fun entityName(): String {
        return name
    }

    override fun entityPid(): String {
        return pid
    }

    override fun getSelectedChild(): SelectableNode? {
        val selectPos = selectedChildPosition
        if (selectPos == -1) {
            return null
        }
        return if (selectPos >= 0 && selectPos < children.size) {
            children[selectPos]
        } else {
            null
        }
    }

    override fun getSelectedChildList(): MutableList<Long> {
        // Returns the live list, so changes callers make to it change the selection.
        return if (childList == null) ArrayList<Long>().also { childList = it } else childList
    }

    override fun id(): Long {
        return id.toLong()
    }

    override fun needAppend(): String {
        return name
    }

    override fun selectedChild(): Long {
        return this.selectedChildId
    }

    override fun setSelectedChild(selectedChildId: Long) {
        this.selectedChildId = selectedChildId
    }

    override fun text(): String? {
        return name
    }

}
