/*
 * Copies the resultStatus, result and memo entries of a payment result map into fields that the
 * getters read back. A null map leaves all three fields null, and a missing key leaves its own
 * field null.
 */
package com.base.util;

import java.util.Map;

/**
 * The result map of an Alipay payment: resultStatus, result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult, boolean unused) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
