/*
 * Shows a dialog that adds, renames or deletes one category through CategoryViewModel and reports
 * the result over EventBus. showAdd opens it empty. showEdit also passes the category, which
 * onViewCreated copies into the view model so that modify() and del() act on that id. When the
 * view model signals a finished save or delete, the dialog closes and posts CategoryUpdateEvent or
 * CategoryDeleteEvent, which SelectCategoryDialog uses to update its list. The edit-mode flag is
 * also sent as the event's keepOpen value, so a listener can tell an edit (true) from an add
 * (false).
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.LetterDigitInputFilter
import kotlinx.android.synthetic.main.dialog_edit_sort.*
import org.greenrobot.eventbus.EventBus

class EditDialog : BaseAppDialogFragment<CategoryViewModel>(),
    View.OnClickListener {
    companion object {
        /**
         * A null manager is ignored silently. No arguments are set, so the dialog stays in add
         * mode.
         */
        fun showAdd(manager: FragmentManager?) {
            if (manager == null) {
                return
            }
            val dialog = EditDialog()
            dialog.show(manager, "")
        }

        fun showEdit(manager: FragmentManager?, info: CategoryInfo?) {
            if (manager == null) {
                return
            }
            val dialog = EditDialog()
            // The id and name are also kept in the arguments, so a copy re-created after a
            // rotation or a restore is still in edit mode for this category.
            dialog.arguments = Bundle().apply { putString("id", info?.id); putString("name", info?.name) }
            dialog.editMode = true
            dialog.categoryInfo = info
            dialog.show(manager, "")
        }
    }

    /**
     * Set by showEdit before show(). onViewCreated reads it to pick the title, show the delete
     * button and prefill the name.
     */
    var categoryInfo: CategoryInfo? = null

    var editMode = false

    /**
     * Any emission on either LiveData counts as success. The posted id and name are read back from
     * the view model, which onClick and onViewCreated filled in.
     */
    override fun onViewModelReady() {
        vm.messageLiveData.observe(this) {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(
                CategoryUpdateEvent(
                    CategoryInfo(vm.id, vm.name),
                    editMode
                )
            )
        }
        vm.deleteLiveData.observe(this) {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(
                CategoryDeleteEvent(
                    vm.id
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            tvDel -> {
                // The delete runs only from the second button of the confirmation dialog. The
                // first button's callback is empty.
                getBaseActivity()?.showCommonDialogFromActivity {
                    setMessage("确定要删除此分类吗?")
                    setFirstClickCallback {}
                    setSecondClickCallback {
                        vm.del()
                    }
                }
            }

            tvCancel -> {
                dismissAllowingStateLoss()
            }

            tvSure -> {
                vm.name = edName.text.toString()
                vm.name = edName.text.toString()

                // An empty name stops here, before the loading indicator is turned on and before
                // any request is made.
                if (vm.name.isNullOrEmpty()) {
                    showMessage("请输入分类名称")
                    return
                }
                setLoadingVisible(true)

                // editMode decides between updating the existing id and creating a new category.
                if (editMode) {
                    vm.modify()
                } else {
                    vm.add()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edName.addFilter(LetterDigitInputFilter())
        edName.focusAndShowKeyboard()
        edName.callOnClick()
        // A copy re-created after a rotation or a restore takes edit mode and the category back
        // from the arguments showEdit set.
        arguments?.takeIf { !editMode }?.let {
            editMode = true
            categoryInfo = CategoryInfo(it.getString("id"), it.getString("name"))
        }
        // In edit mode the view model gets the id and name at once, so a delete tapped without
        // saving still targets this category.
        if (editMode) {
            tvDel.isVisible = true
            tvDel.setOnClickListener(this@EditDialog)
            tvTitle.text = "修改分类"
            vm.id = categoryInfo?.id
            vm.name = categoryInfo?.name
            edName.setText(categoryInfo?.name)
        } else {
            tvDel.isVisible = false
            tvTitle.text = "添加分类"
        }
        tvCancel.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_sort
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
