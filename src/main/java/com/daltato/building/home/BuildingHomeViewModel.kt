/*
 * Fetches the home data through BuildApi, parses the raw response into BuildingHomeREntity and
 * publishes it on a LiveData that the home fragment observes.
 */
package com.daltato.building.home

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.BuildingHomeREntity
import io.reactivex.functions.Consumer

class BuildingHomeViewModel : BaseViewModel() {
    val entityLiveData = MutableLiveData<BuildingHomeREntity>()

    fun loadHomeData() {
        val networkPost = BuildApi.getBuildHome()
        subscribeWithDialogError(networkPost, Consumer { t ->
            val full = JsonParser2.parse<BuildingHomeREntity>(t, BuildingHomeREntity::class.java)
            // When parsing yields null, the raw response goes to reportError and the LiveData is
            // left unchanged, so observers are not called.
            if (full != null) {
                entityLiveData.value = full
            } else {
                reportError(t)
            }
        })
    }
}
