/*
 * Keeps private leaderboard state: LiveData for the sort result, share info and the full
 * sort-point response, plus a sort keyword string.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.entity.ApiResponse
import com.daltato.common.share.ShareInfoEntity
import com.daltato.work.model.entity.Sort
import com.daltato.work.model.entity.SortPointEntity

class LeaderBoardViewModel : BaseViewModel() {

    private val sortData: MutableLiveData<Sort> = MutableLiveData()
    private val shareData: MutableLiveData<ShareInfoEntity> = MutableLiveData()
    /**
     * Holds the whole ApiResponse rather than its data, so errcode and errmsg travel with the
     * payload.
     */
    private val sortPointData : MutableLiveData<ApiResponse<SortPointEntity>> = MutableLiveData()
    private var sortKeyword = ""

}
