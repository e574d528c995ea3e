package com.daltato.building.qualifications

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.QualificationsEntity
import com.daltato.building.model.entity.QualificationsInREntity
import io.reactivex.functions.Consumer

class QualificationsListViewModel : BaseViewModel() {
    //参数
    var page = 1
    var keyword: String? = null

    //数据
    val qualifications = MutableLiveData<List<QualificationsEntity>>()

    //数据总量
    val total = MutableLiveData<String>()

    fun loadQualifications() {
        subscribeWithDialogError(BuildApi.getQualificationListAll(page, keyword), Consumer {
            // A null parse sends the raw response to handleError and leaves both LiveData values
            // unchanged.
            val data = JsonParser2.parse<QualificationsInREntity>(it, QualificationsInREntity::class.java) ?: return@Consumer postErrorMessage(it)
            qualifications.value = data.qualifications.data
            if (total.value == null) {
                // Only the first successful response sets total. A new page or keyword keeps the
                // old count until total is reset to null.
                total.value = data.qualifications.total
            }
        })
    }
}
