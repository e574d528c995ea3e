/*
 * Runs two network lookups for a real-name screen and publishes the parsed results through
 * LiveData. One lookup fetches the current account's real-name status. The other finds a user by
 * the number held in the public phone field, so that field must be set before searchUserByPhone is
 * called. A success fills the matching LiveData, a failure code is posted as an error, and a
 * response that doesn't parse is passed on as raw text.
 */
package com.daltato.usercenter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.daltato.usercenter.R;
import com.daltato.usercenter.api.AuthApi;
import com.daltato.usercenter.model.entity.FindUserByPhoneEntity;
import com.daltato.usercenter.model.entity.RealNameInfoEntity;
import com.daltato.usercenter.model.entity.UserRealNameREntity;
import com.daltato.utils.text.TextHelper;

public class RealNameFindViewModel extends BaseViewModel {

    public String phone;

    public MutableLiveData<RealNameInfoEntity.MemberBean> memberLiveData = new MutableLiveData<>();

    public MutableLiveData<FindUserByPhoneEntity.UserInfo> userInfoLiveData = new MutableLiveData<>();

    public void searchUserByPhone() {
        // An invalid number ends the call with a string-resource error, and no request is sent.
        if (!TextHelper.INSTANCE.isValidMobile(phone)) {
            postErrorRes(R.string.input_right_phone_number);
            return;
        }
        subscribeWithDialogError(AuthApi.searchUserByPhone(phone), this::onFindUserResponse);
    }

    public void loadRealNameInfo() {
        subscribeWithError(AuthApi.getRealNameStatus(), this::onRealNameResponse);
    }

    private void onRealNameResponse(String s) throws Exception {
        UserRealNameREntity userRealNameREntity = JsonParser2.parse(s, UserRealNameREntity.class);
        if (userRealNameREntity != null) {
            if (userRealNameREntity.isOk()) {
                memberLiveData.setValue(userRealNameREntity.member);
            } else {
                postErrorInfo(userRealNameREntity.getErrcode(), userRealNameREntity.getErrMessage());
            }
        } else {
            // Unlike onFindUserResponse, which posts the raw text as an error message, a response
            // that doesn't parse here is shown as a dialog message.
            postDialogMessage(s);
        }
    }

    private void onFindUserResponse(String s) throws Exception {
        FindUserByPhoneEntity user = JsonParser2.parse(s, FindUserByPhoneEntity.class);
        if (user != null) {
            if (user.isOk()) {
                userInfoLiveData.setValue(user.result);
            } else {
                postErrorInfo(user.getErrcode(), user.getErrMessage());
            }
        } else {
            postErrorMessage(s);
        }
    }
}
