/*
 * Parses the server's JSON reply envelopes with a default Gson and checks their status helpers.
 * For the errcode envelope, "ok" passes isOk while an error code keeps its code and message. The
 * phone-exists reply counts "no" as ok and "exist" as isExist. The upload reply exposes its url.
 * ApiResponse2 succeeds for status true with errorCode 0 and fails for status false with errorCode
 * 3.
 */
package com.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.IsPhoneExistREntity;
import com.base.model.entity.UploadImageREntity;
import com.google.gson.Gson;

import org.junit.Test;

public class EnvelopeTest {
    /**
     * No type adapters are registered, so each entity must map from its JSON field names alone.
     */
    private final Gson gson = new Gson();

    @Test
    public void errcodeEnvelopes() {
        BaseErrCodeEntity ok = gson.fromJson("{\"errcode\":\"ok\",\"errmsg\":\"\"}", BaseErrCodeEntity.class);
        assertTrue(ok.isOk());
        // isOk2 is false for errcode "ok", so it applies a different rule from isOk.
        assertFalse(ok.isOk2());
        BaseErrCodeEntity lack = gson.fromJson("{\"errcode\":\"integral_lack\",\"errmsg\":\"积分不足\"}", BaseErrCodeEntity.class);
        assertFalse(lack.isOk());
        // integral_lack comes back as the CODE_SCORE_LACK constant, and its errmsg is read through
        // getErrMessage.
        assertEquals(BaseErrCodeEntity.CODE_SCORE_LACK, lack.getErrcode());
        assertEquals("积分不足", lack.getErrMessage());

        IsPhoneExistREntity free = gson.fromJson("{\"errcode\":\"no\"}", IsPhoneExistREntity.class);
        IsPhoneExistREntity taken = gson.fromJson("{\"errcode\":\"exist\"}", IsPhoneExistREntity.class);
        assertTrue(free.isOk());
        assertTrue(taken.isExist());
        // "exist" sets isExist and at the same time fails isOk, so the two helpers give opposite
        // answers for this reply.
        assertFalse(taken.isOk());

        UploadImageREntity upload = gson.fromJson("{\"errcode\":\"ok\",\"url\":\"a/b.jpg\"}", UploadImageREntity.class);
        assertTrue(upload.isOk());
        assertEquals("a/b.jpg", upload.getUrl());
    }

    @Test
    public void statusEnvelopeIsOkOnErrorCodeZero() {
        // The raw ApiResponse2 class is given to Gson, so the payload type is unresolved and only
        // the envelope fields are checked.
        ApiResponse2<?> ok = gson.fromJson("{\"status\":true,\"errorCode\":0,\"msg\":\"ok\"}", ApiResponse2.class);
        ApiResponse2<?> fail = gson.fromJson("{\"status\":false,\"errorCode\":3,\"msg\":\"x\"}", ApiResponse2.class);
        assertTrue(ok.isSuccess());
        assertFalse(fail.isSuccess());
    }
}
