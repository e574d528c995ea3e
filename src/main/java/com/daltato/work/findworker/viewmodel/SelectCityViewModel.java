/*
 * Loads the hot-city list and wraps it as the children of one root AddressEntity posted to
 * cityLiveData. A reply that cannot be parsed as a list is posted as an error message.
 */
package com.daltato.work.findworker.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.google.gson.reflect.TypeToken;
import com.daltato.work.api.ReleaseApi;

import java.util.List;

public class SelectCityViewModel extends BaseViewModel {
    public MutableLiveData<AddressEntity> cityLiveData = new MutableLiveData<>();
    public void loadCities() {
        subscribeWithDialogError(ReleaseApi.getHotCity(), s -> handleCitiesResponse(s));
    }

    private void handleCitiesResponse(String response) throws Exception {
        // The body is parsed as a bare JSON array of SelectTypeEntity, not inside an ApiResponse
        // wrapper.
        List<SelectTypeEntity> data = JsonParser2.parse(response, new TypeToken<List<SelectTypeEntity>>() {}.getType());
        if (data != null) {
            AddressEntity addressEntity = new AddressEntity();
            addressEntity.setName("");
            addressEntity.setChildren(data);
            cityLiveData.setValue(addressEntity);
        } else {
            postErrorMessage(response);
        }
    }

}
