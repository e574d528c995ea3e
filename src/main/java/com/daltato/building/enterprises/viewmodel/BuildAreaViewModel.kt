/*
 * Fetches the list of areas on each loadAddress call and publishes it through a LiveData. Each
 * successful load also resets the remembered selection to the first area returned. A caller can
 * override that selection with setSelectType and read it back with getSelectType.
 */
package com.daltato.building.enterprises.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2 as JsonParser
import com.base.model.entity.SelectTypeEntity
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.AddressBEntity
import com.daltato.building.model.entity.AddressREntity
import io.reactivex.functions.Consumer

class BuildAreaViewModel : BaseViewModel() {

    private val addressList = MutableLiveData<List<AddressBEntity>>()
    /**
     * Null until a load succeeds or a caller sets it. A successful load with an empty area list
     * sets it back to null through firstOrNull.
     */
    private var selectType:SelectTypeEntity?=null

    fun setSelectType(selectType: SelectTypeEntity?){
        this.selectType = selectType
    }

    fun loadAddress(){
        subscribeWithDialogError(
            BuildApi.getAddressList(), Consumer<String> {
                val addressREntity = JsonParser.parse<AddressREntity>(
                    it,
                    AddressREntity::class.java
                )
                // A null parse result is treated as an error response, and the raw body is posted
                // as the message. The list and the selection keep their previous values.
                if (addressREntity != null) {
                    addressList.value = addressREntity.address
                    // The first area is selected by default
                    setSelectType(addressREntity.address.firstOrNull())
                }else{
                    postErrorMessage(it)
                }

            })

    }
    fun getAddressList(): MutableLiveData<List<AddressBEntity>> {
        return addressList
    }

    fun getSelectType():SelectTypeEntity?{
        return selectType
    }

}
