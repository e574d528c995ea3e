package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;

/** Stand-in for the OAID SDK (not served): OAID is not available, so the listener gets no supplier. */
public class MdidSdkHelper {
    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, IdSupplier supplier);
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, null);
        return 0;
    }
}
