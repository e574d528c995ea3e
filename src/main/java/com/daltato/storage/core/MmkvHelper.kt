/*
 * Wraps raw MMKV reads, writes and removals with guard checks, so a null instance or an empty key
 * is logged and turned into a default, false or a no-op instead of reaching MMKV. Reads choose a
 * decoder by type: get uses the runtime class of the default, getByType uses a return class
 * supplied by the proxy path, and getParcelable uses an explicit class. Writes choose an encoder
 * by the runtime class of the value and report MMKV's success flag. MmkvStore and MethodInvocation
 * both call in with their own MMKV instance.
 */
package com.daltato.storage.core

import android.os.Parcelable
import android.util.Log
import com.tencent.mmkv.MMKV
import kotlin.reflect.KClass

/**
 * 存储帮助类
 */
internal object MmkvHelper {

    private val TAG = "MMKVCore"

    /**
     * 操作前，进行数据参数校验
     * @param key 操作的键
     * @param value 待操作的参数
     * @return 参数是否不合法
     */
    private fun checkArgs(key: String?, value: Any?): Boolean {
        // Returns true when the arguments are unusable, so callers stop on true; the key is
        // checked before the value, and only the first problem is logged.
        return when {
            key.isNullOrEmpty() -> {
                Log.e(TAG, "key is null or empty")
                true
            }
            value == null -> {
                Log.e(TAG, "value is null")
                true
            }
            else -> false
        }
    }

    /**
     * 操作前，进行mmkv对象可用校验
     * @param mmkv 校验对象
     * @return 对象是否为空
     */
    private fun isMmkvNull(mmkv: MMKV?): Boolean{
        // True means the call must stop; every public method here checks this first.
        return if (mmkv == null) {
            Log.e(TAG, "mmkv is a null object")
            true
        } else false
    }

    /**
     * 移除一个键值对
     */
    fun remove(mmkv: MMKV?, key: String?) {
        if (isMmkvNull(mmkv)) {
            return
        }

        when {
            // A null or empty key is logged and ignored, and nothing is removed.
            key.isNullOrEmpty() -> {
                Log.e(TAG, "key is null or empty")
            }
            else -> {
                mmkv?.removeValueForKey(key)
            }
        }
    }

    /**
     * 获取键对应的值。
     * @param key 键
     * @param default 取不到值时的默认返回值
     * @return 值，或默认值。
     */
    fun <T> get(mmkv: MMKV?, key: String?, default: T): T {
        return if (isMmkvNull(mmkv)) {
            default
        } else when {
            key.isNullOrEmpty() -> {
                Log.e(TAG, "key is null or empty")
                default
            }
            else -> {
                // The branch follows the runtime class of default: a default of 0 reads with
                // decodeInt, and a default of "" reads with decodeString. A null default, or an
                // unlisted type such as Parcelable, matches no branch, so any is null and the
                // default comes back without reading storage.
                val any: Any? = when (default) {
                    is Boolean -> mmkv?.decodeBool(key, default)
                    is Int -> mmkv?.decodeInt(key, default)
                    is Long -> mmkv?.decodeLong(key, default)
                    is Float -> mmkv?.decodeFloat(key, default)
                    is Double -> mmkv?.decodeDouble(key, default)
                    is String -> mmkv?.decodeString(key, default)
                    is ByteArray -> mmkv?.decodeBytes(key, default)
                    else -> null
                }

                if (any == null) {
                    default
                } else {
                    any as T
                }
            }
        }
    }

    /**
     * 按返回类型读取键对应的值，取不到时返回默认值
     */
    fun getByType(
        mmkv: MMKV?,
        key: String?,
        default: Any?,
        clazz: Class<Parcelable>?,
        returnType: KClass<*>
    ): Any? {
        // The trailing elvis covers the whole expression, so a null from any branch returns the
        // supplied default. That includes an unknown returnType or an absent String.
        return if (isMmkvNull(mmkv)) default else when {
            key.isNullOrEmpty() -> {
                Log.e(TAG, "key is null or empty")
                default
            }
            else -> {
                when (returnType) {
                    Boolean::class -> {
                        // A null default for a primitive return type becomes that type's zero
                        // value, so a Boolean read with no default yields false when the key is
                        // missing.
                        mmkv?.decodeBool(key, default as Boolean? ?: false)
                    }
                    Int::class -> {
                        mmkv?.decodeInt(key, default as Int? ?: 0)
                    }
                    Long::class -> {
                        mmkv?.decodeLong(key, default as Long? ?: 0L)
                    }
                    Float::class -> {
                        mmkv?.decodeFloat(key, default as Float? ?: 0F)
                    }
                    Double::class -> {
                        mmkv?.decodeDouble(key, default as Double? ?: 0.0)
                    }
                    String::class -> {
                        mmkv?.decodeString(key, default as String?)
                    }
                    ByteArray::class -> {
                        mmkv?.decodeBytes(key, default as ByteArray?)
                    }
                    Parcelable::class -> {
                        mmkv?.decodeParcelable(key, clazz, default as Parcelable)
                    }
                    else -> null
                }
            }
        } ?: default
    }

    /**
     * 读取Parcelable对象
     */
    fun <T : Parcelable> getParcelable(
        mmkv: MMKV?,
        key: String?,
        tClass: Class<T>,
        parcelable: T?
    ): T? {
        return if (isMmkvNull(mmkv)) {
            parcelable
        } else when {
            key.isNullOrEmpty() -> {
                Log.e(TAG, "key is null or empty")
                parcelable
            }
            else -> {
                // MMKV decodes into tClass and hands back parcelable when nothing usable is
                // stored.
                mmkv?.decodeParcelable(key, tClass, parcelable)
            }
        }
    }

    /**
     * 存入一个键值对
     */
    fun put(mmkv: MMKV?, key: String?, value: Any?): Boolean {
        // The MMKV check runs before the key and value check, so a null instance returns false
        // without logging any argument problem.
        return if (isMmkvNull(mmkv)) false
        else if (checkArgs(key, value)) false
        else when(value) {
            is Boolean -> {
                mmkv?.encode(key, value) ?: false
            }
            is Int -> {
                mmkv?.encode(key, value) ?: false
            }
            is Long -> {
                mmkv?.encode(key, value) ?: false
            }
            is Float -> {
                mmkv?.encode(key, value) ?: false
            }
            is Double -> {
                mmkv?.encode(key, value) ?: false
            }
            is String -> {
                mmkv?.encode(key, value) ?: false
            }
            is ByteArray -> {
                mmkv?.encode(key, value) ?: false
            }
            is Parcelable -> {
                mmkv?.encode(key, value) ?: false
            }
            else -> {
                // Types outside the eight listed, such as List or Map, are rejected with false
                // rather than converted.
                Log.e(TAG, "写入操作，不支持的数据类型")
                false
            }
        }
    }

}
