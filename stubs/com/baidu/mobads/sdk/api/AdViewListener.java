package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

/** Stand-in for the Baidu ad SDK (not served): banner callbacks. */
public interface AdViewListener {
    void onAdReady(AdView view);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdClose(JSONObject info);
}
