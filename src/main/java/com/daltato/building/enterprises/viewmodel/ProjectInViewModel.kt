/*
 * Loads pages of projects for the KEY_DATA id of the creating activity, narrowed by optional
 * region, status and type filters. It publishes the rows and the total count as text. The setters
 * only store values, and loadProjects reads the page, the id and all three filters at call time.
 * That is why the fragment sets the filters and the page before loading. The total here follows
 * every response, so it reflects the current filters.
 */
package com.daltato.building.enterprises.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseActivity
import com.base.base.BaseViewModel
import com.base.http.JsonParser2 as JsonParser
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.ProjectEntity
import com.daltato.building.model.entity.ProjectInListREntity
import io.reactivex.functions.Consumer

class ProjectInViewModel(activity: BaseActivity) : BaseViewModel() {
    private var projectId:String?=null

    private var page = 1

    fun setPage(page:Int){
        this.page = page
    }


    private val projects = MutableLiveData<List<ProjectEntity>>()

    fun getProjects(): MutableLiveData<List<ProjectEntity>> {
        return projects
    }

    private val totalLiveData = MutableLiveData<String>()

    fun getTotal():MutableLiveData<String>{
        return totalLiveData
    }

    init {
        // A missing intent or extra leaves the id null, and it is sent that way.
        projectId = activity.intent?.getStringExtra("KEY_DATA")

    }

    /**
     * Null until the filter dialog sets them. Whatever is stored, nulls included, goes out with
     * every later request until it is changed.
     */
    private var regionFilter:String?=null
    private var statusFilter:String?=null
    private var typeFilter:String?=null

    fun setRegionFilter(regionFilter:String?){
        this.regionFilter = regionFilter
    }

    fun setStatusFilter(statusFilter:String?){
        this.statusFilter = statusFilter
    }

    fun setTypeFilter(typeFilter:String?){
        this.typeFilter = typeFilter
    }

    fun loadProjects(){
        subscribeWithDialogError(
            BuildApi.getProjectList(page,projectId,regionFilter,statusFilter,typeFilter), Consumer<String> {
                val projectInListREntity = JsonParser.parse<ProjectInListREntity>(
                    it,
                    ProjectInListREntity::class.java
                )
                if (projectInListREntity != null) {
                    // Each response replaces the published rows with that page's data.
                    projects.value = projectInListREntity.bid.data
                    // Each response updates the total when it changes, turned into a string for the
                    // header text view.
                    val total = projectInListREntity.bid.total.toString()
                    // For example, a first response with total 12 publishes "12". A later response
                    // with 12 equals the stored text and emits nothing, while one with 8 publishes
                    // "8".
                    if(totalLiveData.value != total){
                        totalLiveData.value = total
                    }

                }else{
                    postErrorMessage(it)
                }

            })

    }

}
