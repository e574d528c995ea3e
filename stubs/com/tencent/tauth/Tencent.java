package com.tencent.tauth;

import android.content.Context;

/** Stand-in for the QQ SDK (not served): the QQ app is not installed here, so no QQ or QQ-zone share is supported. */
public class Tencent {
    public static boolean isSupportShareToQQ(Context context) {
        return false;
    }

    public static boolean isSupportPushToQZone(Context context) {
        return false;
    }
}
