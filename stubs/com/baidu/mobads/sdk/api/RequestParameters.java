package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK (not served): request settings, unused. */
public class RequestParameters {
    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
