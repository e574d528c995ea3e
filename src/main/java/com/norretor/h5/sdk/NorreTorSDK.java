/*
 * Holds one static config that init stores and getConfig hands out, and opens the web activity on
 * request. startNorreTorMall refuses to launch and logs an error until init has run. isDebug is
 * the switch that JxLog checks.
 */
package com.norretor.h5.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NorreTorSDK {

    private static NorreTorConfig mConfig;

    public static void init(NorreTorConfig config) {
        mConfig = config;
    }

    /**
     * 打开游戏商城页面
     * @param context 上下文
     */
    public static void startNorreTorMall(Context context) {
        if (context == null) {
            return;
        }
        if(mConfig==null){
            Log.e("NorreTorSDK","未初始化");
            return;
        }
        Intent newIntent = new Intent(context, NorreTorWebActivity.class);
        // A context that is not an Activity has no task for the new screen to join, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        if (!(context instanceof Activity)) {
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(newIntent);
    }

    public static NorreTorConfig getConfig() {
        return mConfig;
    }

    public static boolean isDebug() {
        if (mConfig != null) {
            return mConfig.isDebug();
        }
        return false;
    }

    /**
     * 返回 SDK 版本号
     */
    public static String getSDKVersion() {
        return "2.4.1.2";
    }
}
