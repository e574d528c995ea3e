/*
 * Exposes the permission dialog as a router service at "/usercenter/request-permission".
 * requestPermission returns without ever calling onResult when activity is null, and otherwise
 * delegates to PermissionRequestDialog.show. init does nothing.
 */
package com.daltato.usercenter.perssion

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.router.router.usercenter.IRequestPermissionService

@Route(path = "/usercenter/request-permission")
class RequestPermissionServiceImp : IRequestPermissionService {
    override fun init(context: Context?) {

    }

    override fun requestPermission(
            activity: FragmentActivity?,
            title: String?,
            content: String?,
            permission: String,
            onResult: ((permission: String, grant: Boolean) -> Unit)
    ) {
        activity?:return
        PermissionRequestDialog.show(activity, title, content, permission, onResult)
    }

}
