/*
 * Shows a bottom sheet of sub-options loaded by the view model, either to pick one (mode "select")
 * or to manage them with per-row edit and delete buttons and an add button. Tapping a row hands it
 * to selectListener and closes the sheet. While registered on EventBus, it handles
 * SubOptionSelection events from EditDialog by updating or appending rows, and SubOptionKey events
 * by removing rows. Both kinds of event can push a new or cleared selection through
 * selectListener. dismissListener runs on each dismissal.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.widget.RecyclerViewUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Normally built through show(), which sets mode, listeners and current selection on the instance.
 */
class SelectDialog : BaseBottomDialogVMDialog<SubOptionViewModel>() {
    /**
     * With "select", a row with a null id is placed before the loaded items, and hide is called on
     * the add button instead of wiring it.
     */
    private var mode: String? = null
    /**
     * Only its id is compared: a delete or edit that matches it re-notifies selectListener.
     */
    private var selectedInfo: SubOptionInfo? = null
    val adapter = SubOptionSelectAdapter()
    var selectListener: ((SubOptionInfo?) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    companion object {
        fun show(
            manager: FragmentManager?, mode: String? = null, selectedInfo: SubOptionInfo? = null,
            selectListener: ((SubOptionInfo?) -> Unit)?, dismissListener: (() -> Unit)? = null
        ) {
            manager ?: return
            val dialog = SelectDialog()
            dialog.mode = mode
            dialog.selectListener = selectListener
            dialog.dismissListener = dismissListener
            dialog.selectedInfo = selectedInfo
            dialog.show(manager, "")
        }

        class SubOptionSelectAdapter :
            BaseQuickAdapter<SubOptionInfo, BaseViewHolder>(R.layout.item_sub_option_select) {
            var mode: String? = null
            /**
             * The booleans for imgEdit and imgDel depend only on mode. The one for tvTagDel also
             * needs a non-null item with isDel set. The click registrations route taps to the
             * item-child listener set in onViewCreated.
             */
            override fun convert(helper: BaseViewHolder, item: SubOptionInfo?) {
                helper ?: return
                helper.setText(R.id.tvName, item?.name)
                    .setGone(R.id.imgEdit, mode != "select")
                    .setGone(R.id.imgDel, mode != "select")
                    .setGone(
                        R.id.tvTagDel,
                        mode == "select" && item != null && item.isDel
                    )
                    .addOnClickListener(R.id.imgEdit)
                    .addOnClickListener(R.id.imgDel)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sub_option_select
    }

    override fun onPreCreate() {
        // The list is rebuilt on each emission, so in select mode the null-id row stays at index
        // 0. A null list leaves only that row, or an empty adapter in other modes.
        vm.subOptionsLiveData.observe(this, Observer {
            val data = mutableListOf<SubOptionInfo>()
            if (mode == "select") {
                data += SubOptionInfo(null, "全部分项")
            }
            it?.let { l -> data.addAll(l) }
            adapter.setNewData(data)
        })

        vm.deleteMessageLiveData.observe(this, Observer {
            // The deleted row is found by equality with a probe built from vm.subOptionId, so a
            // match depends on the fields SubOptionInfo's equals compares. The selection is
            // cleared only when a row was found and it was the selected one.
            val index = adapter.data.indexOf(SubOptionInfo(vm.subOptionId, "", "1"))
            if (index >= 0) {
                adapter.remove(index)
                if (vm.subOptionId == selectedInfo?.id) {
                    selectListener?.invoke(null)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparentBackground()
        EventBus.getDefault().register(this)
        (dialog as? BottomSheetDialog)?.behavior?.isHideable = false
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
            LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        adapter.mode = mode
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imgEdit -> {
                    EditDialog.showEdit(
                        baseActivity?.supportFragmentManager, this.adapter.getItem(
                            position
                        )
                    )
                }

                R.id.imgDel -> {
                    baseActivity?.showCommonDialogFromActivity {
                        setMessage("确定要删除此分项吗?")
                        setFirstClickCallback {
                        }
                        setSecondClickCallback {
                            // The item is read by position when the confirmation is accepted. Its
                            // id goes into the view model so the deleteMessageLiveData observer
                            // can locate and remove the row.
                            val item = this@SelectDialog.adapter.getItem(position)
                            vm.subOptionId = item?.id
                            vm.deleteSubOption()
                        }
                    }
                }
            }
        }
        // In select mode position 0 is the null-id row, so picking it hands an info with a null id
        // to the listener.
        adapter.setOnItemClickListener { adapter, view, position ->
            selectListener?.invoke(this.adapter.getItem(position))
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
        if (mode == "select") {
            requireView().findViewById<TextView>(R.id.tvAdd).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tvAdd).setOnClickListener {
                EditDialog.showAdd(baseActivity?.supportFragmentManager)
            }
        }
        RecyclerViewUtils.addItemDecorationLine(
            requireView().findViewById<RecyclerView>(R.id.list), R.color.colorGrayE5, 1, 0
        )
        // A null mode is passed as an empty string, and the result arrives through
        // subOptionsLiveData.
        vm.loadSubOptions(mode ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubOptionSelection) {
        val info = event.info
        val index = adapter.data.indexOf(info)
        if (index >= 0) {
            adapter.setData(index, info)
        } else {
            adapter.addData(info)
            requireView().findViewById<RecyclerView>(R.id.list).scrollToPosition(adapter.data.size - 1)
        }
        if (event.isSelected) {
            if (info.id == selectedInfo?.id) {
                selectListener?.invoke(info)
            }
        } else {
            selectListener?.invoke(info)
            dismissAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubOptionKey) {
        // The probe uses an empty name, as in the deleteMessageLiveData observer. The selection is
        // cleared whenever the id equals the selected one, even if no row matched.
        val index = adapter.data.indexOf(SubOptionInfo(event.value, ""))
        if (index >= 0) {
            adapter.remove(index)
        }
        if (event.value == selectedInfo?.id) {
            selectListener?.invoke(null)
        }
    }
}
