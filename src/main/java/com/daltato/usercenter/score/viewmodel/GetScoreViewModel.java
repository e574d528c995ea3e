/*
 * Asks the server whether the activity is over and publishes the answer through overStatus;
 * loadOverStatus starts the request and hands the reply string to handleOverStatus.
 */
package com.daltato.usercenter.score.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.api.UserInfoApi;
import com.daltato.usercenter.model.entity.TurntableStatusInfo;

public class GetScoreViewModel extends BaseViewModel {

    /**
     * 活动是否结束
     */
    public MutableLiveData<Boolean> overStatus = new MutableLiveData<>();


    /**
     * Parses the reply as an ApiResponse wrapping TurntableStatusInfo: an ok reply sets overStatus
     * to its over flag, a non-ok reply posts the server's code and message, and an unparsable
     * reply posts the raw string.
     */
    private void handleOverStatus(String s) throws Exception {
        ApiResponse<TurntableStatusInfo> response = JsonParser2.parse(s, new TypeToken<ApiResponse<TurntableStatusInfo>>() {
        }.getType());
        if (response != null) {
            if (response.isOk()) {
                overStatus.setValue(response.getData().isOver());
            } else {
                postErrorInfo(response.getErrcode(), response.getErrmsg());
            }
        } else {
            postErrorMessage(s);
        }
    }

    public void loadOverStatus() {
        subscribeWithDialogError(UserInfoApi.isGameOver(), s -> handleOverStatus(s));
    }
}
