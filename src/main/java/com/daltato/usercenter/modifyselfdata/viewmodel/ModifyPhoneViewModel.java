/*
 * Checks a new phone number and verification code, then submits them through UserInfoApi.modifyTel
 * and reports success through modifyResult.
 */
package com.daltato.usercenter.modifyselfdata.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.daltato.usercenter.R;
import com.daltato.usercenter.api.UserInfoApi;
import com.daltato.utils.text.TextHelper;

public class ModifyPhoneViewModel extends BaseViewModel {

    public String phone;

    public String authCode;

    public MutableLiveData<Boolean> modifyResult = new MutableLiveData<>();

    /**
     * A null parse result posts the raw response text. A parsed entity that is not ok posts its
     * error code and message.
     */
    private void onBindPhoneResponse(String response) throws Exception {
        BaseErrCodeEntity baseREntity = JsonParser2.parse(response, BaseErrCodeEntity.class);
        if (baseREntity != null) {
            if (baseREntity.isOk()) {
                modifyResult.setValue(true);
            } else {
                postErrorInfo(baseREntity.getErrcode(), baseREntity.getErrMessage());
            }
        } else {
            postErrorMessage(response);
        }
    }

    public void submitPhoneChange() {

        // The checks run in order and stop at the first failure. An invalid mobile posts the
        // phone-number message even if the code is also wrong. Only a valid mobile with a
        // four-character code reaches the request.
        if (!TextHelper.INSTANCE.isValidMobile(phone)) {
            postErrorRes(R.string.input_right_phone_number);
        } else if (!TextHelper.INSTANCE.isFourChars(authCode)) {
            postErrorRes(R.string.input_right_auth_code);
        } else {
            subscribeWithDialogError(
                    UserInfoApi.modifyTel(phone, authCode), this::onBindPhoneResponse
            );
        }
    }
}
