package com.github.lzyzsd.jsbridge;

/** Stand-in for JsBridge (library not served): answers a call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
