package com.chuanglan.shanyan_sdk.g;

/** Stand-in for the one-key login SDK (not served): the pre-init result listener. */
public interface e_2 {
    void a(int code, String result);
}
