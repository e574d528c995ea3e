package com.daltato.storage

import com.daltato.storage.store.KeyValueStore
import com.daltato.storage.store.MmkvStore
import com.daltato.storage.store.ServiceProxyFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * storage服务创建工厂类
 */
class StorageFactory private constructor() {

    companion object {

        /** The factory under the name some callers use. */
        @JvmField
        val instance = this

        /**
         * Keyed by the interface class, so each service interface gets one proxy for the life of the
         * process.
         */
        private val serviceCache = ConcurrentHashMap<Class<*>, Any>()

        /**
         * 获取默认存储对象
         */
        fun getDefaultStore(): KeyValueStore = MmkvStore.MmkvStoreFactory.ofDefault()

        /** The default store, under the names some callers use. */
        fun getStorage(): KeyValueStore = getDefaultStore()

        fun getInstance(): KeyValueStore = getDefaultStore()

        /**
         * 根据id返回存储对象
         * @param id 存储空间id，数据将保存在同名的mmkv文件内
         */
        fun getStore(id: String): KeyValueStore = MmkvStore.MmkvStoreFactory.ofId(id)

        /**
         * 根据注解自动创建服务
         */
        fun <T : Any> getService(service: Class<T>): T =
            serviceCache[service] as? T
                ?: ServiceProxyFactory().create(service).apply {
                    // Two threads racing here may each build a proxy and the later put wins. Both
                    // proxies behave the same because the handler holds no state.
                    serviceCache[service] = this
                }
    }
}
