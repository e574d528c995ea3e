package com.daltato.router.core.page

import android.app.Activity
import com.daltato.router.core.main.MainNavigator

/** Opens the page the app config asks for: the main page. */
object PageRouter {
    fun open(activity: Activity) = MainNavigator.open(activity)
}
