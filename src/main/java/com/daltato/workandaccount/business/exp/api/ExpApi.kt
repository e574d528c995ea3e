/*
 * Two suspend GET calls to member-auth endpoints. Each picks a base URL from the key-value store
 * by the stored environment code and sends it in a "new_base_url" header added to the shared
 * request headers. The JSON reply is parsed through a Gson TypeToken, which keeps the full generic
 * type BaseAppEntity<NewWaaEntity> or BaseAppEntity<PresentExpEntity> that erasure would drop.
 * Both methods repeat the same URL choice, so a change to one environment's key must be made in
 * both.
 */
package com.daltato.workandaccount.business.exp.api

import com.google.gson.reflect.TypeToken
import com.daltato.common.prefs.DefaultStore
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.exp.entity.NewWaaEntity
import com.daltato.workandaccount.business.exp.entity.PresentExpEntity
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class ExpApi {

    /**
     * Suspends until RequestUtils.doGet finishes on the bookkeeping-check path, then returns the
     * wrapped NewWaaEntity.
     */
    suspend fun checkMemberBookkeeping(): BaseAppEntity<NewWaaEntity> {
        val keyValueStore = DefaultStore.getStorage()
        val serverCode =  keyValueStore.getString("KEY_APP_ENV", "")
        // Env code "0" picks dev, "1" pre, "2" formal and "3" refactor; an unset or unknown code
        // falls back to the formal URL, the one the app stores at start.
        val baseUrl = when(serverCode) {
            "0" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_DEV", "")
            }
            "1" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_PRE", "")
            }
            "2" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_FORMAL", "")
            }
            "3" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_REFACTOR", "")
            }
            else -> {
                keyValueStore.getString("KEY_APP_BASE_URL_FORMAL", "")
            }
        }
        // toMutableMap copies the built headers into a new map, so the extra header is added
        // without touching the map buildHeaders returned.
        val header = RequestHeaders.buildHeaders().toMutableMap()
        // The elvis operator turns a null read into an empty string, so the header value is never
        // null.
        header["new_base_url"] =
            baseUrl ?: ""
        // The anonymous TypeToken subclass captures the generic argument that doGet needs for
        // parsing.
        return RequestUtils.doGet(
            url = "/bk-member-auth/check-member-bookkeeping",
            headers = header,
            type = object : TypeToken<BaseAppEntity<NewWaaEntity>>() {}.type
        )
    }


    /**
     * Same request steps as checkMemberBookkeeping, but on the first-integral path, with a
     * PresentExpEntity payload.
     */
    suspend fun checkFirstIntegral(): BaseAppEntity<PresentExpEntity> {
        val keyValueStore = DefaultStore.getStorage()
        val serverCode =  keyValueStore.getString("KEY_APP_ENV", "")
        // Same mapping as the method above: codes "0" to "3" each pick their own URL key, and any
        // other code picks the formal key.
        val baseUrl = when(serverCode) {
            "0" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_DEV", "")
            }
            "1" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_PRE", "")
            }
            "2" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_FORMAL", "")
            }
            "3" -> {
                keyValueStore.getString("KEY_APP_BASE_URL_REFACTOR", "")
            }
            else -> {
                keyValueStore.getString("KEY_APP_BASE_URL_FORMAL", "")
            }
        }
        val header = RequestHeaders.buildHeaders().toMutableMap()
        header["new_base_url"] =
            baseUrl ?: ""
        return RequestUtils.doGet(
            url = "bk-member-auth/check-member-first-integral",
            headers = header,
            type = object : TypeToken<BaseAppEntity<PresentExpEntity>>() {}.type
        )
    }
}
