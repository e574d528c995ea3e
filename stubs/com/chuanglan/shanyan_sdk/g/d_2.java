package com.chuanglan.shanyan_sdk.g;

/** Stand-in for the one-key login SDK (not served): the phone info result listener. */
public interface d_2 {
    void a(int code, String result);
}
