/*
 * Fragment that explains account deletion by pointing the user to customer service. Clicking its
 * tvOk text shows a common dialog whose message includes CommonData.servicePhone. The positive
 * button dials that number through ActivityUtils, and the negative button does nothing. start
 * launches it through IntentBuilder.
 */
package com.daltato.usercenter.account_management

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.base.BaseAppFragment
import com.base.util.IntentBuilder
import com.daltato.common.CommonData
import com.daltato.common.dialog.showCommonDialog
import com.daltato.usercenter.R
import com.daltato.utils.ActivityUtils

class DelAccountFragment : BaseAppFragment(), View.OnClickListener {

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.usercenter_fragment_del_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("注销账号")

        requireView().findViewById<TextView>(R.id.tvOk).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * There is no id check here; only tvOk is given this listener, so every click it receives
     * shows the dialog.
     */
    override fun onClick(v: View?) {
        showCommonDialog {
            title = "温馨提示"
            // The number is read when the dialog is built, so it reflects CommonData at click
            // time.
            message = "注销账号，请联系示例客服\n客服电话：${CommonData.servicePhone}"
            onCancel = { }
            positiveText = "联系客服"
            onConfirm = {
                ActivityUtils.dial(baseActivity, CommonData.servicePhone)
            }
        }
    }

    companion object {
        fun start(activity: AppCompatActivity) {
            IntentBuilder.getInstance().startActivity(activity, DelAccountFragment::class.java)
        }
    }

}
