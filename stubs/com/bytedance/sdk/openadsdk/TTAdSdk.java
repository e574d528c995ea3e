package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle ad SDK (not served): it loads no ad. init reports failure and every load reports
 * "no ad" on the main thread, so the app's own no-ad path runs.
 */
public final class TTAdSdk {
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad (stand-in)";
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) post(() -> callback.fail(4000, "not available (stand-in)"));
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
