/*
 * Backs the second-hand exchange list in My Releases. loadIssue fetches one page of flea-market
 * issues for pageIndex and releaseType. onShelf and offShelf send a status change for one release
 * and report the adapter position back. Each request goes through subscribeWithDialogError, and
 * each handler parses the raw text and posts a result to a LiveData or an error through the base
 * class, then clears loading. Callers set keyword, areaId, pageIndex and releaseType first, since
 * the requests read them at call time.
 */
package com.daltato.work.myrelease.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.BaseErrCodeEntity;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.CommonData;
import com.daltato.work.api.ReleaseApi;
import com.daltato.work.model.entity.FleaMarketIssuesEntity;
import com.daltato.work.myrelease.MyReleaseFindWorkerInfoFragment;

/**
 *第二手交易
 *
 */
public class MyReleaseExchangeViewModel extends BaseViewModel {
    public static String END_KEY = "end";
    public static String TIME_KEY = "time";
    /**
     * Starts at the fragment's all-types filter and is sent with pageIndex by loadIssue.
     */
    public String releaseType = MyReleaseFindWorkerInfoFragment.typeAll;
    public String keyword;
    public String areaId;
    /**
     * One-based page number passed straight to getReleaseFleaMarketIssues; this class never
     * changes it, so paging is up to the caller.
     */
    public int pageIndex = 1;
    /**
     * Set to false at the end of each handler that returns normally; nothing in this class sets it
     * to true.
     */
    public boolean loading = false;
    public MutableLiveData<FleaMarketIssuesEntity> issueLiveData = new MutableLiveData<>();
    /**
     * Carries the adapter position of the row whose status change succeeded, so the list can
     * update that single row.
     */
    public MutableLiveData<Integer> offShelfResult = new MutableLiveData<>();
    public MutableLiveData<Integer> onShelfResult = new MutableLiveData<>();

    public void offShelf(int adapterPosition, String releaseId) {
        // keyword and areaId are read from the fields at this moment; the three null arguments are
        // left empty for this call.
        subscribeWithDialogError(ReleaseApi.setReleaseInfoStatus(keyword, CommonData.SECOND_HAND_TYPE,
                areaId, null, null, null, releaseId), s -> handleOffShelfResponse(adapterPosition, s));
    }

    /**
     * Same request as offShelf; a success is reported on onShelfResult instead of offShelfResult.
     */
    public void onShelf(int adapterPosition, String releaseId) {
        subscribeWithDialogError(ReleaseApi.setReleaseInfoStatus(keyword, CommonData.SECOND_HAND_TYPE,
                areaId, null, null, null, releaseId), s -> handleOnShelfResponse(adapterPosition, s));
    }

    /**
     * A null parse result means the text was not the expected JSON, so the raw text is shown as
     * the error; a parsed but not-ok entity reports its own code and message instead.
     */
    private void handleOffShelfResponse(int adapterPosition, String responseText) throws Exception {
        BaseErrCodeEntity entity = JsonParser2.parse(responseText, BaseErrCodeEntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                offShelfResult.setValue(adapterPosition);
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

    /**
     * Mirrors handleOffShelfResponse, but a success posts the position to onShelfResult.
     */
    private void handleOnShelfResponse(int adapterPosition, String responseText) throws Exception {
        BaseErrCodeEntity entity = JsonParser2.parse(responseText, BaseErrCodeEntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                onShelfResult.setValue(adapterPosition);
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

    /**
     * Requests page pageIndex for releaseType; handleIssueResponse publishes the whole entity, not
     * just a list.
     */
    public void loadIssue() {
        subscribeWithDialogError(ReleaseApi.getReleaseFleaMarketIssues(pageIndex,releaseType), this::handleIssueResponse);
    }

    private void handleIssueResponse(String responseText) throws Exception {
        ApiResponse<FleaMarketIssuesEntity> listResponse = JsonParser2.parse(responseText,new TypeToken<ApiResponse<FleaMarketIssuesEntity>>() {
        }.getType());
        if (listResponse != null) {
            // A response without data still posts null, so observers are notified on failure too;
            // a login-timeout code also raises the dialog.
            if (listResponse.getData()!=null){
                issueLiveData.setValue(listResponse.getData());
            }else {
                if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(listResponse.getErrcode())) {
                    postDialogInfo(listResponse.getErrcode(), listResponse.getErrmsg());
                }
                issueLiveData.setValue(null);
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

}
