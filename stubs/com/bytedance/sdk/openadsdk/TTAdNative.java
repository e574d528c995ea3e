/*
 * Each load only posts onError with a no-ad code to the main thread, and the splash timeout is
 * ignored, whereas the SDK requests real ads.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Stand-in for the Pangle ad SDK (not served): every load answers onError "no ad". */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        TTAdSdk.post(() -> l.onError(TTAdSdk.NO_AD, TTAdSdk.NO_AD_MSG));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        TTAdSdk.post(() -> l.onError(TTAdSdk.NO_AD, TTAdSdk.NO_AD_MSG));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        TTAdSdk.post(() -> l.onError(TTAdSdk.NO_AD, TTAdSdk.NO_AD_MSG));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        TTAdSdk.post(() -> l.onError(TTAdSdk.NO_AD, TTAdSdk.NO_AD_MSG));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l) {
        TTAdSdk.post(() -> l.onError(TTAdSdk.NO_AD, TTAdSdk.NO_AD_MSG));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeoutMs) {
        loadSplashAd(slot, l);
    }
}
