/*
 * Fragment for managing the account, with two rows: log out and delete account. onViewCreated
 * makes this fragment the click listener for both rows. onClick either asks the user to confirm
 * logout in a common dialog or opens DelAccountFragment. A confirmed logout clears the user and
 * related stored state, finishes the top two activities and opens login. start launches this
 * fragment through IntentBuilder.
 */
package com.daltato.usercenter.account_management

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.base.base.BaseAppFragment
import com.base.util.IntentBuilder
import com.base.util.SharedPrefsUtil
import com.daltato.common.CommonData
import com.daltato.common.UserManager
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.login.LoginNavigator
import com.daltato.usercenter.R
import com.daltato.utils.system.AppManager
import app.route.cache.KeyedValue
import org.greenrobot.eventbus.EventBus

class AccountManagementFragment : BaseAppFragment(), View.OnClickListener {

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.usercenter_fragment_account_management, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("账号管理")

        // Both rows share this fragment as listener, so onClick tells them apart by view id.
        requireView().findViewById<RelativeLayout>(R.id.rlLogOut).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlDelAccount).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null view gives a null id, which matches neither branch, and any other id is also ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlLogOut -> {
                showCommonDialog {
                    title = "温馨提示"
                    message = "是否退出登录"
                    // The logout label sits on the negative button, so the logout work runs in
                    // onCancel rather than onConfirm.
                    negativeText = "退出"
                    // Steps in order: clear the user, remove the stored quick-info pref, post a
                    // config-update event with an empty value, set toggleEvent to 1, zero the
                    // badge count, finish two top activities, then open login with code 1.
                    onCancel = {
                        UserManager.getInstance().clear()
                        SharedPrefsUtil.remove(baseActivity, "Config_file", "NOT_COMMIT_FIND_WORKER_QUICK_INFO")
                        EventBus.getDefault().post(KeyedValue("KEY_UPDATE_APP_CONFIG", ""))
                        getApplicationViewModel(EventViewModel::class.java).toggleEvent.value = 1
                        CommonData.badgeViewData.value = 0
                        AppManager.getInstance().finishTopActivity()
                        AppManager.getInstance().finishTopActivity()
                        LoginNavigator.FACTORY.openByCode(baseActivity, 1)
                    }
                    // The positive button only closes the dialog, so the user stays logged in.
                    onConfirm = { }
                    positiveText = "取消"
                }
            }

            R.id.rlDelAccount -> {
                DelAccountFragment.start(baseActivity)
            }
        }
    }

    companion object {
        /**
         * Opens the fragment through IntentBuilder, using the given activity as the starting
         * context.
         */
        fun start(activity: AppCompatActivity) {
            IntentBuilder.getInstance().startActivity(activity, AccountManagementFragment::class.java)
        }
    }

}
