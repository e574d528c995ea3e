/*
 * Shows a full-screen home dialog in one of two variants and records an analytics event when it is
 * shown, closed or its go button is tapped. The companion show sets the variant before the
 * fragment is shown. onViewCreated picks the tip image from that variant. Both click handlers
 * dismiss the dialog first and then record the event that matches the variant.
 */
package com.daltato.workandaccount.business.exp.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.DialogTrackEvent
import com.daltato.workandaccount.utils.BuriedPointUtil

class HomePresentExpDialog : BaseAppDialogFragment<BaseAppViewModel>() {
    /**
     * 0 弹窗1   1 弹窗2
     */
    private var dialogType: Int = 0

    companion object {
        fun show(fragmentManager: FragmentManager?, dialogType: Int) {
            fragmentManager?.let {
                val homePresentExpDialog = HomePresentExpDialog()
                // The variant is set on the instance before show, so onViewCreated can read it;
                // any value other than 0 is treated as the second variant.
                homePresentExpDialog.dialogType = dialogType
                homePresentExpDialog.show(fragmentManager, "")
            }
            // The show event is recorded outside the let, so it is sent even when fragmentManager
            // is null and no dialog is added.
            val trackEvent = if (dialogType == 0) DialogTrackEvent.HOME_NO_CREATE_DIALOG_SHOW else DialogTrackEvent.HOME_CREATE_DIALOG_SHOW
            BuriedPointUtil.buriedPut(trackEvent)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_home_present_exp

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the dialog window is stretched to full width and height each time
        // the dialog starts.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialogType == 0) {
            requireView().findViewById<ImageView>(R.id.ivTipImg).setImageResource(R.mipmap.ic_jg_dialog_tip_01)
        } else {
            requireView().findViewById<ImageView>(R.id.ivTipImg).setImageResource(R.mipmap.ic_jg_dialog_tip_02)
        }
        //关闭
        requireView().findViewById<ImageView>(R.id.ivDialogClose).onClick {
            dismissAllowingStateLoss()
            val trackEvent = if (dialogType == 0) DialogTrackEvent.HOME_NO_CREATE_DIALOG_CLOSE else DialogTrackEvent.HOME_CREATE_DIALOG_CLOSE
            BuriedPointUtil.buriedPut(trackEvent)
        }
        requireView().findViewById<TextView>(R.id.tvDialogGo).onClick {
            dismissAllowingStateLoss()
            val trackEvent = if (dialogType == 0) DialogTrackEvent.HOME_NO_CREATE_DIALOG_GO else DialogTrackEvent.HOME_CREATE_DIALOG_GO
            BuriedPointUtil.buriedPut(trackEvent)
        }
    }

    override fun getDialogWidth(): Int = -1
}
