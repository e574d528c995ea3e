/*
 * Submits a password change and reports the outcome through modifyResult. Callers fill the public
 * fields, then call submitPasswordChange. If useOldPassword is true, it sends oldPassword and
 * newPassword to UserInfoApi.modifyPassword; otherwise it sends newPassword and authCode to
 * UserInfoApi.setPassword. Both handlers parse a BaseErrCodeEntity. An ok entity sets modifyResult
 * to true, a server error goes to postErrorInfo, and a body that cannot be parsed goes raw to
 * postErrorMessage.
 */
package com.daltato.usercenter.modifyselfdata.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.daltato.usercenter.api.UserInfoApi;

public class ModifyPasswordViewModel extends BaseViewModel {

    public String oldPassword;

    public String newPassword;

    public String authCode;

    /**
     * Defaults to false, so unless a caller sets it, the request takes the auth-code route through
     * setPassword.
     */
    public boolean useOldPassword = false;


    public MutableLiveData<Boolean> modifyResult = new MutableLiveData<>();

    private void onOldPasswordResponse(String response) throws Exception {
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

    private void onResetPasswordResponse(String response) throws Exception {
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

    public void submitPasswordChange() {
        if (useOldPassword) {
            subscribeWithDialogError(
                    UserInfoApi.modifyPassword(oldPassword, newPassword), this::onOldPasswordResponse
            );
        } else {
            subscribeWithDialogError(
                    UserInfoApi.setPassword(newPassword, authCode), this::onResetPasswordResponse
            );
        }
    }
}
