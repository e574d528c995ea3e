package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for the Pangle ad SDK (not served): a reward video (never handed out: no ad loads). */
public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        /** Older SDK form. */
        default void onRewardVerify(boolean verify, int amount, String name) {
        }

        default void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
        }

        void onSkippedVideo();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener l);

    void setDownloadListener(TTAppDownloadListener l);

    void showRewardVideoAd(Activity activity);
}
