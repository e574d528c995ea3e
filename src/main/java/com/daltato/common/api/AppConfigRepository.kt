/*
 * Caches the app configuration from the server and pushes its values into shared app state.
 * fetchConfig only requests and parses the config; the data reaches the cache and CommonData only
 * when it is passed to saveConfig. saveConfig publishes it to CommonData under three names,
 * applies server time, game mode, worker switch, gift, game and notice settings through
 * applyConfig, then sets the shared LiveData. config, getConfigLiveData and webUrlOrDefault read
 * that LiveData. Because it lives in the companion object, every instance sees the same cached
 * config.
 */
package com.daltato.common.api

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.router.work.WorkNavigator
import com.daltato.scafold.live.ProtectedUnPeekLiveData
import com.daltato.scafold.live.UnPeekLiveData

/**
 *  APP 多数配置从这里拿
 */
class AppConfigRepository {

    /**
     * Kept private and exposed only through the protected type, so outside code can observe it but
     * not set it.
     */
    private val message: UnPeekLiveData<String> = UnPeekLiveData<String>()

    val messageLiveData: ProtectedUnPeekLiveData<String>
        get() = message

    companion object {
        /**
         * Shared by all instances and empty until the first saveConfig, so config returns null
         * before then.
         */
        private val configLiveData = MutableLiveData<AppConfigDataEntity>()
    }

    private fun applyConfig(data: AppConfigDataEntity) {
        // 步骤 1：记录与服务器的时间差
        val time = data.time
        // A time of 0 means the server sent no time, so the previous offset and sync flag are left
        // as they were.
        if (0L != time) {
            // Offset in seconds, server minus local, e.g. time 1000 and currentTimeMillis 995000
            // gives 1000 - 995 = 5.
            val offset = time - System.currentTimeMillis() / 1000
            CommonData.serverTimeOffset = offset
            CommonData.serverTimeSynced = true
        }

        // 步骤 2：设置积分模式
        val fromServer = data.getIs_formal()
        // If is_formal is missing or empty, the current game mode is left unchanged; otherwise
        // isFormalScore picks mode 2 or 1.
        if (!fromServer.isNullOrEmpty()) {
            val formal = data.isFormalScore()
            if (formal) {
                // 正式积分模式
                GameNavigator.setMode(2)
            } else {
                // 非正式积分模式
                GameNavigator.setMode(1)
            }
        }

        // 步骤 3：快速找工人开关
        WorkNavigator.setEnabled(data.isQuicklyFindWorker())

        // 步骤 4：礼包状态
        if (null != data.getGift()) {
            // A null gift keeps the previously published gift status.
            CommonData.dataGiftStatus.setValue(data.getGift())
        }

        // 步骤 5：是否显示游戏
        CommonData.isGameDisplay.setValue(data.getGame_display() == 1)

        // 步骤 6：是否显示公告
        if (!data.getShow_notice().isNullOrEmpty()) {
            // Without a show_notice value the existing showNotice flag is kept.
            CommonData.showNotice = data.isShowNotice()
        }
    }

    /**
     * Sends action as a query parameter and returns the raw response; nothing is cached here.
     */
    suspend fun fetchConfig(action: String): NetRequestInfo<AppConfigDataEntity> {
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<AppConfigDataEntity>>() {}.type
        return RequestUtils.doGet("jobc/home/config", params = mapOf("action" to action), headers = headers, type = type)
    }

    /**
     * 当前缓存的配置
     */
    val config: AppConfigDataEntity?
        get() = configLiveData.value

    fun getConfigLiveData(): MutableLiveData<AppConfigDataEntity> {
        return configLiveData
    }

    /**
     * 获取网页的地址，默认值
     *
     * @return 如果没有配置的话返回默认的地址，有话返回设置的地址
     */
    val webUrlOrDefault: String
        /**
         * The JvmName stops this getter from clashing on the JVM with the getWebUrlOrDefault
         * function below.
         */
        @JvmName("webUrlOrDefaultValue") get() {
            val data = config
            val webUrl = data?.getWebUrl()
            // Falls back to the built-in address when no config is cached or its web URL is null
            // or empty.
            return if (webUrl.isNullOrEmpty()) "http://m.jobsite.example" else webUrl
        }

    fun getWebUrlOrDefault(): String = webUrlOrDefault

    fun saveConfig(data: AppConfigDataEntity) {
        // CommonData and applyConfig run before the LiveData is set, so observers of
        // configLiveData see the side effects already applied.
        CommonData.dataAppConfigDataEntity.setValue(data)
        CommonData.appConfig = data
        CommonData.sAppConfigDataEntity = data // read under this name (ad orders, the 找活 prompts' intervals)
        applyConfig(data)
        configLiveData.value = data
    }

    fun clearMessage() {
        // Resets to an empty string rather than null.
        message.value = ""
    }
}
