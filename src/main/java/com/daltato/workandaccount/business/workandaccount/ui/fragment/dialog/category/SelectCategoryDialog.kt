/*
 * Shows a bottom sheet of categories loaded by CategoryViewModel, and reports the row the user
 * picks through the onCategorySelected callback. In "select" mode the list starts with an entry
 * whose id is null, and the add button is hidden. In any other mode the user can add a category or
 * open EditDialog on a row. The list stays current by listening on EventBus for the update and
 * delete events that EditDialog posts; the listener is registered in onViewCreated and
 * unregistered in onDestroy. Edits and deletes that touch the current selectedInfo go back through
 * the same callback, with null after a delete.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.widget.RecyclerViewUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import kotlinx.android.synthetic.main.dialog_sort_select.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Instances are meant to be made through show(), which fills the fields below. The constructor
 * stays public so the fragment manager can recreate the dialog.
 */
class SelectCategoryDialog constructor() :
    BaseBottomDialogVMDialog<CategoryViewModel>() {
    companion object {

        /**
         * Row adapter whose selectMode decides which row controls appear. It must be set before
         * rows bind, which onViewCreated does.
         */
        class SortSelectAdapter :
            BaseQuickAdapter<CategoryInfo, BaseViewHolder>(R.layout.item_sub_category_select) {
            private var selectMode: String? = null
            override fun convert(helper: BaseViewHolder, item: CategoryInfo?) {
                helper?.apply {
                    // Each row's controls depend only on the mode, except tvTagDel, which also
                    // depends on item.isDel().
                    setGone(R.id.imgEdit, selectMode != "select")
                    setGone(R.id.imgDel, selectMode != "select")
                    setGone(R.id.tvTagDel, selectMode == "select" && item?.isDel() == true)
                    setText(R.id.tvName, item?.name)
                    addOnClickListener(R.id.imgEdit)
                    addOnClickListener(R.id.imgDel)
                }
            }

            fun setSelectMode(mode: String?) {
                this.selectMode = mode
            }

        }

        /**
         * Fills the fields on a new instance before show(), so they are in place before the
         * dialog's callbacks run.
         */
        fun show(
            manager: FragmentManager?,
            selectMode: String? = null,
            info: CategoryInfo? = null,
            onSelected: ((CategoryInfo?) -> Unit)?,
            dismissCallback: (() -> Unit)? = null
        ) {
            if (manager == null) {
                return
            }
            SelectCategoryDialog().apply {
                this.selectMode = selectMode
                this.onCategorySelected = onSelected
                this.onDismissCallback = dismissCallback
                this.selectedInfo = info
            }.show(manager, "")
        }
    }

    var selectMode: String? = null
    var onCategorySelected: ((CategoryInfo?) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    val adapter = SortSelectAdapter()
    var selectedInfo: CategoryInfo? = null

    override fun onPreCreate() {
        // Rebuilds the whole list on each emission. In "select" mode the null-id entry is put
        // first, so position 0 gives the caller a CategoryInfo with a null id.
        vm.categoryListLiveData.observe(this) {
            val items: MutableList<CategoryInfo> = arrayListOf()
            if (selectMode == "select") {
                items.add(CategoryInfo(null, "全部分类"))
            }
            it?.also { items.addAll(it) }
            adapter.setNewData(items)
        }
        // Handles deletes started from this dialog's own delete icon, which sets vm.id first. The
        // row is found through a probe built from that id, so it matches only if CategoryInfo's
        // equals accepts the probe as the listed row. With no match nothing changes, not even the
        // selection.
        vm.deleteLiveData.observe(this) {
            val index = adapter.data.indexOf(
                CategoryInfo(
                    vm.id,
                    ""
                )
            )
            if (index >= 0) {
                adapter.remove(index)
                if (vm.id == selectedInfo?.id) {
                    onCategorySelected?.invoke(null)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryDeleteEvent) {
        val index = adapter.data.indexOf(
            CategoryInfo(
                event.categoryId,
                ""
            )
        )
        if (index >= 0) {
            adapter.remove(index)
        }
        if (event.categoryId == selectedInfo?.id) {
            onCategorySelected?.invoke(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryUpdateEvent) {
        val info = event.info
        val index = adapter.data.indexOf(info)
        if (index >= 0) {
            adapter.setData(index, info)
        } else {
            adapter.addData(info)
            list.scrollToPosition(adapter.data.size - 1)
        }

        if (event.keepOpen) {
            // 编辑模式
            if (info.id == selectedInfo?.id) {
                onCategorySelected?.invoke(info)
            }
        } else {
            // 新增模式
            onCategorySelected?.invoke(info)
            dismissAllowingStateLoss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparentBackground()
        // Pairs with the unregister in onDestroy. Events posted before this point are not
        // received.
        EventBus.getDefault().register(this@SelectCategoryDialog)
        val dialog = dialog
        // Making the sheet non-hideable keeps the bottom sheet behaviour from hiding it.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.isHideable = false
        }

        list.layoutManager = LinearLayoutManager(baseActivity)
        list.adapter = adapter
        adapter.setSelectMode(selectMode)

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view!!.id) {
                R.id.imgEdit -> {
                    EditDialog.showEdit(
                        baseActivity?.supportFragmentManager,
                        adapter.getItem(position)
                    )
                }


                R.id.imgDel -> {
                    baseActivity?.showCommonDialogFromActivity {
                        setMessage("确定要删除此分类吗?")
                        setFirstClickCallback {}
                        setSecondClickCallback {
                            // The id is read when the user confirms and is put into the view
                            // model. The deleteLiveData observer from onPreCreate then removes the
                            // row.
                            vm.id = adapter.getItem(position)?.id
                            vm.del()
                        }
                    }
                }
            }
        }

        // Any row click, including the null-id entry in "select" mode, reports the item and closes
        // the sheet.
        adapter.setOnItemClickListener { _, _, position ->
            onCategorySelected?.invoke(adapter.getItem(position))
            dismissAllowingStateLoss()
        }
        imgClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        if (selectMode == "select") {
            tvAdd.hide()
        } else {
            tvAdd.setOnClickListener {
                EditDialog.showAdd(baseActivity?.supportFragmentManager)
            }
        }
        RecyclerViewUtils.addItemDecorationLine(list, R.color.colorGrayE5, 1, 0)
        // The mode goes to the view model as sourceType before refresh(). The result arrives
        // through the categoryListLiveData observer set up in onPreCreate.
        vm.sourceType = selectMode
        vm.refresh()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sort_select
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
