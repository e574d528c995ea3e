/*
 * Serves the find-worker part of My Releases. It loads the paged list of the user's find-worker
 * posts, one post's details, publishing tips, a popup id and the member's reputation. It also
 * sends status changes, top-status updates and sort-time refreshes. Public fields such as pageNum,
 * releaseType, projectId, orderType and detailId are request parameters the view fills before
 * calling the matching method. Each handler parses the raw text and publishes results or errors
 * through MutableLiveData or the base class, and most then clear loading.
 */
package com.daltato.work.myrelease.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.util.ListUtils2;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.rxbus2.RxBus;
import com.daltato.common.CommonData;
import com.daltato.common.entity.MemberEntity;
import com.daltato.common.entity.NetRequestInfo;
import com.daltato.common.entity.UserRealNameREntity;
import com.daltato.work.api.ReleaseApi;
import com.daltato.work.event.RefreshFindWorkerDetailsEvent;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.model.entity.FindWorkerRefreshREntity;
import com.daltato.work.model.entity.IDEntity;
import com.daltato.work.model.entity.IssueConfig;
import com.daltato.work.model.entity.MyReleaseFindWorkerEntity;
import com.daltato.work.myrelease.MyReleaseFindWorkerInfoFragment;

import java.util.List;

public class MyReleaseFindWorkerViewModel extends BaseViewModel {
    public static String END_KEY = "end";
    public static String TIME_KEY = "time";
    /**
     * Page number for loadFindWorkers, sent with releaseType; advancing it is left to the caller.
     */
    public int pageNum = 1;
    public String releaseType = MyReleaseFindWorkerInfoFragment.typeAll;
    /**
     * Sent as a string by updateStatus.
     */
    public int sortType = 0;
    public String cityName;
    public String countyName;
    /**
     * Only read and written through isFiltering and setFiltering; no request in this class uses
     * it.
     */
    private boolean filtering = false;

    /**
     * Cleared by the list, detail, tips, operate and message handlers; never set to true in this
     * class.
     */
    public boolean loading = false;
    public MutableLiveData<List<FindWorkerInfo>> findWorkerListLiveData = new MutableLiveData<>();
    /**
     * Mirrors the list response's isHaveFindWorkerInfo flag and is published just before the list
     * itself.
     */
    public MutableLiveData<Boolean> haveInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    public MutableLiveData<FindWorkerInfo> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<IssueConfig.Tips> tipsLiveData = new MutableLiveData<>();
    public MutableLiveData<MemberEntity> memberLiveData = new MutableLiveData<>();
    /**
     * Holds the id from getFirstJobPopup converted to text, for example 42 becomes "42".
     */
    public final MutableLiveData<String> idLiveData = new MutableLiveData<>();
    public String projectId;
    public String detailId;
    /**
     * Must be set before updateStatus, because handleOperateResponse calls orderType.equals to
     * compare it with END_KEY and TIME_KEY.
     */
    public String orderType;
    private boolean paging = false;
    public final MutableLiveData<NetRequestInfo<FindWorkerRefreshREntity>> refreshRequestLiveData = new MutableLiveData<>();
    /**
     * showRefresh and refreshExpendIntegral come from the last list response that carried data;
     * they keep their old values when a response has none.
     */
    public boolean showRefresh = false;
    public int refreshExpendIntegral = 0;

    /**
     * The response body is ignored and nothing is posted on success.
     */
    public void clearLists() {
        subscribeWithDialogError(ReleaseApi.getSetTopHint(), s -> {
        });
    }

    public boolean isFiltering() {
        return filtering;
    }

    public void loadTips() {
        subscribeWithDialogError(ReleaseApi.getIssueConfig(), this::handleTipsResponse);
    }

    /**
     * Uses the current projectId, orderType, sortType, cityName and countyName fields together
     * with the given id.
     */
    public void updateStatus(String id) {
        subscribeWithDialogError(ReleaseApi.setReleaseInfoStatus(projectId, CommonData.typeInformation,
                orderType, String.valueOf(sortType), cityName, countyName, id), this::handleOperateResponse);
    }

    /**
     * Sends projectId and countyName to updateTopStatus; a success posts the server message and an
     * RxBus refresh event.
     */
    public void submitDelete() {
        subscribeWithDialogError(ReleaseApi.updateTopStatus(projectId, countyName), this::handleMessageResponse);
    }

    public void loadRefreshInfo(String id) {
        subscribeWithDialogError(ReleaseApi.refreshJobSortTime(id), this::handleRefreshResponse);
    }

    public void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    /**
     * As with clearLists, the response body is ignored.
     */
    public void clearRecord(int id) {
        subscribeWithDialogError(ReleaseApi.countCheckDegree(id), s -> {
        });
    }

    public void loadFindWorkers() {
        subscribeWithDialogError(ReleaseApi.getReleaseInfoList(pageNum, releaseType), this::handleListResponse);
    }

    public void loadId() {
        subscribeWithDialogError(ReleaseApi.getFirstJobPopup(), this::handleIdResponse);
    }

    public void loadDetail() {
        subscribeWithDialogError(ReleaseApi.getMyReleaseFindWorkerItemInfo(detailId), this::handleDetailResponse);
    }

    /**
     * Uses subscribeWithError rather than the subscribeWithDialogError used by every other request
     * in this class.
     */
    public void loadUserRealName() {
        subscribeWithError(ReleaseApi.checkMemberReputation(), this::handleMemberResponse);
    }

    private void handleRefreshResponse(String responseText) throws Exception {
        NetRequestInfo<FindWorkerRefreshREntity> response = JsonParser2.parse(responseText, new TypeToken<NetRequestInfo<FindWorkerRefreshREntity>>() {
        }.getType());

        // The whole response is posted whatever its status, so the observer must check the code
        // itself; loading is not touched here.
        if (response != null) {
            refreshRequestLiveData.setValue(response);
        } else {
            postErrorMessage(responseText);
        }
    }

    private void handleListResponse(String responseText) throws Exception {
        ApiResponse<MyReleaseFindWorkerEntity> listResponse = JsonParser2.parse(responseText,
                new TypeToken<ApiResponse<MyReleaseFindWorkerEntity>>() {
                }.getType());
        if (listResponse != null) {
            // The refresh values are stored before the LiveData updates, so observers of
            // findWorkerListLiveData already see them when setValue notifies them.
            if (listResponse.getData() != null) {
                showRefresh = listResponse.getData().isShowRefresh();
                refreshExpendIntegral = listResponse.getData().getRefreshExpendIntegral();
                haveInfoLiveData.setValue(listResponse.getData().isHaveFindWorkerInfo());
                findWorkerListLiveData.setValue(listResponse.getData().getLists());
            } else {
                // With no data, a login-timeout code also raises the dialog, and an empty list is
                // posted in every no-data case so the list observer still fires.
                if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(listResponse.getErrcode())) {
                    postDialogInfo(listResponse.getErrcode(), listResponse.getErrmsg());
                }
                findWorkerListLiveData.setValue(ListUtils2.emptyList());
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

    private void handleIdResponse(String responseText) throws Exception {
        NetRequestInfo<IDEntity> response = JsonParser2.parse(responseText, new TypeToken<NetRequestInfo<IDEntity>>() {
        }.getType());
        if (response != null) {
            // The id is only published when the request is ok and carries data; an ok response
            // without data posts nothing and shows no error.
            if (response.isOK()) {
                if (response.getData() != null) {
                    idLiveData.setValue(String.valueOf(response.getData().getId()));
                }
            } else {
                postErrorInfo(response.getCode(), response.getMsg());
            }
        } else {
            postErrorMessage(responseText);
        }
    }

    private void handleDetailResponse(String responseText) throws Exception {
        ApiResponse<FindWorkerInfo> listResponse = JsonParser2.parse(responseText, new TypeToken<ApiResponse<FindWorkerInfo>>() {
        }.getType());
        if (listResponse != null) {
            // A failed request first posts null so the detail observer is cleared, then reports
            // the error code and message.
            if (listResponse.isOk()) {
                detailLiveData.setValue(listResponse.getData());
            } else {
                detailLiveData.setValue(null);
                postErrorInfo(listResponse.getErrcode(), listResponse.getErrmsg());
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

    private void handleMemberResponse(String responseText) throws Exception {
        UserRealNameREntity entity = JsonParser2.parse(responseText, UserRealNameREntity.class);
        // Any failure, including text that does not parse, posts null; no error is shown for this
        // request.
        if (entity != null) {
            if (entity.isOk()) {
                memberLiveData.setValue(entity.getMember());
            } else {
                memberLiveData.setValue(null);
            }
        } else {
            memberLiveData.setValue(null);
        }
    }

    private void handleTipsResponse(String responseText) throws Exception {
        ApiResponse<IssueConfig> response = JsonParser2.parse(responseText, new TypeToken<ApiResponse<IssueConfig>>() {
        }.getType());
        if (response != null) {
            // Only an ok response whose data type is "paid_issue" posts tips; other types and
            // failures post nothing and show no error.
            if (response.isOk()) {
                String type = response.getData().getType();
                if (type.equals("paid_issue")) {
                    tipsLiveData.setValue(response.getData().getTips());
                }
            }
        }
        loading = false;
    }

    private void handleOperateResponse(String responseText) throws Exception {
        BaseErrCodeEntity entity = JsonParser2.parse(responseText, BaseErrCodeEntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                // On success, END_KEY and any other value except TIME_KEY post true; TIME_KEY
                // posts the server message instead. For example, orderType "time" with message M
                // posts M to messageLiveData.
                if (orderType.equals(END_KEY)) {
                    successLiveData.setValue(true);
                } else if (orderType.equals(TIME_KEY)) {
                    messageLiveData.setValue(entity.getErrMessage());
                } else {
                    successLiveData.setValue(true);
                }
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

    private void handleMessageResponse(String responseText) throws Exception {
        BaseErrCodeEntity entity = JsonParser2.parse(responseText, BaseErrCodeEntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                // The refresh event is posted only after a successful response, right after the
                // message.
                messageLiveData.setValue(entity.getErrMessage());
                RxBus.getDefault().post(new RefreshFindWorkerDetailsEvent(true));
            } else {
                postErrorInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postErrorMessage(responseText);
        }
        loading = false;
    }

}
