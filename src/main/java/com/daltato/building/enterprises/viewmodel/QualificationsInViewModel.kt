/*
 * Loads pages of qualifications for the KEY_DATA id of the creating activity and publishes the
 * rows and their total. The id is fixed at construction, and the fragment sets the page before
 * each loadQualifications call.
 */
package com.daltato.building.enterprises.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseActivity
import com.base.base.BaseViewModel
import com.base.http.JsonParser2 as JsonParser
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.QualificationsEntity
import com.daltato.building.model.entity.QualificationsInREntity
import io.reactivex.functions.Consumer

class QualificationsInViewModel(activity: BaseActivity) : BaseViewModel() {
    /**
     * Stays an empty string when there is no intent or no extra, and is still sent with the
     * request.
     */
    private var id = ""

    private var page = 1

    fun setPage(page:Int){
        this.page = page
    }


    private val qualifications = MutableLiveData<List<QualificationsEntity>>()

    fun getQualifications(): MutableLiveData<List<QualificationsEntity>> {
        return qualifications
    }

    private val total = MutableLiveData<String>()

    fun getTotal():MutableLiveData<String>{
        return total
    }


    init {
        val intent = activity.intent
        if (intent != null) {
            id = activity.intent.getStringExtra("KEY_DATA") ?: ""
        }
    }


    fun loadQualifications(){
        subscribeWithDialogError(
            BuildApi.getQualificationList(page,id), Consumer<String> {
                val qualificationsInREntity = JsonParser.parse<QualificationsInREntity>(
                    it,
                    QualificationsInREntity::class.java
                )
                // A null parse result posts the raw body as the error and keeps the previous rows.
                if (qualificationsInREntity != null) {
                    qualifications.value = qualificationsInREntity.qualifications.data
                    // The response total is assigned without conversion, so it already arrives as
                    // text. Only the first successful response sets it.
                    if(total.value==null){
                        total.value = qualificationsInREntity.qualifications.total
                    }

                }else{
                    postErrorMessage(it)
                }
            })
    }

}
