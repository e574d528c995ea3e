/*
 * Fetches the machine type list and stores it in MacRepository twice, once as the full list and
 * once as the top list. The content is serialised to JSON and parsed separately for each, so the
 * two lists hold separate objects and changing one does not affect the other. Nothing is published
 * to observers on success; a failure posts its message.
 */
package com.daltato.machine.common.viewmodel

import com.base.base.BaseViewModel
import com.base.util.net.JsonUtils
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.MacTypeApi
import com.daltato.machine.model.entity.MacTypeEntity
import io.reactivex.functions.Consumer

class MacTypeViewModel : BaseViewModel() {
    fun loadMacTypes() {
        subscribeWithDialogError(MacTypeApi.requestMacTypes(), Consumer<ApiResponse2<List<MacTypeEntity>>> { response ->
            if (response.isSuccess) {
                val json = JsonUtils.toPrettyJson(response.content)
                val allList = JsonUtils.fromJson<List<MacTypeEntity>>(json, MacTypeCacheToken().type)

                MacRepository.setAllTypeList(allList)
                val topList = JsonUtils.fromJson<List<MacTypeEntity>>(json, MacTypeSaveToken().type)
                MacRepository.setTopTypeList(topList)
            } else {
                postErrorMessage(response.msg)
            }
        })
    }
}
