package com.chuanglan.shanyan_sdk.g;

/** Stand-in for the one-key login SDK (not served): the auth page open result listener. */
public interface h_2 {
    void a(int code, String result);
}
