/*
 * Holds one resume project experience entry and maps its check code to review states.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

/**
 * desc   : 项目经历 引用类型信息
 */
@Keep
data class ProjectExperienceInfo(
    val check: String?="1",
    val city: String?,
    var city_name: String? = "",
    val start_time: String?,
    val completion_time: String?,
    val detail: String?,
    val fail_case: String?,
    val id: String?,
    var image: MutableList<String>? ,
    val images: MutableList<String>?,
    val project_name: String?,
    val province: String?,
    var province_name: String?,
    val resume_uuid: String?,
    val uuid: String?
){
    /**
     * Default "1" reads as checking; null or any other code makes all three checks false.
     */
    fun isChecking() = check == "1"
    fun isNotPass() = check == "0"
    fun isPass() = check == "2"
}
