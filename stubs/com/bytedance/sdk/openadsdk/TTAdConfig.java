/*
 * Each setter ignores its argument, so build() returns an empty config, while the SDK's builder
 * keeps every setting.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (not served): the init settings, unused. */
public class TTAdConfig {
    public static class Builder {
        public Builder customController(TTCustomController c) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean b) {
            return this;
        }

        public Builder appName(String name) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean b) {
            return this;
        }

        public Builder debug(boolean b) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
