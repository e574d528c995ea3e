/*
 * Handles the result of saving the base find-job info. It clears the owner's loading state, posts
 * change and refresh events on EventBus and RxBus, then shows one of two success dialogs, chosen
 * by the response's top_data. The observer keeps no state of its own: it reads and writes through
 * the EditBaseInfoFragment it was built with, including that fragment's editViewModel and
 * findJobCard. Both dialog paths reach owner.dismissProgress.
 */
package com.daltato.work.findjob.editinfo

import androidx.lifecycle.Observer
import app.route.cache.KeyedValue
import com.base.http.entity.ApiResponse
import com.base.util.ListUtils2
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.dialog.showCommonDialog
import com.daltato.work.event.FindJobInfoChangedEvent
import com.daltato.work.event.RefreshJobCardEvent
import com.daltato.work.model.entity.FindJobBaseInfoEntity
import com.daltato.work.settop.InfoSetTopFragment
import org.greenrobot.eventbus.EventBus

internal class BaseInfoObserver(private val owner: EditBaseInfoFragment) :
    Observer<ApiResponse<FindJobBaseInfoEntity>> {
    override fun onChanged(response: ApiResponse<FindJobBaseInfoEntity>) {
        owner.setLoading(false)
        EventBus.getDefault().post(FindJobInfoChangedEvent())
        // The same keyed value is posted on both buses, so listeners on either bus receive the
        // finish signal.
        EventBus.getDefault().post(KeyedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""))
        RxBus.getDefault()
            .post(KeyedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""))
        RxBus.getDefault().post(RefreshJobCardEvent(true))
        // Posted with only a key, so subscribers react to the key alone.
        EventBus.getDefault().post(KeyedValue<Any?>("KEY_NEED_INIT_JPUSH_SDK"))
        // true only while a set-top exists and has not expired
        val isHaveSetTop =
            response.data?.top_data?.isHaveSetTop() == true && response.data?.top_data?.isExpired() == false
        // With an unexpired set-top, the dialog only confirms the save. Otherwise it offers to
        // open the set-top flow.
        if (isHaveSetTop) {
            val activity = owner.baseActivity
            activity.showCommonDialog {
                setCancelOnTouchOutside(true)
                setTitle("")
                setMessage("保存成功")
                setPositiveText("确定")
                setOnConfirm {
                    // The ids come straight from resume_data and may be null. They are passed
                    // through unchanged, and only when booleanOneFlag is set.
                    if (owner.booleanOneFlag) {
                        val areaId = response.data?.resume_data?.area_id
                        val occupationId = response.data?.resume_data?.occupation_id
                        owner.notifyFindWorkerSelection(areaId, occupationId)
                    }
                    owner.dismissProgress()
                }
            }
        } else {
            val activity = owner.baseActivity
            activity.showCommonDialog {
                setTitle("保存成功")
                setMessage("置顶找活名片，让更多老板看到你")
                setPositiveText("去置顶")
                setCancelable(true)
                // In this branch the selection is reported, and progress dismissed, as soon as the
                // dialog is created. The other branch waits for the confirm press.
                setOnCreated {
                    if (owner.booleanOneFlag) {
                        val areaId = response.data?.resume_data?.area_id
                        val occupationId = response.data?.resume_data?.occupation_id
                        owner.notifyFindWorkerSelection(areaId, occupationId)
                    }
                    owner.dismissProgress()
                }
                setOnConfirm {
                    // The edited fields are copied into jobDetails before the card is handed on,
                    // with occupationIds joined by ListUtils2.join. If jobDetails is null, every
                    // assignment is skipped.
                    owner.editViewModel.jobDetails?.occupations_id =
                        ListUtils2.join(owner.editViewModel.occupationIds)
                    owner.editViewModel.jobDetails?.provinces_id = owner.editViewModel.provinceId
                    owner.editViewModel.jobDetails?.tel = owner.editViewModel.tel
                    owner.editViewModel.jobDetails?.introduce = owner.editViewModel.introduce
                    // The card carries the freshly updated details, so the set-top screen opens
                    // with the latest edits.
                    owner.findJobCard?.let {
                        it.info = owner.editViewModel.jobDetails
                    }
                    // In the checking state the set-top screen gets the whole card. Otherwise only
                    // the activity is passed.
                    if (response.data?.top_data?.isChecking() == true) {
                        InfoSetTopFragment.startWithCardEntity(
                            activity,
                            cardEntity = owner.findJobCard
                        )
                    } else {
                        InfoSetTopFragment.startNeedTopArea(activity)
                    }
                    owner.dismissProgress()
                }
            }
        }
    }
}
