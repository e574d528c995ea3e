/*
 * Handles the result of a set-top info request made after editing. It posts the same change and
 * refresh events as a base-info save. Then it branches on editViewModel.hasSubmitted: when true,
 * it shows a result dialog whose texts and button roles depend on whether an unexpired set-top
 * exists; when false, it shows response.errmsg with a single button. Before routing to
 * EditBaseInfoFragment.launchFlagged or InfoSetTopFragment, the buttons copy occupation ids,
 * province, tel and introduce from editViewModel into its jobDetails.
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
import com.daltato.work.model.entity.FindJobSetTopInfo
import com.daltato.work.settop.InfoSetTopFragment
import org.greenrobot.eventbus.EventBus

internal class SetTopObserver(private val owner: EditBaseInfoFragment) :
    Observer<ApiResponse<FindJobSetTopInfo>> {
    override fun onChanged(response: ApiResponse<FindJobSetTopInfo>) {
        owner.setLoading(false)
        EventBus.getDefault().post(FindJobInfoChangedEvent())
        EventBus.getDefault().post(KeyedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""))
        RxBus.getDefault()
            .post(KeyedValue("KEY_FIND_JOB_BASE_INFO_FINISH", ""))
        RxBus.getDefault().post(RefreshJobCardEvent(true))
        EventBus.getDefault().post(KeyedValue<Any?>("KEY_NEED_INIT_JPUSH_SDK"))
        // true only while a set-top exists and has not expired
        val isHaveSetTop =
            response.data?.isHaveSetTop() == true && response.data?.isExpired() == false
        // Only hasSubmitted picks between the result dialog and the error dialog. isHaveSetTop
        // just shapes the result dialog.
        if (owner.editViewModel.hasSubmitted) {
            val activity = owner.baseActivity
            activity.showCommonDialog {
                setTitle("修改成功")
                setMessage(if (isHaveSetTop) "完善找活信息，更容易让老板联系你" else "去置顶或完善找活信息，更容易让老板联系你")
                // The buttons swap roles. With a set-top, the negative button only closes and the
                // positive button reopens editing. Without one, the negative button reopens
                // editing and the positive button opens set-top.
                setNegativeText(if (isHaveSetTop) "取消" else "去完善")
                setOnCancel {
                    if (isHaveSetTop) {
                        owner.dismissProgress()
                    } else {
                        owner.dismissProgress()
                        owner.editViewModel.jobDetails?.occupations_id =
                            ListUtils2.join(owner.editViewModel.occupationIds)
                        owner.editViewModel.jobDetails?.provinces_id = owner.editViewModel.provinceId
                        owner.editViewModel.jobDetails?.tel = owner.editViewModel.tel
                        owner.editViewModel.jobDetails?.introduce = owner.editViewModel.introduce
                        // Unlike the set-top path, this does not write jobDetails into
                        // findJobCard.info before passing the card on.
                        EditBaseInfoFragment.launchFlagged(
                            activity,
                            owner.findJobCard
                        )
                    }
                }
                setPositiveText(if (isHaveSetTop) "去完善" else "去置顶")
                setOnConfirm {
                    owner.editViewModel.jobDetails?.occupations_id =
                        ListUtils2.join(owner.editViewModel.occupationIds)
                    owner.editViewModel.jobDetails?.provinces_id = owner.editViewModel.provinceId
                    owner.editViewModel.jobDetails?.tel = owner.editViewModel.tel
                    owner.editViewModel.jobDetails?.introduce = owner.editViewModel.introduce
                    if (isHaveSetTop) {
                        owner.dismissProgress()
                        EditBaseInfoFragment.launchFlagged(
                            activity,
                            owner.findJobCard
                        )
                    } else {
                        // Only this path replaces the card's info, so InfoSetTopFragment receives
                        // the updated details.
                        owner.findJobCard?.let {
                            it.info = owner.editViewModel.jobDetails
                        }
                        InfoSetTopFragment.startWithCardEntity(
                            activity,
                            cardEntity = owner.findJobCard
                        )
                        owner.dismissProgress()
                    }
                }
                // The dialog can be cancelled only when no unexpired set-top exists.
                setCancelable(!isHaveSetTop)
                // Progress is dismissed as soon as the dialog is built, so the later
                // dismissProgress calls in the button handlers repeat it.
                setOnCreated { owner.dismissProgress() }
            }
        } else {
            val activity = owner.baseActivity
            activity.showCommonDialog {
                setMessage(response.errmsg)
                setAutoDismiss(false)
                setNegativeText("确定")
                setOnCancel {
                    // Loading was already cleared at the top of onChanged. This repeats it when
                    // the error dialog's button is pressed.
                    owner.setLoading(false)
                    owner.dismissProgress()
                }
            }
        }
    }
}
