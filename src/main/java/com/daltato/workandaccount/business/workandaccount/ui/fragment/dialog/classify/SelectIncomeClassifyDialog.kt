/*
 * Shows a bottom sheet listing one type of income category loaded through CategoryViewModel.
 * Tapping a row passes its entity to itemSelectListener and closes the sheet. The edit icon opens
 * EditClassifyDialog, and the delete icon asks for confirmation and then deletes through the view
 * model. The dialog registers with EventBus in onViewCreated and unregisters in onDestroy. While
 * registered, any ClassifyUpdateEvent or ClassifyChangeEvent closes it, including the
 * ClassifyChangeEvent it posts itself after a delete.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.widget.RecyclerViewUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.CategoryViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Callers get instances from show(), which sets these fields after construction and before showing.
 */
class SelectIncomeClassifyDialog : BaseBottomDialogVMDialog<CategoryViewModel>() {
    /**
     * Receives the tapped row's entity just before the dialog dismisses.
     */
    var itemSelectListener: ((ClassifyEntity) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var entity: ClassifyEntity? = null
    /**
     * A value of "select" hides the add button. The value is also copied to the adapter and to
     * vm.sourceType.
     */
    var source: String? = null
    val adapter = SortSelectAdapter()
    /**
     * A value of 8 maps to type code "1" in every view-model and edit-dialog call, and any other
     * value maps to "2".
     */
    var classifyType = 0

    companion object {
        fun show(
            classifyType: Int,
            manager: FragmentManager?,
            source: String? = null,
            entity: ClassifyEntity? = null,
            itemSelectListener: ((ClassifyEntity) -> Unit)?,
            dismissCallback: (() -> Unit)? = null
        ) {
            // With a null manager, no dialog is created or shown.
            manager?.let { fragmentManager ->
                SelectIncomeClassifyDialog().run {
                    this.classifyType = classifyType
                    this.source = source
                    this.itemSelectListener = itemSelectListener
                    this.dismissCallback = dismissCallback
                    this.entity = entity
                    show(fragmentManager, "")
                }
            }
        }

        /**
         * The edit controls are visible only when fix_id is positive. A null item or null fix_id
         * counts as 0, so fix_id 0 hides the controls and fix_id 3 shows them.
         */
        class SortSelectAdapter : BaseQuickAdapter<ClassifyEntity, BaseViewHolder>(R.layout.item_sub_classify_select) {
            var source: String? = null
            override fun convert(helper: BaseViewHolder, item: ClassifyEntity?) {
                helper?.run {
                    setGone((R.id.editLayout), (item?.fix_id ?: 0) <= 0)
                    setText(R.id.tvName, item?.name)
                    // These child clicks reach the setOnItemChildClickListener set in
                    // onViewCreated.
                    addOnClickListener(R.id.imgEdit)
                    addOnClickListener(R.id.imgDel)
                }
            }
        }
    }

    override fun onPreCreate() {
        // Copies the result into a new list for the adapter, and a null result yields an empty
        // list.
        vm.classifyListLiveData.observe(this, {
            val newList = arrayListOf<ClassifyEntity>().apply {
                it?.run {
                    addAll(this)
                }
            }
            adapter.setNewData(newList)
        })
        // After a delete, the same category type is reloaded and vm.id is broadcast. This dialog
        // also receives that event and dismisses.
        vm.deleteLiveData.observe(this, {
            vm.getIncome((if (classifyType == 8) "1" else "2"))
            EventBus.getDefault().post(ClassifyChangeEvent(vm.id))
        })
    }

    override fun getLayoutRes(): Int = R.layout.dialog_classify_income_select


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated so the event handlers stop after
        // destruction.
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from the close button, a row tap or either
        // event.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparentBackground()
        EventBus.getDefault().register(this)
        (dialog as? BottomSheetDialog)?.run {
            // The sheet cannot be swiped away, so it closes only through the close button, a row
            // tap or the events.
            behavior.isHideable = false
        }
        requireView().findViewById<RecyclerView>(R.id.list).let { list ->
            list.layoutManager = LinearLayoutManager(baseActivity)
            requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
            adapter.source = source
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.imgEdit -> {
                        // Passes the adapter's whole current list along with the tapped item.
                        EditClassifyDialog.showEditDialog(
                            baseActivity?.supportFragmentManager,
                            adapter.data,
                            adapter.getItem(position),
                            if (classifyType == 8) "1" else "2"
                        )
                    }
                    R.id.imgDel -> {
                        baseActivity?.run {
                            showCommonDialogFromActivity {
                                message = "删除后，该分类下的内容将归为“其他”分类"
                                setFirstClickCallback { }
                                setSecondClickCallback {
                                    // The id is stored before deleting so the deleteLiveData
                                    // observer can post it in ClassifyChangeEvent.
                                    vm.id = adapter.getItem(position)?.id
                                    vm.delIncome(if (classifyType == 8) "1" else "2")
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
            adapter.setOnItemClickListener { _, _, position ->
                itemSelectListener?.invoke(adapter.getItem(position)!!)
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgClose).run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        if (source == "select") {
            requireView().findViewById<TextView>(R.id.tvAdd).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tvAdd).run {
                setOnClickListener {
                    EditClassifyDialog.showAddDialog(
                        baseActivity?.supportFragmentManager,
                        adapter.data,
                        (if (classifyType == 8) "1" else "2").toString()
                    )
                }
            }
        }

        // Adds divider lines between the rows.
        requireView().findViewById<RecyclerView>(R.id.list).run {
            RecyclerViewUtils.addItemDecorationLine(
                this,
                R.color.colorGrayE5,
                1,
                0
            )
        }

        // The source must be set before the first load, which requests the category type chosen by
        // classifyType.
        vm.sourceType = source
        vm.getIncome((if (classifyType == 8) "1" else "2"))
    }

    /**
     * The dialog closes whenever any category is saved elsewhere, whatever the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassifyUpdateEvent) {
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassifyChangeEvent) {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
