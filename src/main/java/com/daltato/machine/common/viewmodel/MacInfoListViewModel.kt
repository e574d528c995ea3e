package com.daltato.machine.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.MacListApi
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacTypeEntity
import com.daltato.machine.model.entity.ReleaseInfoEntity
import io.reactivex.functions.Consumer

class MacInfoListViewModel : BaseViewModel() {

    var area: AreaMacEntity? = null
    var macType: MacTypeEntity? = null
    var keyword: String? = null
    var sortKey: String? = null
    /**
     * loadList never changes page, so callers set it before each request.
     */
    var page = 1
    var type: String? = "TYPE_WANTED_RENT"
    val releaseInfoLiveData = MutableLiveData<List<ReleaseInfoEntity>?>()

    fun loadList() {
        // type is sent as its code. macType and area are optional filters and go as null when
        // unset; a type's 不限 entry stands for its parent type.
        subscribeWithDialogError(MacListApi.requestMacList(encodeType(), page, macType?.run { if (isAllType) pid else id }, area?.useId, sortKey), Consumer<ApiResponse2<List<ReleaseInfoEntity>>> { response ->
            if (response.isSuccess) {
                releaseInfoLiveData.value = response.content
            } else {
                postErrorMessage(response.msg)
            }
        })
    }

    private fun encodeType(): String {
        return MacRepository.toTypeCode(type)
    }

}
