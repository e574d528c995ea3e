/*
 * ARouter provider contract for requesting one permission, with an optional title and content,
 * reporting a string and a boolean through onResult.
 */
package com.daltato.router.router.usercenter

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 设置权限以及对应的回调
 */
interface IRequestPermissionService : IProvider {
    fun requestPermission(activity: FragmentActivity?, title: String? = null, content: String? = null, permission: String, onResult: (String, Boolean) -> Unit)

    /**
     * Takes a non-null activity and forwards every argument unchanged.
     */
    fun show(activity: FragmentActivity, title: String? = null, content: String? = null, permission: String, onResult: (String, Boolean) -> Unit) =
        requestPermission(activity, title, content, permission, onResult)
}
