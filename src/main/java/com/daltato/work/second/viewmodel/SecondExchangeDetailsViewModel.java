/*
 * Loads one second-hand listing's details for a screen. The constructor reads the listing id from
 * the launching activity's intent. loadDetails requests that id, stores the result in info and
 * publishes it through infoLiveData.
 */
package com.daltato.work.second.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.ContentEntity;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.CommonData;
import com.daltato.work.api.JobInfoApi;
import com.daltato.work.model.entity.SecondExchangeInfo;

public class SecondExchangeDetailsViewModel extends BaseViewModel {
    public SecondExchangeInfo info;
    public MutableLiveData<SecondExchangeInfo> infoLiveData = new MutableLiveData<>();
    /**
     * Null when the intent has no KEY_RELEASE_INFO_ID extra; it is then sent to the request as it
     * is.
     */
    String releaseInfoId;

    public SecondExchangeDetailsViewModel(Activity activity) {
        Intent intent = activity.getIntent();
        releaseInfoId = intent.getStringExtra("KEY_RELEASE_INFO_ID");
    }

    public void loadDetails() {
        // The request is typed with the second-hand category constant, so the same details
        // endpoint is given which kind of listing to return.
        subscribeWithError(JobInfoApi.getReleaseInfoDetails(CommonData.SECOND_HAND_TYPE, releaseInfoId), s -> {
            ContentEntity<SecondExchangeInfo> contentEntity =
                    JsonParser2.parse(s, new TypeToken<ContentEntity<SecondExchangeInfo>>() {
                    }.getType());
            if (contentEntity != null) {
                if (contentEntity.isOk()) {
                    info = contentEntity.content;
                    infoLiveData.setValue(contentEntity.content);
                } else {
                    // An expired login is posted as an error, and every other failure code as a
                    // dialog. A response that cannot be parsed goes out whole as a dialog message.
                    if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(contentEntity.getErrcode())) {
                        postErrorInfo(contentEntity.getErrcode(), contentEntity.getErrMessage());
                    } else {
                        postDialogInfo(contentEntity.getErrcode(), contentEntity.getErrMessage());
                    }
                }
            } else {
                postDialogMessage(s);
            }
        });
    }
}
