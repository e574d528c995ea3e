/*
 * Holds occupation and list-type categories as received, plus work-type lists that start empty and
 * a resume group list that stays null until generatorResumeGroupList runs.
 */
package com.daltato.worknew.base.entity

import androidx.annotation.Keep

@Keep
data class ClassTypeEntity(
        val hangong_occupations: List<String>,
        val jos_list_types: List<JobListType>,
        val occupations: List<WorkTypeEntity>,
        val resume_list_types: List<JobListType>,
        val zhuangxiu_occupations: List<String>
) {
    var workTypeList: ArrayList<WorkTypeEntity> = ArrayList()
    var decorationWorkTypeList: ArrayList<WorkTypeEntity> = ArrayList()
    var welderWorkTypeList: ArrayList<WorkTypeEntity> = ArrayList()

    var resumeGroupList: List<JobListType>? = null

    fun generatorResumeGroupList() {
        // Each type is the label's index as a string, so the first label gets "0" and the fifth
        // gets "4".
        resumeGroupList = listOf("全部", "个人", "班组", "施工队", "突击队").mapIndexed { index, s ->
            JobListType(s, index.toString())
        }
    }

}
