/*
 * Fetches version information on request and publishes the parsed entity through versionInfo, or
 * posts the raw response as an error when it cannot be parsed.
 */
package com.daltato.usercenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.VersionInfoEntity;
import com.daltato.usercenter.api.VersionApi;

public class SettingViewModel extends BaseViewModel {

    public MutableLiveData<VersionInfoEntity> versionInfo = new MutableLiveData<>();

    public void checkVersion() {
        subscribeWithDialogError(VersionApi.getVersionInfo(), this::onVersionResponse);
    }

    private void onVersionResponse(String s) throws Exception {
        VersionInfoEntity info = JsonParser2.parse(s, VersionInfoEntity.class);
        // The parsed entity is published as it is, with no success-code check, unlike the
        // real-name responses.
        if (info != null) {
            versionInfo.setValue(info);
        } else {
            postErrorMessage(s);
        }
    }
}
