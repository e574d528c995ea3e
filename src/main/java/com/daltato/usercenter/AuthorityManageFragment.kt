/*
 * Shows a permission-management screen whose data-binding layout sends its clicks back to this
 * fragment through the actions interface. After the view is created, five runtime permissions are
 * checked and each row's link label is set to a granted or go-to-settings text. Each settings
 * action opens the same system permission screen through a helper. Each rule action opens a web
 * page under the configured web URL in a web view activity.
 */
package com.daltato.usercenter

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.base.BaseFragment
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.api.AppConfigRepository
import com.daltato.usercenter.databinding.FragmentAuthorityManageBinding
import com.daltato.usercenter.util.PermissionSettingsHelper

/**
 * 权限管理页面
 */
class AuthorityManageFragment :
    BaseFragment(),
    AuthorityManageActions {

    /**
     * Supplies the base web URL that every rule page path is appended to.
     */
    private val serverConfig = AppConfigRepository()

    /**
     * Nullable so it can be released in onDestroy; it is set in onCreateView, so the non-null
     * reads there must come after inflation.
     */
    private var binding: FragmentAuthorityManageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getBaseActivity().setTitleText("权限设置")
        // 使用ViewDataBinding 加载布局并返回
        binding = DataBindingUtil.inflate<FragmentAuthorityManageBinding>(inflater, R.layout.fragment_authority_manage, container, false)
        // Makes this fragment the layout's click target, so the layout's handlers reach the open
        // methods below.
        binding!!.actions = this
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds and then clears the reference, so this fragment no longer holds the binding or
        // its views.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so the labels can be filled in here.
        refreshPermissionStatus()
    }

    override fun openLocationSettings() {
        // All five settings actions pass only the context to the helper, so they all lead to the
        // same screen whichever row was tapped.
        PermissionSettingsHelper.openPermissionSettings(requireContext())
    }

    override fun openCameraSettings() {
        PermissionSettingsHelper.openPermissionSettings(requireContext())
    }

    override fun openMicrophoneSettings() {
        PermissionSettingsHelper.openPermissionSettings(requireContext())
    }

    override fun openPhoneStateSettings() {
        PermissionSettingsHelper.openPermissionSettings(requireContext())
    }

    override fun openStorageSettings() {
        PermissionSettingsHelper.openPermissionSettings(requireContext())
    }

    override fun openPositionRule() {
        // The rule path is appended right after the base URL, giving base plus
        // /rules/position-rule/. The title is the same for every rule page, and the last flag is
        // always false.
        BaseWebViewActivity.startWithTitleAndBoolean(
            requireActivity(),
            "${serverConfig.webUrlOrDefault}/rules/position-rule/",
            "权限访问规则",
            false
        )
    }

    override fun openCameraRule() {
        BaseWebViewActivity.startWithTitleAndBoolean(
            requireActivity(),
            "${serverConfig.webUrlOrDefault}/rules/camera-rule/",
            "权限访问规则",
            false
        )
    }

    override fun openMicrophoneRule() {
        BaseWebViewActivity.startWithTitleAndBoolean(
            requireActivity(),
            "${serverConfig.webUrlOrDefault}/rules/microphone-rule/",
            "权限访问规则",
            false
        )
    }

    override fun openStorageRule() {
        BaseWebViewActivity.startWithTitleAndBoolean(
            requireActivity(),
            "${serverConfig.webUrlOrDefault}/rules/storage-rule/",
            "权限访问规则",
            false
        )
    }

    override fun openDeviceRule() {
        BaseWebViewActivity.startWithTitleAndBoolean(
            requireActivity(),
            "${serverConfig.webUrlOrDefault}/rules/device-rule/",
            "权限访问规则",
            false
        )
    }

    private fun refreshPermissionStatus() {
        // Does nothing when the binding is null. Each label gets "已开启>" when isGranted returns
        // true and "去设置>" otherwise; for example, a denied camera permission shows "去设置>".
        binding?.apply {
            tvLocationLink1.text = if (baseActivity.permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) "已开启>" else "去设置>"
            tvCameraLink1.text = if (baseActivity.permissions.isGranted(Manifest.permission.CAMERA)) "已开启>" else "去设置>"
            tvMicroLink1.text = if (baseActivity.permissions.isGranted(Manifest.permission.RECORD_AUDIO)) "已开启>" else "去设置>"
            tvIMEILink1.text = if (baseActivity.permissions.isGranted(Manifest.permission.READ_PHONE_STATE)) "已开启>" else "去设置>"
            // The storage row reflects only the write-external-storage permission.
            tvFileLink1.text = if (baseActivity.permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) "已开启>" else "去设置>"
        }
    }
}
