package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu ad SDK (not served): init does nothing; no ad is ever loaded. */
public class BDAdConfig {
    public void init() {
    }

    public static class Builder {
        public Builder setAppsid(String appId) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
