/*
 * Binds a mixed job-seeker list. View type 0 is a data-bound job card, type 4 is an info row with
 * no binding, and types 1 to 3 are ad slots filled by the view model's locationHelper. The init
 * block maps each type to a layout, and onCreateDefViewHolder uses that map to pick the holder
 * that convert then fills. AppVest.isGdzhVest chooses between two card layouts and their binding
 * classes, so the flag must give the same answer at creation and bind time or the binding cast
 * fails. Card buttons reach the shared view model through LoginChecker, and refreshReadStatus
 * re-marks phone-read state and then redraws the list.
 */
package com.daltato.worknew.findjob.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.util.getItemView
import com.daltato.common.AppVest
import com.daltato.common.UserDataModel
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.LogUtils
import com.daltato.utils.text.TextHelper
import com.daltato.widget.xrecyclerview.adpter.BaseMultiItemQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.work.databinding.WorknewItemFindJobBinding
import com.daltato.work.databinding.WorknewItemFindJobGdzhBinding
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.worknew.findjob.entity.FindJobListEntityV2
import com.daltato.worknew.findjob.vm.FindJobViewModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import router.work.LoginRouter

class FindJobAdapter(val findJobViewModel: FindJobViewModel?) :
    BaseMultiItemQuickAdapter<FindJobListEntityV2, BaseViewHolder>() {

    init {
        if (AppVest.isGdzhVest()) {
            addItemType(0, R.layout.worknew_item_find_job_gdzh)
        } else {
            addItemType(0, R.layout.worknew_item_find_job)
        }
        addItemType(4, R.layout.worknew_item_new_info_work_and_job)
        addItemType(2, R.layout.worknew_item_badi_du_ad)
        addItemType(1, R.layout.worknew_item_badi_du_ad)
        addItemType(3, R.layout.worknew_item_badi_du_ad)

        // A tap on the user's own item, where user_id equals the logged-in uid, opens the
        // share-my-resume card, and any other item opens its details by uuid. Both paths cast
        // context to an Activity type, so the adapter must be attached where the context is one.
        setOnItemClickListener { _, _, position ->
            val data = data[position]
            if (data.user_id == UserDataModel.getInstance().uid) {
                WorkRouterFacade.openShareMyResumeCard(context as Activity)
            } else {
                FindJobDetailsFragment.startWithFlags((context as AppCompatActivity), data.uuid, false, true)
            }
        }
    }

    /**
     * Dispatches by view type, and type 4 needs no binding because its layout is shown as it is.
     */
    override fun convert(baseViewHolder: BaseViewHolder, findJob: FindJobListEntityV2) {
        when (baseViewHolder.itemViewType) {
            0 -> {
                if (AppVest.isGdzhVest()) {
                    if (baseViewHolder is BaseDataBindingHolder<*>) {
                        val dataBinding =
                            baseViewHolder.dataBinding as WorknewItemFindJobGdzhBinding?
                        if (dataBinding != null) {
                            // executePendingBindings applies the entity at once, so a recycled row
                            // does not show the previous item for a frame. The view model and
                            // listener set after it wait for the next binding pass.
                            dataBinding.setJobListEntity(findJob)
                            dataBinding.executePendingBindings()
                            dataBinding.setViewModel(findJobViewModel)
                            dataBinding.setListener(LoginChecker())
                        }
                    }
                } else {
                    if (baseViewHolder is BaseDataBindingHolder<*>) {
                        val dataBinding =
                            baseViewHolder.dataBinding as WorknewItemFindJobBinding?
                        if (dataBinding != null) {
                            dataBinding.setEntity(findJob)
                            dataBinding.executePendingBindings()
                            dataBinding.setViewModel(findJobViewModel)
                            dataBinding.setItemClickListener(LoginChecker())
                        }
                    }
                }

            }
            4 -> {
            }
            else -> {
                // Logs a label for the ad type followed by the row position, and any type outside
                // 1 to 3 gets no label.
                LogUtils.log(
                    when (baseViewHolder.itemViewType) {
                        1 -> "头条:"
                        2 -> "腾讯:"
                        3 -> "百度:"
                        else -> ""
                    } + baseViewHolder.bindingAdapterPosition
                )
                val rlAd: RelativeLayout = baseViewHolder.getView(R.id.rlAd)
                // Subtracting headerLayoutCount gives the index within the data list. For example,
                // with one header, a holder at adapter position 5 asks for ad slot 4. Nothing is
                // shown when the view model or its locationHelper is null.
                findJobViewModel?.locationHelper?.show(
                    baseViewHolder.itemViewType, rlAd,
                    baseViewHolder.bindingAdapterPosition - headerLayoutCount
                )
            }
        }

    }

    /**
     * Handles the card button. A logged-out user is sent to login. A logged-in user with an
     * existing card gets a card-info reload, and otherwise a quick release is requested. With a
     * null view model, hasCardExists reads as false and the safe call skips the release, so a
     * logged-in tap does nothing.
     */
    inner class LoginChecker() {
        fun checkLoginAndLoad() {
            if (UserDataModel.getInstance().isLoggedIn) {
                if (findJobViewModel?.hasCardExists == true) {
                    findJobViewModel.loadingMore = true
                    findJobViewModel.loadCardInfo()
                } else {
                    findJobViewModel?.requestQuickRelease()
                }
            } else {
                LoginRouter.openLogin(context as Activity)
            }
        }

    }

    /**
     * 刷新一次阅读状况
     */
    @SuppressLint("CheckResult")
    fun refreshReadStatus() {
        // Items are changed in place on the main thread. Items with an empty id are skipped. No item
        // is ever emitted; completion triggers the refresh on the main thread. Errors go to a
        // no-op consumer, and the subscription is not kept.
        Observable.create(ObservableOnSubscribe<Any?> { emitter ->
            for (findJobListEntityV2 in data) {
                if (TextHelper.isNonEmpty(findJobListEntityV2.id)) {
                    //刷新一次阅读状态
                    if (ViewedPhoneNumberStore.isFindWorkerViewed(
                            findJobListEntityV2.id ?: ""
                        )
                    ) {
                        findJobListEntityV2.setReadPhone()
                    } else {
                        findJobListEntityV2.setNotReadPhone()
                    }
                }

            }
            emitter.onComplete()
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(sEmptyConsumer, sErrorConsumer) {
                // Redraws every row so the bindings pick up the changed read flags.
                notifyDataSetChanged()
            }
    }


    /**
     * layouts maps each view type to the layout registered in init. Only type 0 gets a
     * BaseDataBindingHolder, which the type-0 branch of convert needs to reach its binding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            if (AppVest.isGdzhVest()) {
                BaseDataBindingHolder<ViewDataBinding>(parent.getItemView(layouts[viewType]))
            } else {
                BaseDataBindingHolder<ViewDataBinding>(parent.getItemView(layouts[viewType]))
            }
        } else {
            BaseViewHolder(parent.getItemView(layouts[viewType]))
        }
    }

    /**
     * Stateless consumers shared by every refreshReadStatus call.
     */
    private object sEmptyConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
        }
    }

    private object sErrorConsumer : Consumer<Throwable?> {
        override fun accept(t: Throwable?) {
        }
    }
}
