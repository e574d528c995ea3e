/*
 * Shows the system-settings screen. Three rows open account management, open the permission screen
 * or start a version check, and a label shows the installed version name. The versionInfo result
 * is observed for the view's lifetime and becomes either an update dialog or a short toast.
 */
package com.daltato.usercenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppFragment
import com.base.util.IntentBuilder
import com.daltato.usercenter.update.UpdateDialogFragment
import com.daltato.usercenter.account_management.AccountManagementFragment
import com.daltato.usercenter.viewmodel.SettingViewModel

/**
 * 系统设置: account management (sign out, deletion), permissions, version check.
 */
@Route(path = "/usercenter/SettingFragment")
class SettingFragment : BaseAppFragment(), View.OnClickListener {

    private val settingViewModel: SettingViewModel = SettingViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on each attach, so it always comes before onViewCreated and the observer set up
        // there.
        observeViewModelList(settingViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.usercenter_fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("系统设置")
        // The safe calls skip any row missing from the layout instead of throwing. All three rows
        // share the single onClick below.
        view.findViewById<View>(R.id.rlAccountManagement)?.setOnClickListener(this)
        view.findViewById<View>(R.id.rlAuthorityManage)?.setOnClickListener(this)
        view.findViewById<View>(R.id.rlCheckVersion)?.setOnClickListener(this)
        // Reads versionName from the PackageManager, so the label follows the installed build.
        view.findViewById<TextView>(R.id.tvVersionName)?.text =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        // Tied to viewLifecycleOwner, so nothing is delivered once the view is destroyed. isUpdate
        // chooses between the dialog and the toast.
        settingViewModel.versionInfo.observe(viewLifecycleOwner, Observer { info ->
            if (info.isUpdate(requireContext())) {
                UpdateDialogFragment.newInstance(info).showDialog(parentFragmentManager)
            } else {
                Toast.makeText(requireContext(), "已是最新版本", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlAccountManagement -> AccountManagementFragment.start(baseActivity)
            R.id.rlAuthorityManage -> IntentBuilder.create().startFragment(baseActivity, AuthorityManageFragment::class.java)
            // Only starts the check; whatever versionInfo then holds is handled by the observer in
            // onViewCreated.
            R.id.rlCheckVersion -> settingViewModel.checkVersion()
        }
    }
}
