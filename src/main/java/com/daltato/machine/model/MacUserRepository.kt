/*
 * Holds the logged-in user and exposes the user-related endpoints. The network calls on the
 * companion build requests through ApiConfig and return Observables without touching any stored
 * state. The user record lives in a companion field, so all instances share it. The single
 * instance loads that record from the AppDatabase cache when it is built. saveUser writes a new
 * login to the cache and to memory, and clearUser empties memory only.
 */
package com.daltato.machine.model

import androidx.lifecycle.MutableLiveData
import com.base.util.db.AppDatabase
import com.base.util.db.CacheEntity
import com.base.util.net.JsonUtils
import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.UserEntity
import io.reactivex.Observable

class MacUserRepository {
    companion object {
        /**
         * Returns the one shared instance, created on first access.
         */
        fun getInstance(): MacUserRepository {
            return lazyInstance
        }

        /**
         * 注册
         */
        fun registerMac(
            phone: String?,
            header: String?,
            name: String?,
            userToken: String?,
            daltaToId: String?
        ): Observable<ApiResponse2<UserEntity>> {
            // Registration fields are sent with addData. The userToken argument goes out as
            // "user_token" and daltaToId as "daltato_id".
            return ApiConfig.build<ApiResponse2<UserEntity>>()
                .responseType(object : TypeToken<ApiResponse2<UserEntity>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_register)
                .addData("phone", phone)
                .addData("header", header)
                .addData("name", name)
                .addData("user_token", userToken)
                .addData("daltato_id", daltaToId)
                .toObservable()
        }

        /**
         * 获取用户信息
         */
        fun fetchMacUserInfo(): Observable<ApiResponse2<UserEntity>> {
            return ApiConfig.build<ApiResponse2<UserEntity>>()
                .responseType(object : TypeToken<ApiResponse2<UserEntity>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_get_mac_user_info)
                .toObservable()
        }

        /**
         * 提交反馈
         */
        fun submitFeedback(msg: String?, images: String?): Observable<ApiResponse2<UserEntity>> {
            // Unlike the other calls here, this one adds its fields through addCommonParam. The
            // images argument is passed as a single String.
            return ApiConfig.build<ApiResponse2<UserEntity>>()
                .responseType(object : TypeToken<ApiResponse2<UserEntity>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_feed_back)
                .addCommonParam("msg", msg)
                .addCommonParam("images", images)
                .toObservable()
        }

        /**
         * SYNCHRONIZED mode means that when several threads race on first access, only one
         * constructor runs. That constructor runs the database read in init exactly once per
         * process.
         */
        private val lazyInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MacUserRepository()
        }
        /**
         * This field lives on the companion, so it is one value per process, shared by every
         * instance and read by the getters below.
         */
        private var currentUser: UserEntity? = null
    }

    private val userLiveData = MutableLiveData<UserEntity>()

    val areaLiveData = MutableLiveData<AreaMacEntity?>()

    init {
        // The cache is only read while no user is in memory.
        if (currentUser == null) {
            val cacheDao = AppDatabase.getInstance().cacheDao()
            val cacheList = cacheDao.queryByType("TYPE_MAC_USER_DATA")
            if (!cacheList.isNullOrEmpty()) {
                for (cache in cacheList) {
                    try {
                        // Every cached row of this type is parsed in turn, and each success
                        // overwrites the last. With three rows, the last good one wins. If row two
                        // fails to parse, the loop stops and row one's user is kept.
                        val userInfo = JsonUtils.fromJson2<UserEntity>(
                            cache.content,
                            object : TypeToken<UserEntity>() {}.type
                        )
                        currentUser = userInfo
                    } catch (e: Exception) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Only the in-memory user is cleared. The cached row stays, so a later process start restores
     * it in init.
     */
    fun clearUser() {
        currentUser = null
    }

    fun getUserId(): String? {
        return currentUser?.id
    }

    fun getUserName(): String? {
        return currentUser?.name
    }

    fun getUserToken(): String? {
        return currentUser?.token
    }

    /**
     * 是否已经登陆
     */
    fun isLoggedIn(): Boolean {
        // A null or empty id both count as logged out.
        return !getUserId().isNullOrEmpty()
    }

    fun saveUser(data: UserEntity) {
        // Once a user is in memory, later calls do nothing until clearUser runs. A second login
        // without clearUser therefore keeps the first user.
        if (currentUser != null) {
            return
        }

        val cache = CacheEntity().apply {
            uid = data.id
            content = JsonUtils.toPrettyJson(data)
            type = "TYPE_MAC_USER_DATA"
        }
        val cacheDao = AppDatabase.getInstance().cacheDao()
        // The user is serialized with toPrettyJson and tagged with the same type key that init
        // queries, which lets the next start read it back.
        cacheDao.insert(cache)

        // 登陆成功
        userLiveData.value = data

        // The user is set in memory last, after the cache insert and the LiveData update.
        currentUser = data
    }

}
