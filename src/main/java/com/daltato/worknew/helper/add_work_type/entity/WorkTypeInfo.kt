/*
 * Describes one work type whose identity matches on id or on name, with its check state read from
 * a string code.
 */
package com.daltato.worknew.helper.add_work_type.entity

import androidx.annotation.Keep

/**
 * 工种信息
 */
@Keep
data class WorkTypeInfo(val check:String, val id:String,val name:String,
                        val open_name:List<String>?=null){

    override fun equals(other: Any?): Boolean {
        if(other !is WorkTypeInfo)
            return false
        // Either field is enough: {id "1", name "A"} equals {id "2", name "A"}.
        return id == other.id||name == other.name
    }

    override fun hashCode(): Int {
        // A constant hash keeps items that are equal by name alone but differ in id in the same
        // hash bucket.
        return 0
    }


    /**
     * 是否审核中
     */
    fun isChecking(): Boolean = check == "0"

    /**
     * 审核失败
     */
    fun isCheckFail(): Boolean = check == "2"
}
