/*
 * Parses sample JSON with Gson into three response envelopes, NetRequestInfo,
 * DataErrCodeRespEntity and ApiResponse, and checks how each one decides success. Each helper
 * passes an anonymous TypeToken subclass, so Gson gets the full generic type and builds the inner
 * data as the given type argument.
 */
package com.daltato.net

import com.daltato.common.entity.ApiResponse
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.DataErrCodeRespEntity
import com.daltato.common.entity.NetRequestInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnvelopeTest {

    private val gson = Gson()

    private fun netInfo(json: String): NetRequestInfo<BaseData> =
        gson.fromJson(json, object : TypeToken<NetRequestInfo<BaseData>>() {}.type)

    private fun errCode(json: String): DataErrCodeRespEntity<String> =
        gson.fromJson(json, object : TypeToken<DataErrCodeRespEntity<String>>() {}.type)

    private fun apiResponse(json: String): ApiResponse<String> =
        gson.fromJson(json, object : TypeToken<ApiResponse<String>>() {}.type)

    @Test
    fun eachEnvelopeParsesOkAndNotOk() {
        // NetRequestInfo goes by data.errcode. head.code is 200 in both samples, yet
        // login_over_time makes it not OK, and getCode returns that errcode.
        assertTrue(netInfo("""{"head":{"code":"200","msg":"ok"},"data":{"errcode":"ok"}}""").isOK())
        val refused = netInfo("""{"head":{"code":"200","msg":"请先登录"},"data":{"errcode":"login_over_time"}}""")
        assertFalse(refused.isOK())
        assertEquals("login_over_time", refused.getCode())

        // Code 200 is OK and getData returns result. A body with only errcode fail and no code is
        // not OK.
        val ok = errCode("""{"code":"200","message":"","result":"x"}""")
        assertTrue(ok.isOK())
        assertEquals("x", ok.getData())
        assertFalse(errCode("""{"errcode":"fail","errmsg":"不行"}""").isOK())

        // isOk accepts errcode ok and rejects auth. isOk2 accepts errcode 200.
        assertTrue(apiResponse("""{"errcode":"ok","errmsg":"","data":"d","tel":""}""").isOk)
        assertTrue(apiResponse("""{"errcode":"200","errmsg":"","data":"d","tel":""}""").isOk2())
        assertFalse(apiResponse("""{"errcode":"auth","errmsg":"","data":"d","tel":""}""").isOk)
    }
}
