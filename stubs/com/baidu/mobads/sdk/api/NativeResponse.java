package com.baidu.mobads.sdk.api;

import android.view.View;

/** Stand-in for the Baidu ad SDK (not served): a feed ad (never handed out: no ad loads). */
public interface NativeResponse {
    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdUnionClick();
    }

    String getTitle();

    String getDesc();

    String getImageUrl();

    String getBaiduLogoUrl();

    String getAdLogoUrl();

    boolean isNeedDownloadApp();

    void handleClick(View view, boolean download);

    void registerViewForInteraction(View view, AdInteractionListener listener);
}
