package com.chuanglan.shanyan_sdk.g;

/** Stand-in for the one-key login SDK (not served): the auth page's action listener (type, code, message). */
public interface a_2 {
    void a(int type, int code, String message);
}
