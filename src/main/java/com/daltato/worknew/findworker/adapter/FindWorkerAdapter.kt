/*
 * Binds find-worker entries to rows by item type. Type 0 is the worker card, using the gdzh-vest
 * layout or the standard one. Type 4 is an info row left unbound, and types 1 to 3 are ad slots
 * filled through the view model's cache helper. Type 0 rows get a data-binding holder and all
 * other types a plain holder, and each card binds the entity, the view model and an
 * ItemActionHandler. refreshReadStatus updates read state from ViewedPhoneNumberStore and then
 * redraws.
 */
package com.daltato.worknew.findworker.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.util.getItemView
import com.daltato.common.AppVest
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.LogUtils
import com.daltato.utils.text.TextHelper
import com.daltato.widget.xrecyclerview.adpter.BaseMultiItemQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.work.databinding.WorknewItemFindWorkBinding
import com.daltato.work.databinding.WorknewItemFindWorkGdzhBinding
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.worknew.findworker.entity.FindWorkerListEntity
import com.daltato.worknew.findworker.entity.History
import com.daltato.worknew.findworker.vm.FindWorkerViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * mFindWorkerViewModel may be null; then the card bindings receive null and ad rows are not
 * filled.
 */
class FindWorkerAdapter(val mFindWorkerViewModel: FindWorkerViewModel?) :
    BaseMultiItemQuickAdapter<FindWorkerListEntity, BaseViewHolder>() {
    /**
     * The vest check picks the type-0 layout once at construction, and convert repeats the same
     * check to choose the matching binding class, so the two must agree.
     */
    init {
        if (AppVest.RegionUtils.isGdzhVest()){
            addItemType(0, R.layout.worknew_item_find_work_gdzh)
        }else{
            addItemType(0, R.layout.worknew_item_find_work)
        }
        addItemType(4, R.layout.worknew_item_new_info_work_and_job)
        // Types 1, 2 and 3 share one layout, which holds the rlAd container that convert fills.
        addItemType(2, R.layout.worknew_item_badi_du_ad)
        addItemType(1, R.layout.worknew_item_badi_du_ad)
        addItemType(3, R.layout.worknew_item_badi_du_ad)

        // A tap on any row opens the detail page for that entry's id.
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val entity = this@FindWorkerAdapter.data[position]
                WorkRouterFacade.impl.openFindWorkerDetailsWithType(entity.id, 1008612)
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: FindWorkerListEntity) {
        // The row type is the item type registered in init, so only 0 and 4 get special handling
        // and every other type is treated as an ad.
        when (holder.itemViewType) {
            0 -> {
                if (AppVest.RegionUtils.isGdzhVest()){
                    // A holder that is not a data-binding holder leaves dataBinding null, and the
                    // row is then left unbound.
                    val bindingHolder = (holder as? BaseDataBindingHolder<*>)
                    val dataBinding = (bindingHolder?.dataBinding as WorknewItemFindWorkGdzhBinding?)
                    if (dataBinding != null) {
                        dataBinding.item = item
                        dataBinding.viewModel = mFindWorkerViewModel
                        dataBinding.itemHandler = ItemActionHandler(item)

                        // Applies the bindings at once, so a recycled row shows this item without
                        // waiting for the next frame.
                        dataBinding.executePendingBindings()
                    }
                }else{
                    val bindingHolder = (holder as? BaseDataBindingHolder<*>)
                    val dataBinding = (bindingHolder?.dataBinding as WorknewItemFindWorkBinding?)
                    if (dataBinding != null) {
                        dataBinding.workerListEntity = item
                        dataBinding.viewModel = mFindWorkerViewModel
                        dataBinding.listener = ItemActionHandler(item)

                        dataBinding.executePendingBindings()
                    }
                }

            }
            4 -> {
            }
            else -> {
                // Logs the ad type's label joined to the adapter position; an unknown type gets an
                // empty label.
                LogUtils.logObject(
                    when (holder.itemViewType) {
                        1 -> {
                            "头条:"
                        }
                        2 -> {
                            "腾讯:"
                        }
                        3 -> {
                            "百度:"
                        }
                        else -> ""
                    } + holder.bindingAdapterPosition
                )
                val view = holder.getView<RelativeLayout>(R.id.rlAd)
                // Subtracting headerLayoutCount turns the adapter position into a data index. For
                // example, position 5 with one header shows ad slot 4.
                mFindWorkerViewModel?.getCacheHelper()
                    ?.show(holder.itemViewType, view, holder.bindingAdapterPosition - headerLayoutCount)
            }
        }
    }

    /**
     * Items whose number has been viewed are marked read, and a History() is created if
     * missing. Items not viewed are marked unread only if they already have a history. Null or
     * empty ids are skipped.
     */
    @SuppressLint("CheckResult")
    fun refreshReadStatus() {
        // Changes each entity's history in place. Nothing is emitted, only completion, which
        // triggers the redraw.
        Observable.create<Any> { emitter ->
            data.forEach {
                it.id?.let { findJobID ->
                    if (TextHelper.isNonEmpty(it.id)) {
                        if (ViewedPhoneNumberStore.isFindJobViewed(findJobID)) {

                            if (it.history == null) {
                                it.history = History()
                            }
                            it.history?.setIsRead()
                        } else {
                            it.history?.setIsNotRead()
                        }
                    }
                }
            }
            // The work runs on the main thread, and the list is redrawn on the main thread only
            // after completion. An error skips the redraw.
            emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: Any) {
                }

                // One notifyDataSetChanged redraws every row after all entries have been updated.
                override fun onComplete() {
                    notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * layouts maps each type registered in init to its layout. Type 0 needs a data-binding holder
     * because convert reads dataBinding from it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflaterView: View = parent.getItemView(layouts[viewType])

        return when (viewType) {
            0 -> {
                BaseDataBindingHolder<ViewDataBinding>(inflaterView)
            }
            else -> {
                BaseViewHolder(inflaterView)
            }
        }
    }

    /**
     * Given to the card bindings as itemHandler or listener. onRefresh does not use the item and
     * asks the view model to run queryIssueLists.
     */
    inner class ItemActionHandler(item: FindWorkerListEntity) {
        fun onRefresh() {
            mFindWorkerViewModel?.queryIssueLists()
        }
    }
}
