/*
 * Loads one page of score-earning records for the type passed in the launching intent and
 * publishes them on sourceList. loadSourceList reads pageNo and sourceType at call time and never
 * advances pageNo. handleSourceList turns every non-ok reply into an empty list.
 */
package com.daltato.usercenter.score.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.ListEntity;
import com.base.util.ListUtils2;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.api.ScoreApi;
import com.daltato.usercenter.model.entity.ScoreSourceEntity;

import java.util.List;

public class ScoreSourceViewModelOld extends BaseViewModel {
    public String sourceType;
    public int pageNo = 1;
    public MutableLiveData<List<ScoreSourceEntity>> sourceList = new MutableLiveData<>();

    public ScoreSourceViewModelOld(Activity activity) {
        sourceType = activity.getIntent().getStringExtra("KEY_TYPE");
    }

    private void handleSourceList(String s) throws Exception {
        ListEntity<ScoreSourceEntity> listEntity = JsonParser2.parse(s, new TypeToken<ListEntity<ScoreSourceEntity>>() {
        }.getType());
        if (listEntity != null) {
            if (listEntity.isOk()) {
                sourceList.setValue(listEntity.list);
            } else {
                // Only a login-timeout code is posted and other error codes are not; in both cases
                // observers still receive the empty list below.
                if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(listEntity.errcode)) {
                    postErrorInfo(listEntity.errcode, listEntity.errmsg);
                }
                sourceList.setValue(ListUtils2.emptyList());
            }
        } else {
            postErrorMessage(s);
        }
    }

    public void loadSourceList() {
        subscribeWithDialogError(ScoreApi.getScoreSourceRecord(pageNo, sourceType), s -> handleSourceList(s));
    }
}
