package router.work

import android.app.Activity
import com.daltato.router.core.login.LoginNavigator

/** Login pages opened from the work pages; [type] is the login source code of [LoginNavigator.openByCode]. */
object LoginRouter {
    fun toLogin(activity: Activity) = LoginNavigator.openByCode(activity)

    fun openLogin(activity: Activity) = LoginNavigator.openByCode(activity)

    fun toLoginForType(activity: Activity, type: Int) = LoginNavigator.openByCode(activity, type)
}
