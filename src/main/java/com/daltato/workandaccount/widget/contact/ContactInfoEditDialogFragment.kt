/*
 * Shows a non-cancelable dialog for adding or editing a contact's name and phone, then reports the
 * result to the caller. The companion show() creates the fragment, shows it and then fills its
 * private fields, which onViewCreated reads to fill the views and wire the three buttons. Each
 * button only invokes its listener, and every listener receives the dialog so it can dismiss it.
 * The positive listener gets both the contact passed in and a new ContactEntity built from the
 * inputs.
 */
package com.daltato.workandaccount.widget.contact

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.widget.PhoneEditText
import com.daltato.workandaccount.widget.filter.LetterDigitInputFilter

class ContactInfoEditDialogFragment : BaseAppDialogFragment<BaseAppViewModel>() {

    /**
     * Contact being edited; null means a new contact, which leaves both inputs empty and changes
     * the positive button text.
     */
    private var contact: ContactEntity? = null
    private var positiveListener: ((
        dialog: DialogFragment,
        sourceContact: ContactEntity?,
        responseContact: ContactEntity
    ) -> Unit)? = null
    private var negativeListener: ((dialog: DialogFragment) -> Unit)? = null

    private var deleteListener: ((dialog: DialogFragment, contact: ContactEntity?) -> Unit)? =
        null

    /**
     * Title, delete text and delete visibility are read once in onViewCreated, so changing them
     * after the view exists does not update the screen.
     */
    private var title: String = ""
    private var deleteText: String = ""
    private var showDelete: Boolean = true
    override fun getLayoutId(): Int {
        return R.layout.dialog_contact_info_edit
    }

    override fun getTheme(): Int {
        return R.style.inputDialog
    }

    override fun onStart() {
        super.onStart()
        // Transparent window background, so the window adds no background of its own behind the
        // layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog, so closing is left to the
        // listeners, which receive the dialog.
        isCancelable = false
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvDelete).visibility =
            if (showDelete) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvDelete).text = deleteText
        requireView().findViewById<EditText>(R.id.edInputName).setText(contact?.name ?: "")
        // Puts the cursor after the prefilled name, for example after the fifth character for a
        // five-letter name.
        requireView().findViewById<EditText>(R.id.edInputName)
            .setSelection(requireView().findViewById<EditText>(R.id.edInputName).text.length)
        requireView().findViewById<EditText>(R.id.edInputName)
            .addFilter(LetterDigitInputFilter())
        requireView().findViewById<EditText>(R.id.edInputName).requestFocus()

        requireView().findViewById<PhoneEditText>(R.id.edInputPhone).setText(contact?.tel ?: "")

        // 当前联系人是我的时候禁用
        if (contact?.isSelf() == true) {
            // For the user's own contact the phone field becomes read-only: grayed out, not
            // focusable, no input type and no key listener, while the name stays editable.
            requireView().findViewById<PhoneEditText>(R.id.edInputPhone).setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorDateGray
                )
            )
            requireView().findViewById<PhoneEditText>(R.id.edInputPhone).isFocusable = false
            requireView().findViewById<PhoneEditText>(R.id.edInputPhone).inputType =
                InputType.TYPE_NULL
            requireView().findViewById<PhoneEditText>(R.id.edInputPhone).setOnKeyListener(null)
        }

        requireView().findViewById<TextView>(R.id.tvNegative).text = "取消"
        // The positive label tells editing from adding by whether a contact was passed in.
        requireView().findViewById<TextView>(R.id.tvPositive).text =
            if (contact != null) "确认修改" else "确定"

        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            deleteListener?.invoke(this, contact)
        }

        requireView().findViewById<TextView>(R.id.tvNegative).setOnClickListener {
            negativeListener?.invoke(this)
        }

        requireView().findViewById<TextView>(R.id.tvPositive).setOnClickListener {
            // The new entity keeps the source contact's primaryId when editing and takes name and
            // phone from the inputs as typed; the source contact is passed alongside so the caller
            // can compare old and new.
            positiveListener?.invoke(
                this,
                contact,
                ContactEntity(
                    contact?.primaryId ?: "",
                    requireView().findViewById<EditText>(R.id.edInputName).text.toString(),
                    requireView().findViewById<PhoneEditText>(R.id.edInputPhone).text.toString()
                )
            )
        }
    }


    companion object {

        /**
         * @param title 弹窗的最上面的标题
         * @param contact 回显的联系人，如果为null则表示新增
         * @param deleteText 需要的删除的文本
         * @param showDelete 是否需要删除按钮
         * @param positiveListener 点击确定之后的回调
         * @param negativeListener 点击取消之后的回调
         * @param deleteListener 如果是编辑，可以选择删除之后的点击回调
         */
        fun show(
            manager: FragmentManager?,
            title: String,
            contact: ContactEntity?,
            deleteText: String = "删除",
            showDelete: Boolean = true,
            positiveListener: ((dialog: DialogFragment, sourceContact: ContactEntity?, responseContact: ContactEntity) -> Unit)? = null,
            negativeListener: ((dialog: DialogFragment) -> Unit)? = null,
            deleteListener: ((dialog: DialogFragment, contact: ContactEntity?) -> Unit)? = null,
        ) {
            // A null manager makes the call a no-op, with no dialog and no callbacks.
            if (manager == null) {
                return
            }
            val dialog = ContactInfoEditDialogFragment()
            // show() commits its fragment transaction asynchronously, so the fields assigned below
            // are set before onViewCreated reads them.
            dialog.show(manager, "")
            dialog.title = title
            dialog.deleteText = deleteText
            dialog.contact = contact
            dialog.showDelete = showDelete
            dialog.positiveListener = positiveListener
            dialog.negativeListener = negativeListener
            dialog.deleteListener = deleteListener
        }
    }
}
