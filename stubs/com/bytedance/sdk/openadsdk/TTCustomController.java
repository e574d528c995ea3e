package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (not served): privacy switches the app may override. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
