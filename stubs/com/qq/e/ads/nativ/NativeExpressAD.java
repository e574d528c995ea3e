package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Stand-in for the GDT ad SDK (not served): loadAD answers onNoAD on the main thread. */
public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    /**
     * count is ignored here, as are the constructor's size and posId; the real SDK requests that
     * many ads for that ad slot.
     */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
    }
}
