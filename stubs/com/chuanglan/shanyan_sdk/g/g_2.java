package com.chuanglan.shanyan_sdk.g;

/** Stand-in for the one-key login SDK (not served): the one-key login result listener. */
public interface g_2 {
    void a(int code, String result);
}
