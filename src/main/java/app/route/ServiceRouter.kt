/*
 * Fetches an ARouter-provided service implementation by class, typed as the requested class.
 */
package app.route

import com.alibaba.android.arouter.launcher.ARouter

/***服务路由封装***/
class ServiceRouter {

    companion object {
        /***服务路由获取***/
        fun <T>getService(clazz: Class<T>): T {
            return ARouter.getInstance().navigation(clazz)
        }
    }
}
