/*
 * Lets the user edit a name in an input dialog. It prefills the field from the "KEY_DATA" argument
 * and restricts input via setOnlyChinese(5). On confirm it stores the text on the view model and
 * calls submit. The view model must already exist from onAttach before initDialog runs, because
 * every use dereferences it with !!.
 */
package com.daltato.usercenter.modifyselfdata

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Observer
import com.base.event.UserEvent
import com.base.util.helpers.ToastUtils2
import com.base.util.setOnlyChinese
import com.daltato.common.entity.UserEntity
import org.greenrobot.eventbus.EventBus

class ModifyNameDialogFragment : BaseInputDialogFragment() {

    private var initialData: String? = null

    var viewModel: ModifyNameViewModel? = null
        private set

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        initialData = arguments!!.getString("KEY_DATA")
        contentView.setText(initialData)
        contentView.setOnlyChinese(5)
        // Runs once the view model reports success. It reads viewModel.name, which the confirm
        // handler set before submit, so the UserEvent carries the submitted text; the dialog then
        // closes itself.
        viewModel!!.successLiveData.observe(this, Observer {
            setLoadingVisible(false)
            ToastUtils2(baseActivity).showMessage("修改成功！")

            EventBus.getDefault().post(UserEvent(UserEntity().apply {
                username = viewModel!!.name
            }))
            dismiss()
        })

        sureView.setOnClickListener {
            viewModel!!.name = contentView.text.toString()
            setLoadingVisible(true)
            // The bare entity is posted before the request is submitted
            EventBus.getDefault().post(UserEntity().apply {
                username = viewModel!!.name
            })
            viewModel!!.submit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ModifyNameViewModel()
        bindViewModel(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
