/*
 * Runs two independent requests. loadRealNameInfo fetches real-name status from AuthApi and
 * publishes the parsed member into realNameInfo. cancelAccount sends pendingValue through
 * UserInfoApi.modifyHeadImage and sets deleteResult to true on success. Both handlers follow the
 * same pattern: an ok entity updates its LiveData, a parsed error posts its code and message, and
 * a body that cannot be parsed is posted as raw text.
 */
package com.daltato.usercenter.modifyselfdata.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.daltato.usercenter.api.AuthApi;
import com.daltato.usercenter.api.UserInfoApi;
import com.daltato.usercenter.model.entity.RealNameInfoEntity;
import com.daltato.usercenter.model.entity.UserRealNameREntity;

public class ModifySelfDataViewModel extends BaseViewModel {

    /**
     * Must be set before cancelAccount, which sends it as the request's only argument.
     */
    public String pendingValue;
    public String mobile;

    /**
     * Holds only the member part of the real-name response, not the whole entity.
     */
    public MutableLiveData<RealNameInfoEntity.MemberBean> realNameInfo = new MutableLiveData<>();

    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    private void onRealNameResponse(String response) throws Exception {
        UserRealNameREntity userRealNameREntity = JsonParser2.parse(response, UserRealNameREntity.class);
        if (userRealNameREntity != null) {
            if (userRealNameREntity.isOk()) {
                realNameInfo.setValue(userRealNameREntity.member);
            } else {
                postErrorInfo(userRealNameREntity.getErrcode(), userRealNameREntity.getErrMessage());
            }
        } else {
            postErrorMessage(response);
        }
    }

    private void onDeleteResponse(String response) throws Exception {
        BaseErrCodeEntity baseREntity = JsonParser2.parse(response, BaseErrCodeEntity.class);
        if (baseREntity != null) {
            if (baseREntity.isOk()) {
                deleteResult.setValue(true);
            } else {
                postErrorInfo(baseREntity.getErrcode(), baseREntity.getErrMessage());
            }
        } else {
            postErrorMessage(response);
        }
    }

    public void cancelAccount() {
        subscribeWithDialogError(
                UserInfoApi.modifyHeadImage(pendingValue), this::onDeleteResponse
        );
    }

    public void loadRealNameInfo() {
        subscribeWithDialogError(
                AuthApi.getRealNameStatus(), this::onRealNameResponse
        );
    }
}
