// Stand-in for the Aliyun NUI speech SDK (not served): speech recognition is not available here.
package com.alibaba.idst.nui;

import android.content.Context;

public class CommonUtils {
    /** No model assets ship with the stand-in, so nothing is copied. */
    public static boolean copyAssetsData(Context context) {
        return false;
    }

    public static String getModelPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/asr_my";
    }
}
