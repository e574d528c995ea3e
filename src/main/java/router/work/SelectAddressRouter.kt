/*
 * Starts the area-selection fragment for a result, with the toolbar hidden. If ARouter does not
 * return a Fragment for the path, nothing is started.
 */
package router.work

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.util.IntentBuilder

/** 选择地址：/work/SelectAreaFragment 把所选地区（KEY_DATA）以 requestCode 返回 */
fun ReleaseResultRouter.startSelectAddress(activity: Activity, requestCode: Int) {
    (ARouter.getInstance().build("/work/SelectAreaFragment").navigation() as? Fragment)?.let {
        IntentBuilder.create().putBoolean("KEY_HAVE_TOOL_BAR", false).startForResult(activity, it.javaClass, requestCode)
    }
}
