/*
 * Sends the selected channel to the share endpoint as a string and passes the response to the
 * caller's consumer through the base class's dialog-error subscription.
 */
package com.daltato.machine.share;

import com.base.base.BaseViewModel;
import com.daltato.machine.http.ApiResponse2;
import com.daltato.machine.model.ShareApi;

import io.reactivex.functions.Consumer;

public class ShareMacViewModel extends BaseViewModel {
    int channel;

    public ShareMacViewModel() {
    }

    public void requestShareInfo(Consumer<ApiResponse2<String>> submit) {
        subscribeWithDialogError(ShareApi.share(String.valueOf(channel)), submit);
    }
}
