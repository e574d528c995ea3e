/*
 * Fetches the server time and stores in CommonData the offset in seconds between it and the device
 * clock, then marks the sync as done and notifies syncResult. A response that fails to parse is
 * passed to postErrorInfo along with the raw body.
 */
package com.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.NetTimeEntity;
import com.daltato.common.CommonData;

/**
 * 网络时间同步 ViewModel
 */
public class TimeTokenViewModel extends BaseViewModel {

    /**
     * 同步结果回调
     */
    public MutableLiveData<Boolean> syncResult = new MutableLiveData<>();

    /**
     * 同步网络时间，计算本地与服务器时间差
     */
    public void syncNetTime() {
        subscribeWithDialogError(NetTimeApi.getNetTime(), response -> handleTimeResponse(response));
    }

    /**
     * 处理时间响应，计算时间差
     */
    private void handleTimeResponse(String response) throws Exception {
        NetTimeEntity timeEntity = JsonParser2.parse(response, NetTimeEntity.class);

        if (timeEntity != null) {
            // 计算时间差（秒）
            CommonData.timeOffset = timeEntity.time - (System.currentTimeMillis() / 1000);
            CommonData.netTimeSynced = true;
            syncResult.setValue(true);
        } else {
            postErrorInfo("1008611", response);
        }
    }
}
