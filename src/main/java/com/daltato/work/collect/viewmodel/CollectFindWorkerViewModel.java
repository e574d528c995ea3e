/*
 * Loads the user's saved worker posts page by page, handles cancelling a saving, and publishes the
 * results through LiveData for the screen to observe. List replies are parsed, and phone numbers
 * already viewed on the device are folded into each item's history. The list, or an empty list on
 * a server error, is then posted to collectList. Cancel replies set cancelSuccess to true only on
 * success; every other outcome goes to the base error reporting.
 */
package com.daltato.work.collect.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.ListEntity;
import com.base.util.ListUtils2;
import com.google.gson.reflect.TypeToken;
import com.daltato.work.api.JobInfoApi;
import com.daltato.work.api.WorkerCollectApi;
import com.daltato.work.model.entity.FindWorkerCollectInfo;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.store.ViewedPhoneNumberStore;

import java.util.List;

public class CollectFindWorkerViewModel extends BaseViewModel {
    /**
     * Receives each loaded page; when the server rejects the request, observers get an empty list
     * rather than nothing.
     */
    public MutableLiveData<List<FindWorkerCollectInfo>> collectList =new MutableLiveData<>();
    /**
     * Page number sent by loadCollectList; the caller advances or resets it.
     */
    public int page = 1;
    /**
     * Must be set before cancelCollect, which sends it as the request argument.
     */
    public String workerId;
    public MutableLiveData<Boolean> cancelSuccess =new MutableLiveData<>();

    private void handleListResponse(String result) throws Exception {
        ListEntity<FindWorkerCollectInfo> data = JsonParser2.parse(result, new TypeToken<ListEntity<FindWorkerCollectInfo>>() {
        }.getType());
        if (data != null) {
            if (data.isOk()) {
                // Marks items whose phone number was viewed before as read, creating a history
                // with value 1 when the item has none.
                for (FindWorkerCollectInfo collectInfo : data.list) {
                    if (ViewedPhoneNumberStore.INSTANCE.isFindWorkerViewed(collectInfo.getId())) {

                        if (collectInfo.getHistory() == null) {
                            collectInfo.setHistory(new FindWorkerInfo.History(1)); // 已查看
                        } else {
                            collectInfo.getHistory().setIsRead();
                        }
                    }
                }
                collectList.setValue(data.list);

            } else {

                postErrorInfo(data.errcode, data.errmsg);
                // Posting an empty list lets observers end a refresh or load-more state even
                // though the request failed.
                collectList.setValue(ListUtils2.emptyList());
            }
        } else {
            // A null parse sends the raw reply text to the error message channel and leaves
            // collectList unchanged.
            postErrorMessage(result);
        }

    }

    private void handleCancelResponse(String result) throws Exception {
        BaseErrCodeEntity entity = JsonParser2.parse(result, BaseErrCodeEntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                cancelSuccess.setValue(true);
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(result);
        }
    }

    public void cancelCollect(){
        subscribeWithError(JobInfoApi.getWorkerInfo(workerId), it -> {
           handleCancelResponse(it);
        });
    }

    public void loadCollectList() {
        subscribeWithError(WorkerCollectApi.getCollectWorkerList(page),
                it -> {

                    handleListResponse(it);
                });
    }
}
