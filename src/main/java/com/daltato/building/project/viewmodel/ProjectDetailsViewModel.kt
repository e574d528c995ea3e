/*
 * Fetches one project's details by the id passed in the activity's intent and publishes the parsed
 * result on details for observers.
 */
package com.daltato.building.project.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseActivity
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.ProjectDetailsEntity
import io.reactivex.functions.Consumer

class ProjectDetailsViewModel(activity: BaseActivity) : BaseViewModel() {
    //参数
    private var projectId = activity.intent.getStringExtra("KEY_DATA") ?: ""

    //详情
    val details = MutableLiveData<ProjectDetailsEntity>()

    fun loadDetails() {
        subscribeWithDialogError(BuildApi.getProjectDetails(projectId), Consumer dc@{
            // If parsing returns null, the raw response is posted as an error and details keeps
            // its old value.
            details.value = JsonParser2.parse<ProjectDetailsEntity>(it, ProjectDetailsEntity::class.java)
                    ?: return@dc postErrorMessage(it)
        })
    }
}
