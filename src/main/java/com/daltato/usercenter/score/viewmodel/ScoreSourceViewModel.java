/*
 * Loads score-earning data: a filter configuration through loadExpendConfig into expendConfig, and
 * a filtered page of entries through loadSourceData into sourceData. Both requests send sortOrder.
 * The list request also sends keyword, area, category, page and pageSize, which are public fields
 * read when the call is made. The constructor reads a type and a config flag from the launching
 * Activity's intent. Failed replies set loading to false before the error is posted.
 */
package com.daltato.usercenter.score.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.ScoreExpendConfig;
import com.base.model.entity.ScoreSourceData;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.api.ScoreApi;
import com.daltato.usercenter.model.entity.ScoreSourceEntity;
import com.daltato.utils.LogUtils;

import java.util.List;

public class ScoreSourceViewModel extends BaseViewModel {
    public String sourceType;
    public boolean useConfig;

    public int pageNo = 1;
    public MutableLiveData<List<ScoreSourceEntity>> sourceList = new MutableLiveData<>();
    public MutableLiveData<ScoreExpendConfig> expendConfig = new MutableLiveData<>();

    public ScoreSourceViewModel(Activity activity) {
        // getStringExtra returns null when KEY_TYPE is absent; UseConfig defaults to true when
        // missing.
        sourceType = activity.getIntent().getStringExtra("KEY_TYPE");
        useConfig = activity.getIntent().getBooleanExtra("UseConfig", true);
    }

    /**
     * Although it is declared below the constructor, this initializer, like every field
     * initializer, runs before the constructor body.
     */
    public String sortOrder = "0";
    public MutableLiveData<ScoreSourceData> sourceData = new MutableLiveData<>();


    /**
     * 刷新数据出错的监听handle
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();


    public String area;
    public String category;
    public int pageSize;
    public String keyword;
    public int page;

    private void handleSourceData(String s) throws Exception {
        ApiResponse<ScoreSourceData> response = JsonParser2.parse(s, new TypeToken<ApiResponse<ScoreSourceData>>() {
        }.getType());
        if (response != null) {
            if (response.isOk()) {
                sourceData.setValue(response.getData());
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
     * Differs from handleSourceData only in reporting failures through the dialog variants
     * postDialogInfo and postDialogMessage.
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
        // sourceType is only logged here; the config request itself sends sortOrder.
        LogUtils.logObject("type request" + sourceType);
        subscribeWithDialogError(ScoreApi.getScoreSourceConfig(sortOrder), s -> handleExpendConfig(s));
    }

    /**
     * 刷新数据
     */
    public void loadSourceData() {
        subscribeWithDialogError(ScoreApi.getScoreSourceList(keyword, area, category, page, pageSize, sortOrder), s -> handleSourceData(s));
    }


}
