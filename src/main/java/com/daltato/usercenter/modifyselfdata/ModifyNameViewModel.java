/*
 * Validates a new display name and sends it to the server, then publishes success through
 * successLiveData or an error through the base error helpers.
 */
package com.daltato.usercenter.modifyselfdata;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.daltato.usercenter.R;
import com.daltato.usercenter.api.UserInfoApi;
import com.daltato.utils.text.TextHelper;

public class ModifyNameViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    
    public String name;

    /**
     * A parsed entity whose isOk is true emits true; a parsed error passes its code and message
     * on; a reply that does not parse is shown raw as the message.
     */
    private void handleResponse(String response) throws Exception {
        BaseErrCodeEntity entity = JsonParser2.parse(response, BaseErrCodeEntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                successLiveData.setValue(true);
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(response);
        }
    }
    
    public void submit() {
        // name must be set first, because a null name throws here; a one-character name, for
        // example, fails the length check before isAllChinese runs.
        if (name.length() >= 2 && TextHelper.INSTANCE.isAllChinese(name)) {
            subscribeWithDialogError(UserInfoApi.modifyUsername(name), response -> handleResponse(response));
        } else {
            postErrorRes(R.string.user_center_input_contact_hint);
        }
    }
}
