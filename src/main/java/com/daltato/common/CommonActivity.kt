/*
 * Base activity that adds a toolbar color setter and reacts to the login-timeout error code by
 * calling LoginNavigator.openByCode; it ignores other codes.
 */
package com.daltato.common

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.daltato.common.entity.BaseErrCodeEntity
import com.daltato.router.core.login.LoginNavigator
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BaseBindActivity

/**
 * 基础Activity需要处理的事件可以放到这
 * 例如登录
 */
abstract class CommonActivity : BaseBindActivity() {
    fun setToolbarColor(@ColorRes color: Int) {
        // Does nothing when toolbarView returns null.
        toolbarView()?.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    override fun handleUiEvent(error: BaseError?) {
        if (error?.code == BaseErrCodeEntity.CODE_LOGIN_OVER_TIME) {
            LoginNavigator.openByCode(this)
        }
    }
}
