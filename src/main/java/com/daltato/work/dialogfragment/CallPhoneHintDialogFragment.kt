/*
 * Decides whether to show a hint before dialing a number or to dial at once. The choice rests on a
 * per-type timestamp in shared preferences, which only the left button writes. Both buttons log a
 * tracking event chosen by type, dial the number and dismiss the dialog.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.view.View
import com.base.base.BaseActivity
import com.base.base.BaseDialogFragment
import com.base.util.ResUtils
import com.base.util.SharedPrefsUtil
import com.base.util.track.Tracker
import com.base.util.helpers.AppVersion
import com.base.util.helpers.DateUtils
import com.daltato.work.R

class CallPhoneHintDialogFragment : BaseDialogFragment() {
    var phoneNumber: String? = null
    /**
     * Stays -1 until show sets it. Any value other than 0 takes the non-zero key and tracking ids.
     */
    var hintType: Int = -1

    companion object {
        /**
         * 展示当前的弹窗
         * [ignoreHint] 是否忽略当前的展示逻辑
         * */
        fun show(context: BaseActivity, type: Int, ignoreHint: Boolean, phoneNumber: String?) {
            val showHint = if (ignoreHint) {
                false
            } else {
                // The stored value is the millisecond text written by the left button. If nothing
                // is stored, the hint is shown.
                val lastTimeStr = SharedPrefsUtil.getString(context, "Config_file", resolveLastOpenTimeKey(type))
                if (lastTimeStr.isNullOrEmpty()) {
                    true
                } else {
                    // 距上次记录不超过15天时直接拨号
                    val timeBase = DateUtils.daysToMillisOf(15)
                    // For example, a timestamp from 20 days ago exceeds the 15-day gap, so the
                    // hint shows again; one from 10 days ago dials directly.
                    System.currentTimeMillis() - lastTimeStr.toLong() > timeBase
                }
            }
            if (showHint) {
                val fragment = CallPhoneHintDialogFragment()
                fragment.phoneNumber = phoneNumber
                fragment.hintType = type
                fragment.showDialog(context.supportFragmentManager)
            } else {
                AppVersion.callPhone(context, phoneNumber)
            }
        }

        /**
         * Type 0 maps to one resource key and every other type to the other. show and the left
         * button both call this, so they read and write the same entry.
         */
        private fun resolveLastOpenTimeKey(type: Int): String {
            return ResUtils.getString(
                if (type == 0)
                    R.string.work_find_work_last_time_open_call_phone_hint
                else
                    R.string.work_find_job_last_time_open_call_phone_hint
            )
        }
    }

    override fun getLayoutRes() = R.layout.work_call_phone_hint

    override fun initDialog(dialog: Dialog?) {
        val tvLeft: View? = dialog?.findViewById(R.id.tvLeft)
        val tvRight: View? = dialog?.findViewById(R.id.tvRight)
        tvRight?.setOnClickListener {
            if (hintType == 0) {
                Tracker.instance.track("1157")
            } else {
                Tracker.instance.track("1188")
            }
            AppVersion.callPhone(getBaseActivity(), phoneNumber)
            dismissSafely()
        }
        // Unlike the right button, this one records the current time, which suppresses the hint
        // for this type for the next 15 days.
        tvLeft?.setOnClickListener {
            if (hintType == 0) {
                Tracker.instance.track("1156")
            } else {
                Tracker.instance.track("1187")
            }
            SharedPrefsUtil.putString(context, "Config_file", resolveLastOpenTimeKey(hintType), System.currentTimeMillis().toString())
            AppVersion.callPhone(getBaseActivity(), phoneNumber)
            dismissSafely()
        }
    }

}
