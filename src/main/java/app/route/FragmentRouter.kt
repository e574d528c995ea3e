/*
 * Looks up an ARouter path and, if the result is a Fragment, asks IntentBuilder to open an
 * activity hosting that fragment's class; route simply forwards to openFragment.
 */
package app.route

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.util.IntentBuilder

class FragmentRouter {

    companion object {
        /**
         * 打开碎片
         * @param activity Activity
         * @param path String
         */
        fun route(activity: Activity, path: String) = openFragment(activity, path)

        fun openFragment(activity: Activity, path: String) {
            val fragment =
                ARouter.getInstance().build(path).navigation()
            // A result that is not a Fragment, null included, is ignored and nothing is opened.
            if (fragment is Fragment){
                IntentBuilder.getInstance().toActivity(activity, true, fragment.javaClass)
            }
        }
    }
}
