/*
 * Collects named extras and starts a host activity, loaded by class name, that shows a given
 * fragment class. putExtra calls fill the map, then start copies the fragment class name and each
 * supported extra into one Intent. setContext must run before any start; with no context stored,
 * the launch is silently skipped.
 */
package com.daltato.router.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.daltato.utils.LogUtils

/**
 * fragment路由辅助类
 */
class FragmentIntentBuilder {

    /**
     * 存放需要传递的参数
     */
    private val extras: MutableMap<String, Any?> = mutableMapOf()


    private fun startFragment(context: Context?, clazz: Class<*>) {
        val intent = Intent(context, Class.forName("com.base.FragmentParentActivity"))
        // Needed when the stored context is not an activity, because Android refuses such starts
        // without a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("KEY_FRAGMENT", clazz.name)
        extras.forEach { entry ->
            if (entry.key.isNotEmpty() && entry.value != null) {
                // Only these six types are copied; a Double, for example, is logged and dropped,
                // and empty keys or null values are skipped entirely.
                when (entry.value) {
                    is String -> intent.putExtra(entry.key, entry.value as String)
                    is Int -> intent.putExtra(entry.key, entry.value as Int)
                    is Long -> intent.putExtra(entry.key, entry.value as Long)
                    is Float -> intent.putExtra(entry.key, entry.value as Float)
                    is Boolean -> intent.putExtra(entry.key, entry.value as Boolean)
                    is Parcelable -> intent.putExtra(entry.key, entry.value as Parcelable)
                    else -> LogUtils.logObject("不支持的value类型,自行添加支持")
                }

            }
        }
        context?.startActivity(intent)
    }

    /**
     * 添加存放参数
     */
    fun putExtra(name: String, value: Any?): FragmentIntentBuilder {
        // A repeated name replaces the earlier value.
        extras[name] = value
        return this
    }

    /**
     * 开启页面
     */
    fun start(clz: Class<*>) {
        startFragment(appContext, clz)
    }

    fun startFragment(clz: Class<*>) = start(clz)

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun setContext(content: Context) {
            appContext = content
        }
    }
}
