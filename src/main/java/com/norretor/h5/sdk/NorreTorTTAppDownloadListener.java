package com.norretor.h5.sdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of an ad's app; the install callback arrives as onAppInstalled.
 */
public abstract class NorreTorTTAppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onInstalled(String fileName, String appName) {
        onAppInstalled(fileName, appName);
    }

    public abstract void onAppInstalled(String fileName, String appName);
}
