/*
 * Loads one page of the project list for the current keyword, region and district. Callers set
 * page and the filters, then call loadProjects. Observers get the page's items on projects and the
 * count on total.
 */
package com.daltato.building.project.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.ProjectDetail
import com.daltato.building.model.entity.ProjectListREntity
import io.reactivex.functions.Consumer

class ProjectListViewModel : BaseViewModel() {
    //参数
    var page = 1
    var keyword: String? = null
    var region: String? = null
    var district: String? = null

    //数据
    val projects = MutableLiveData<List<ProjectDetail>>()

    //数据总量
    val total = MutableLiveData<String>()

    fun loadProjects() {
        subscribeWithDialogError(BuildApi.getProjectListAll(page, keyword, region, district), Consumer {
            // A null parse posts the raw response as an error and leaves both LiveData fields
            // untouched.
            val data = JsonParser2.parse<ProjectListREntity>(it, ProjectListREntity::class.java) ?: return@Consumer postErrorMessage(it)
            projects.value = data.projects.data
            // Only the first successful response fills total, and later loads never refresh it
            // while it holds a value.
            if (total.value == null) {
                total.value = data.total
            }
        })
    }
}
