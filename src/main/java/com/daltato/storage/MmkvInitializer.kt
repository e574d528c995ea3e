/*
 * Starts the MMKV library with the app context and logs its storage root; stores need this to run
 * first.
 */
package com.daltato.storage

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * 存储对象初始化类
 */
internal object MmkvInitializer {

    /**
     * 初始化方法
     */
    fun init(context: Context){
        val rootDir = MMKV.initialize(context)
        Log.d("storage", "k-v storage初始化成功，rootDir = $rootDir")
    }

}
