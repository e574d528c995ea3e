/*
 * Shows a bottom-style tip dialog whose single button closes it and then runs the caller's ok
 * callback; show builds the dialog, stores the callback and adds it to the given manager.
 */
package com.daltato.workandaccount.business.watermark.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppViewModel

/**
 * 水印权限提示弹窗，点击确定后关闭弹窗并回调 ok
 */
class PermissionTipDialog() : BaseDialogVMBottomStyleDialog<BaseAppViewModel>() {

	companion object {
		fun show(manager: FragmentManager?, ok:()->Unit) {
			// A null manager means nothing is shown and ok is never called.
			if (manager != null) {
				PermissionTipDialog().apply {
					this.ok = ok
				}.show(manager, "")
			}
		}
	}

	lateinit var ok:()->Unit

	override fun getLayoutRes(): Int {
		return R.layout.dialog_watermark_permission_tip
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<TextView>(R.id.tvOk).onClick {
			dismissAllowingStateLoss()
			// A copy restored by the system through the empty constructor has no ok set, so the
			// check skips the call rather than throw.
			if (this::ok.isInitialized) ok()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
