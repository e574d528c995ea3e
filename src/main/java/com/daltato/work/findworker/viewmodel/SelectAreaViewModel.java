/*
 * Keeps the choices made in the area picker and asks the server whether the picked area's adCode
 * is accepted. The province and city are resolved from an id and a name through
 * AddressEntity.getByName. area must be assigned before checkArea, which reads it without a null
 * check. When the code is accepted, successLiveData is set to true; otherwise the server message
 * is posted, or the raw body if it cannot be parsed.
 */
package com.daltato.work.findworker.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.SelectAreaEntity;
import com.base.model.entity.SelectTypeEntity;
import com.daltato.work.api.ReleaseApi;

public class SelectAreaViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    private SelectTypeEntity selectedType;
    public SelectTypeEntity selectedProvince;
    private SelectTypeEntity selectedCity;
    /**
     * Area whose adCode checkArea sends to the server.
     */
    public SelectAreaEntity area;
    public SelectAreaEntity selectedArea;

    public void setSelectedType(SelectTypeEntity selectedType) {
        this.selectedType = selectedType;
    }

    public void setSelectedProvince(String provinceId, String provinceName) {
        this.selectedProvince = AddressEntity.getByName(provinceId, provinceName);
    }

    public void setSelectedCity(String cityId, String cityName) {
        this.selectedCity = AddressEntity.getByName(cityId, cityName);
    }

    public void checkArea() {
        subscribeWithDialogError(ReleaseApi.checkAdCode(area.getAdCode()), s -> handleResult(s));
    }

    private void handleResult(String network) throws Exception {
        BaseErrCodeEntity errCodeEntity = JsonParser2.parse(network, BaseErrCodeEntity.class);
        if (errCodeEntity != null) {
            if (errCodeEntity.isOk()) {
                successLiveData.setValue(true);
            } else {
                postErrorMessage(errCodeEntity.getErrMessage());
            }
        } else {
            postErrorMessage(network);
        }
    }

    public SelectTypeEntity getSelectedCity() {
        return selectedCity;
    }
}
