/*
 * Loads score-spending data for three uses: a filter configuration (loadExpendConfig into
 * expendConfig), a filtered page of spending entries (loadExpendData into expendData), and the
 * detail of one record (loadDetail into expandDetail or detail). Request parameters are public
 * fields read at call time, so the page must set type, area, category, keyword, page and pageSize
 * before it calls the matching loader. Failed list and config replies set loading to false, while
 * successful replies leave it untouched. The detail handler picks the concrete detail class from
 * the reply's errcode and info type.
 */
package com.daltato.usercenter.score.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.ScoreExpandData;
import com.base.model.entity.ScoreExpandDetailsREntity;
import com.base.model.entity.ScoreExpandRecordEntity;
import com.base.model.entity.ScoreExpendConfig;
import com.base.model.entity.ScoreExpendData;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.api.ScoreApi;

import java.util.List;

public class ScoreExpandViewModel extends BaseViewModel {

    /**
     * 查询消费详情的类型
     */
    public String type;
    public int pageSize;

    public String area;
    public String category;
    public String keyword;
    public int page;
    public int defaultPage = 1;


    /**
     * 积分流水数据
     */
    public MutableLiveData<List<ScoreExpandRecordEntity>> recordList = new MutableLiveData<>();

    /**
     * 积分消费明细数据
     */
    public MutableLiveData<ScoreExpandDetailsREntity> detail = new MutableLiveData<>();

    /**
     * 积分消费明细的详情数据
     */
    public MutableLiveData<ScoreExpandData> expandDetail = new MutableLiveData<>();

    /**
     * 展示列表相关的数据
     */
    public MutableLiveData<ScoreExpendConfig> expendConfig = new MutableLiveData<>();

    /**
     * 消费列表数据
     */
    public MutableLiveData<ScoreExpendData> expendData = new MutableLiveData<>();

    /**
     * 刷新数据出错的监听handle
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public String filterType = "0";

    /**
     * Parses the reply once as ScoreExpandDetailsREntity only to read errcode and info type, then
     * parses the same string again into the matching class. top_job and top_resume are read as
     * ApiResponse wrappers and their data is published. paid_recruit is read directly. ok, deleted
     * and expired become FindWorkerDetail for type job and FindJobDetail otherwise.
     */
    private void handleDetail(String s) throws Exception {
        ScoreExpandDetailsREntity result;
        result = JsonParser2.parse(s, ScoreExpandDetailsREntity.class);
        if (result != null) {
            // In every branch below, a second parse that returns null publishes nothing, so
            // observers get no value for that reply.
            if (result.getErrcode().equals("top_job")) {
                ApiResponse<ScoreExpandData.TopJob> response = JsonParser2.parse(s, new TypeToken<ApiResponse<ScoreExpandData.TopJob>>() {
                }.getType());
                if (response != null) {
                    expandDetail.setValue(response.getData());
                }
            } else if (result.getErrcode().equals("top_resume")) {

                ApiResponse<ScoreExpandData.TopResume> response = JsonParser2.parse(s, new TypeToken<ApiResponse<ScoreExpandData.TopResume>>() {
                }.getType());
                if (response != null) {
                    expandDetail.setValue(response.getData());
                }
            } else if (result.getErrcode().equals("paid_recruit")) {
                ScoreExpandData.PaidRecruit response = JsonParser2.parse(s, ScoreExpandData.PaidRecruit.class);
                if (response != null) {
                    expandDetail.setValue(response);
                }
            } else if (result.getErrcode().equals("ok")) {
                // Type job maps to FindWorkerDetail; every other type value maps to FindJobDetail.
                if (result.getInfo().getType().equals("job")) {
                    ScoreExpandData.FindWorkerDetail detail = JsonParser2.parse(s, ScoreExpandData.FindWorkerDetail.class);
                    if (detail != null) {
                        expandDetail.setValue(detail);
                    }
                } else {
                    ScoreExpandData.FindJobDetail detail = JsonParser2.parse(s, ScoreExpandData.FindJobDetail.class);
                    if (detail != null) {
                        expandDetail.setValue(detail);
                    }
                }
            } else if (result.getErrcode().equals("deleted")) {
                // Same split as for ok, except that the job-type detail has its info marked
                // invalid before it is published.
                if (result.getInfo().getType().equals("job")) {
                    ScoreExpandData.FindWorkerDetail detail = JsonParser2.parse(s, ScoreExpandData.FindWorkerDetail.class);
                    if (detail != null) {
                        detail.getInfo().setValid(false);
                        expandDetail.setValue(detail);
                    }
                } else {
                    ScoreExpandData.FindJobDetail detail = JsonParser2.parse(s, ScoreExpandData.FindJobDetail.class);
                    if (detail != null) {
                        expandDetail.setValue(detail);
                    }
                }
            } else if (result.getErrcode().equals("expired")) {
                // Handled the same way as deleted.
                if (result.getInfo().getType().equals("job")) {
                    ScoreExpandData.FindWorkerDetail detail = JsonParser2.parse(s, ScoreExpandData.FindWorkerDetail.class);
                    if (detail != null) {
                        detail.getInfo().setValid(false);
                        expandDetail.setValue(detail);
                    }
                } else {
                    ScoreExpandData.FindJobDetail detail = JsonParser2.parse(s, ScoreExpandData.FindJobDetail.class);
                    if (detail != null) {
                        expandDetail.setValue(detail);
                    }
                }
            } else {
                // Reached for any errcode not matched above. The first parse is handed to detail
                // as it is, and no error is posted.
                detail.setValue(result);
            }
        } else {
            postErrorMessage(s);
        }
    }

    /**
     * An ok reply only sets expendData. A non-ok or unparsable reply first sets loading to false,
     * then posts through postErrorInfo or postErrorMessage.
     */
    private void handleExpendData(String s) throws Exception {
        ApiResponse<ScoreExpendData> response = JsonParser2.parse(s, new TypeToken<ApiResponse<ScoreExpendData>>() {
        }.getType());
        if (response != null) {
            if (response.isOk()) {
                expendData.setValue(response.getData());
            } else {
                loading.setValue(false);
                postErrorInfo(response.getErrcode(), response.getErrmsg());
            }
        } else {
            loading.setValue(false);
            postErrorMessage(s);
        }
    }

    /**
     * Same shape as handleExpendData, but failures are reported through postDialogInfo and
     * postDialogMessage.
     */
    private void handleExpendConfig(String s) throws Exception {
        ApiResponse<ScoreExpendConfig> response = JsonParser2.parse(s, new TypeToken<ApiResponse<ScoreExpendConfig>>() {
        }.getType());
        if (response != null) {
            if (response.isOk()) {
                expendConfig.setValue(response.getData());
            } else {
                loading.setValue(false);
                postDialogInfo(response.getErrcode(), response.getErrmsg());
            }
        } else {
            loading.setValue(false);
            postDialogMessage(s);
        }
    }

    public void loadExpendConfig() {
        subscribeWithDialogError(ScoreApi.getScoreExpandConfig(), s -> handleExpendConfig(s));
    }

    /**
     * id identifies the record; the type field is read at this moment and must already be set.
     */
    public void loadDetail(String id) {
        subscribeWithDialogError(ScoreApi.getScoreExpandHistoryInfo(type, id), s -> handleDetail(s));
    }

    /**
     * 刷新数据
     */
    public void loadExpendData() {
        // Reads area, category, keyword, page and pageSize at call time. page is not advanced
        // here, so paging is left to the caller.
        subscribeWithDialogError(ScoreApi.getScoreExpandList(area, category, keyword, page, pageSize), s -> handleExpendData(s));
    }
}
