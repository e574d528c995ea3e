// Stand-in for the Aliyun NUI speech SDK (not served): speech recognition is not available here.
package com.alibaba.idst.nui;

public class NativeNui {
    /** Returned by every call that would need the native engine. */
    public static final int NOT_AVAILABLE = 240011;

    private static final NativeNui INSTANCE = new NativeNui();

    public static NativeNui GetInstance() {
        return INSTANCE;
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return NOT_AVAILABLE;
    }

    public int setParams(String params) {
        return NOT_AVAILABLE;
    }

    public int release() {
        return 0;
    }
}
