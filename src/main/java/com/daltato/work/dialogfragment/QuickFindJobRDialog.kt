/*
 * A dialog that cannot be cancelled. It offers three exits, and each one dismisses the dialog and
 * then finishes the hosting activity. The left button opens the main activity and posts a
 * KeyedValue on the default EventBus, unless type is "11". The right button starts the set-top
 * screen with source and isSetTopEnabled, and the close icon only exits. The three fields are read
 * only inside onClick.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.route.cache.KeyedValue
import com.base.base.BaseDialogFragment
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.R
import com.daltato.work.settop.InfoSetTopFragment
import org.greenrobot.eventbus.EventBus

class QuickFindJobRDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Compared with "11" in onClick; any other value, including the default "1", makes the left
     * button navigate.
     */
    private var type = "1"
    private var source = ""
    /**
     * This nullable Boolean is passed as is to startFindJobSetTop.
     */
    private var isSetTopEnabled: Boolean? = false
    companion object {}

    override fun getLayoutRes(): Int = R.layout.work_dialog_quick_find_job

    /**
     * setupWindow runs after the base class has applied its window parameters.
     */
    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        super.applyWindowParams(window, lp)
        setupWindow(window)
    }

    override fun initDialog(dialog: Dialog?) {
        // Touch-outside and cancel are disabled before any listener is set, leaving the three
        // click handlers as the exits.
        disableCanceledOnTouchOutside(dialog)
        disableCancelable(dialog)
        if (dialog != null) {
            dialog.findViewById<View>(R.id.tvLeft).setOnClickListener(this)
            dialog.findViewById<View>(R.id.tvRight).setOnClickListener(this)
            dialog.findViewById<View>(R.id.imgClose).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvLeft -> {
                // With type "11" the left button skips navigation and the event, and only closes
                // the dialog and the activity.
                if (type != "11"){
                    MainNavigator.openMainActivity(baseActivity)
                    //切换首页tab位置
                    EventBus.getDefault().post(KeyedValue<Any>("KEY_DALTATO_MAIN_POSITION", 1))
                }
                // In every branch, dismissal comes before baseActivity.finish().
                dismissSafely()
                baseActivity.finish()
            }
            R.id.tvRight -> {
                InfoSetTopFragment.startFindJobSetTop(baseActivity, source, isSetTopEnabled)
                dismissSafely()
                baseActivity.finish()
            }
            R.id.imgClose -> {
                dismissSafely()
                baseActivity.finish()
            }
        }

    }

    override fun getBackgroundRes(): Int {
        return 0
    }
}
