package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle ad SDK (not served): a splash ad (never handed out: no ad loads). */
public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener l);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener l);
}
