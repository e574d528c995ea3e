/*
 * Carries out one call on an annotated storage interface. The method's annotations pick the
 * action, its parameter annotations pick the key parts and the value, and MmkvHelper does the MMKV
 * work. The key and store id are computed when the object is built, so every action, even
 * clearAll, fails early on a non-String PartKey argument. Each instance serves a single call
 * through execute.
 */
package com.daltato.storage.store.invocation

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.daltato.storage.core.MmkvHelper
import com.daltato.storage.store.annotation.ClearAllAnnotation
import com.daltato.storage.store.annotation.ClearMemoryCacheAnnotation
import com.daltato.storage.store.annotation.GetAnnotation
import com.daltato.storage.store.annotation.GetParam
import com.daltato.storage.store.annotation.PartKeyAnnotation
import com.daltato.storage.store.annotation.RemoveAnnotation
import com.daltato.storage.store.annotation.SaveAnnotation
import com.daltato.storage.store.annotation.SaveParam
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * 方法统一处理类
 */
internal class MethodInvocation(
    private val method: Method,
    private val args: Array<out Any>
){

    /**
     * getByType uses this to choose the decoder: a method declared to return Int reads with
     * decodeInt.
     */
    private val returnType: KClass<*> = method.returnType.kotlin
    private val annotations: Array<Annotation> = method.declaredAnnotations
    private val parameterAnnotations : Array<Array<Annotation>> = method.parameterAnnotations
    // 存储空间id：声明接口所在包名的前三段
    private val storeId = method.declaringClass.`package`
        ?.name
        ?.split(".")
        ?.take(3)
        ?.joinToString(".")
        ?: ""
    // 键名：接口类名，依次拼接PartKey参数
    private val key : String = StringBuilder().apply {
        // For interface UserPrefs with PartKey arguments "42" and "en" in parameter order, the key
        // is UserPrefs_42_en; without PartKey parameters it is just the simple name.
        append(method.declaringClass.simpleName)
        parameterAnnotations.forEachIndexed { index, annotations ->
            annotations.forEach {
                if (it is PartKeyAnnotation) {
                    val arg = args[index]
                    if (arg is String) {
                        append("_")
                        append(arg)
                    } else {
                        throw IllegalArgumentException("the type of `PartKey` must be `java.lang.String`")
                    }
                }
            }
        }
    }.toString()

    private fun clearAll() = getMmkv()!!.clearAll()

    private fun clearMemoryCache() = getMmkv()!!.clearMemoryCache()

    private fun removeValue() = MmkvHelper.remove(getMmkv(), key)

    private fun dispatchGet(value : Any?) : Any? {
        if (returnType == Void::class) {
            throw IllegalArgumentException("must have return type!".toString())
        }
        return MmkvHelper.getByType(getMmkv(), key, value, null, returnType)
    }

    private fun putValue(value : Any?) = MmkvHelper.put(getMmkv(), key, value)

    /**
     * A class with no package gives an empty storeId and falls back to the default MMKV. Otherwise
     * the instance is opened by id, so package com.a.b.c maps to com.a.b.
     */
    private fun getMmkv(): MMKV? =
        if (TextUtils.isEmpty(storeId)) MMKV.defaultMMKV() else MMKV.mmkvWithID(storeId)

    /**
     * The first non-null GetParam argument becomes the default. If there is none, null is passed
     * on and getByType uses zero values for primitive return types.
     */
    private fun getAnnotatedValue() : Any? {
        var value : Any? = null
        for (index in parameterAnnotations.indices) {
            for (annotation in parameterAnnotations[index]) {
                if (annotation is GetParam) {
                    value = args[index]
                    break
                }
            }
            if (value != null) {
                break
            }
        }
        return dispatchGet(value)
    }

    /**
     * Only the first SaveParam argument is written, and put's Boolean result is discarded.
     */
    private fun putAnnotatedValue() {
        var found = false
        for (index in parameterAnnotations.indices) {
            for (annotation in parameterAnnotations[index]) {
                if (annotation is SaveParam) {
                    putValue(args[index])
                    found = true
                    break
                }
            }
            if (found) {
                break
            }
        }
        if (!found) {
            throw RuntimeException("`Value` annotation not found!")
        }
    }

    fun execute(): Any? {
        // Annotations are checked in declaration order, and the first recognized one decides the
        // action; only GetAnnotation returns a value, and every other path ends in null.
        for (annotation in annotations) {
            when (annotation) {
                is SaveAnnotation -> {
                    putAnnotatedValue()
                    break
                }
                is GetAnnotation -> {
                    return getAnnotatedValue()
                }
                is RemoveAnnotation -> {
                    removeValue()
                    break
                }
                is ClearAllAnnotation -> {
                    clearAll()
                    break
                }
                is ClearMemoryCacheAnnotation -> {
                    clearMemoryCache()
                    break
                }
                else -> {}
            }
        }
        return null
    }

}
