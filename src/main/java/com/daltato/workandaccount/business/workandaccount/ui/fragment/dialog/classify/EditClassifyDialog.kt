/*
 * Shows a dialog for adding, renaming or deleting one category name, passes the work to
 * CategoryViewModel and announces the result over EventBus. Callers use showAddDialog or
 * showEditDialog, which store the existing category list and a type string in companion fields
 * shared by every instance, then create and show the dialog. onViewCreated fills the view and
 * attaches a text watcher that updates the length counter and the duplicate-name tip. onClick
 * reads that tip, plus its own checks, to choose addIncome, modifyIncome or delIncome. The view
 * model's LiveData observers then dismiss the dialog and post ClassifyUpdateEvent or
 * ClassifyChangeEvent.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.CategoryViewModel
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.LetterDigitInputFilter

import org.greenrobot.eventbus.EventBus

class EditClassifyDialog : BaseAppDialogFragment<CategoryViewModel>(), View.OnClickListener {

    companion object Launcher {

        /**
         * This is static state, so the latest showAddDialog or showEditDialog call overwrites it
         * for every instance, and both the text watcher and onClick read it for duplicate checks.
         */
        private var classifyList: List<ClassifyEntity>? = null

        /**
         * Stays "1" until a launcher call sets it, and is passed to addIncome and delIncome but
         * not to modifyIncome.
         */
        private var classifyType: String = "1"

        fun setClassifyList(value: List<ClassifyEntity>?) {
            classifyList = value
        }

        fun getClassifyList(): List<ClassifyEntity>? {
            return classifyList
        }

        fun setClassifyType(value: String) {
            classifyType = value
        }

        fun getClassifyType(): String {
            return classifyType
        }

        fun showAddDialog(
            supportFragmentManager: FragmentManager?,
            dataLs: List<ClassifyEntity>,
            type: String
        ) {
            // With a null manager nothing happens, not even the companion state update.
            supportFragmentManager?.let {
                setClassifyType(type)
                setClassifyList(dataLs)
                EditClassifyDialog().apply {
                }.show(it, "")
            }
        }


        fun showEditDialog(
            supportFragmentManager: FragmentManager?,
            dataLs: List<ClassifyEntity>,
            entity: ClassifyEntity?,
            type: String
        ) {

            supportFragmentManager?.let {
                setClassifyType(type)
                setClassifyList(dataLs)
                // editMode and editingEntity are plain properties set before show, so
                // onViewCreated sees them when it builds the view.
                EditClassifyDialog().apply {
                    editMode = true
                    editingEntity = entity
                }.show(it, "")
            }
        }
    }

    var editMode: Boolean = false
    var editingEntity: ClassifyEntity? = null


    override fun getLayoutId(): Int = R.layout.dialog_edit_classify


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textWatcher = createTextWatcher()
        requireView().findViewById<ClickGetFocusEditText>(R.id.edName)
            .addFilter(LetterDigitInputFilter())
        requireView().findViewById<ClickGetFocusEditText>(R.id.edName).focusAndShowKeyboard()
        requireView().findViewById<ClickGetFocusEditText>(R.id.edName).callOnClick()
        if (editMode) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = "修改分类"
            vm?.id = editingEntity?.id
            vm?.name = editingEntity?.name
            // The name is set before the watcher is attached, so this text runs no duplicate
            // lookup and the counter is filled by hand instead. If the edited entity is in
            // classifyList, attaching first would show the tip at once and block saving an
            // unchanged name.
            requireView().findViewById<ClickGetFocusEditText>(R.id.edName).setText(editingEntity?.name)
            val inputLength = editingEntity?.name?.length ?: 0 // 获取输入字符串的长度
            requireView().findViewById<TextView>(R.id.tvInPutNumber).text = "$inputLength/4"
            requireView().findViewById<ClickGetFocusEditText>(R.id.edName).addTextChangedListener(textWatcher)
        } else {
            // A new category has nothing to delete, so the delete button is taken out of the
            // layout.
            requireView().findViewById<TextView>(R.id.tvDel).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTitle).text = "添加分类"
            requireView().findViewById<ClickGetFocusEditText>(R.id.edName).addTextChangedListener(textWatcher)
        }
        requireView().findViewById<TextView>(R.id.tvDel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSure).setOnClickListener(this)

    }

    private var textWatcher: TextWatcher? = null

    override fun onViewModelReady() {
        // The posted entity carries only the vm id and name. The other fields take fixed
        // defaults with empty image lists.
        vm?.messageLiveData?.observe(this) {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(
                ClassifyUpdateEvent(
                    ClassifyEntity(
                        vm?.id, vm?.name, 0, false, "0",
                        emptyList(), emptyList()
                    ), editMode
                )
            )
        }
        // A deletion reports only the vm id, and the dialog is dismissed before the event is
        // posted.
        vm?.deleteLiveData?.observe(this) {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(
                ClassifyChangeEvent(
                    vm?.id
                )
            )
        }
    }

    override fun onClick(v: View?) {

        // Each button is matched by identity against a fresh findViewById lookup.
        if (v == requireView().findViewById<TextView>(R.id.tvDel)) {
            var parent = getBaseActivity() ?: return
            showCommonDialogFromActivity(parent) {
                setMessage("确定要删除此分类吗?")
                setFirstClickCallback { }
                // Only the second button of the confirmation deletes, and the first callback is
                // empty.
                setSecondClickCallback {
                    vm?.delIncome(Launcher.getClassifyType())
                }
            }
        } else if (v == requireView().findViewById<TextView>(R.id.tvCancel)) {
            dismissAllowingStateLoss()
        } else if (v == requireView().findViewById<TextView>(R.id.tvSure)) {
            // The tip comes from the watcher's trimmed match, so input like "Food " against an
            // existing "Food" stops here, even though the exact comparison below would not match
            // it.
            if (requireView().findViewById<TextView>(R.id.tvClassifyTips).visibility == View.VISIBLE) {
                showMessage("输入名称和已有分类名重复")
                return
            }

            vm?.name = requireView().findViewById<ClickGetFocusEditText>(R.id.edName).text.toString()

            // This check runs after name receives the current text, so it validates exactly what was
            // typed.
            if (vm?.name.isNullOrEmpty()) {
                showMessage("请输入分类名称")
                return
            }

            var repeat = false

            // This comparison is exact and untrimmed. In edit mode with an unchanged name that is
            // in classifyList, the tip is hidden but this sets repeat, so the dialog closes
            // without any request.
            classifyList?.forEach {
                if (vm?.name == it.name) {
                    repeat = true
                }
            }

            if (repeat) {
                dismissAllowingStateLoss()
                return
            }


            // The loading indicator is switched on here, and the shown code reaches the outcome
            // only through the LiveData observers, which dismiss the dialog.
            setLoadingVisible(true)
            if (editMode) {
                vm?.modifyIncome()
            } else {
                vm?.addIncome(classifyType)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts raw characters including spaces while the lookup below trims, so "ab "
                // shows 3/4 and still matches an existing "ab".
                val inputLength = s.toString().length // 获取输入字符串的长度

                // 输入字数大于3则显示红色 否则为黑色
                requireView().findViewById<TextView>(R.id.tvInPutNumber).text = "$inputLength/4"
                // With 4 or more characters the counter turns red, at 3 it stays dark.
                requireView().findViewById<TextView>(R.id.tvInPutNumber).setTextColor(
                    Color.parseColor(if (inputLength >= 4) "#FF4848" else "#333333")
                )

                val name = Launcher.getClassifyList()?.find {
                    it.name == s.toString().trim()
                }

                // INVISIBLE rather than GONE keeps the tip's space in the layout, and onClick
                // reads this visibility to block a duplicate.
                requireView().findViewById<TextView>(R.id.tvClassifyTips).visibility =
                    if (name != null) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
