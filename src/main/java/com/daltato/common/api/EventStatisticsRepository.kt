/*
 * Reports push-view statistics to the server in the background. statisticsPushFromUrl reads
 * push_token_id, view_count_type and segment_id from a push link and stores the token in
 * KeyedStore under the view type. It then calls statisticsPush, which posts all fields as a form
 * on the IO dispatcher and ignores the result.
 */
package com.daltato.common.api

import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.daltato.common.storage.keyedstore.KeyedStore
import com.daltato.net.utils.RequestUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventStatisticsRepository {
    /**
     * 推送查看统计
     */
    fun statisticsPush(
        userId: String,
        pushTokenId: String = "",
        viewCountType: String = "",
        infoId: String = "",
        segmentId: String = "",
        amount: String = ""
    ) {
        // Launches on GlobalScope, so the caller does not wait and the request is not tied to any
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Arguments left at their defaults are sent as empty strings.
                val params = mapOf(
                    "user_id" to userId,
                    "push_token_id" to pushTokenId,
                    "view_count_type" to viewCountType,
                    "info_id" to infoId,
                    "segment_id" to segmentId,
                    "amount" to amount
                )
                val type = object : TypeToken<Any>() {}.type
                RequestUtils.doPostForm<Any>("/index/tourists-push-view",
                    params = params, type = type)
            }catch (e:Exception){
                // Errors are only printed and never reach the caller.
                e.printStackTrace()
            }

        }

    }

    /**
     * 从推送链接中解析参数并统计
     */
    fun statisticsPushFromUrl(uid:String,url:String?){
        // A null or empty url does nothing, not even the KeyedStore write.
        if(!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            // Missing query parameters become empty strings.
            val push_token_id = uri.getQueryParameter("push_token_id")?:""
            val view_count_type = uri.getQueryParameter("view_count_type")?:""
            val segment_id = uri.getQueryParameter("segment_id")?:""
            //存储push点击和通知栏类型
            KeyedStore.getInstance().put(view_count_type,push_token_id)
            // infoId and amount stay empty for push links.
            statisticsPush(uid, push_token_id, view_count_type, segmentId = segment_id)
        }
    }


}
