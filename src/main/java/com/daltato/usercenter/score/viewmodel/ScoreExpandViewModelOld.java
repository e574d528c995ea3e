/*
 * Holds only observable state for a score-spending page: a page counter starting at 1, LiveData
 * for the record list and LiveData for one spending detail; it issues no requests itself.
 */
package com.daltato.usercenter.score.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.model.entity.ScoreExpandDetailsREntity;
import com.base.model.entity.ScoreExpandRecordEntity;

import java.util.List;

public class ScoreExpandViewModelOld extends BaseViewModel {
    public int pageNo = 1;

    /**
     * 积分流水数据
     */
    public MutableLiveData<List<ScoreExpandRecordEntity>> recordList = new MutableLiveData<>();

    /**
     * 积分消费明细数据
     */
    public MutableLiveData<ScoreExpandDetailsREntity> detail = new MutableLiveData<>();
}
