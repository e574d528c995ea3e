/*
 * Wraps the member and invite endpoints. Each method builds request headers, then sends the call
 * through RequestUtils with a Gson TypeToken, so the response body is parsed into BaseAppEntity
 * with the right payload type. Four methods use GET; updateInvite sends a form PUT. All are
 * suspend functions, so they must run inside a coroutine.
 */
package com.daltato.workandaccount.member.api

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.user.model.entity.UserInfoEntity
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class MemberApi {
    suspend fun getInviteInfo(): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()
        return RequestUtils.doGet(
            url = "api/admin-invite/get-invite",
            headers = headers,
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    suspend fun isOldMember(): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()

        return RequestUtils.doGet(
            url = "api/old-member/is-old",
            headers = headers,
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    suspend fun updateInvite(param: String?): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()
        // A null param is sent as an empty string under the "type" key, so the field is always
        // present in the form body.
        val params = mapOf(
            "type" to (param ?: "")
        )
        return RequestUtils.doPutForm(
            url = "api/admin-invite/update-invite",
            headers = headers,
            body = params,
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type)
    }

    suspend fun migrationSuccess(): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()
        return RequestUtils.doGet(
            url = "api/old-member/migration-success",
            headers = headers,
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    /**
     * Unlike the other calls, the payload here is parsed as UserInfoEntity rather than Any.
     */
    suspend fun getMemberInfo(): BaseAppEntity<UserInfoEntity> {
        val headers = RequestHeaders.buildHeaders()
        return RequestUtils.doGet(
            url = "api/member/get",
            headers = headers,
            type = object : TypeToken<BaseAppEntity<UserInfoEntity>>() {}.type
        )
    }
}
