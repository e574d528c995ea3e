package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.g.d_2;
import com.chuanglan.shanyan_sdk.g.e_2;
import com.chuanglan.shanyan_sdk.g.g_2;
import com.chuanglan.shanyan_sdk.g.h_2;
import com.chuanglan.shanyan_sdk.h.b_2;

/**
 * Stand-in for the one-key login SDK (not served; the app calls it by its obfuscated names): one-key login is not
 * available here. Every call answers with code 1023 "not available" (success would be 1022 for pre-init/phone info
 * and 1000 for the auth page), so the app's own fallback (phone and code login) runs.
 */
public class a_2 {
    public static final int NOT_AVAILABLE = 1023;
    private static final String MSG = "{\"innerDesc\":\"not available (stand-in)\"}";
    private static final a_2 INSTANCE = new a_2();

    public static a_2 b() {
        return INSTANCE;
    }

    /** Pre-init with the app id. */
    public void d(Context context, String appId, e_2 listener) {
        if (listener != null) listener.a(NOT_AVAILABLE, MSG);
    }

    /** Fetches the carrier's phone info. */
    public void c(d_2 listener) {
        if (listener != null) listener.a(NOT_AVAILABLE, MSG);
    }

    /** Sets the auth page's look. */
    public void h(b_2 config) {
    }

    /** Sets the listener of the auth page's privacy checkbox and clicks. */
    public void g(com.chuanglan.shanyan_sdk.g.a_2 listener) {
    }

    /** Opens the auth page: it can't open, so only the open listener hears (code != 1000). */
    public void e(boolean finishOnLogin, h_2 openListener, g_2 loginListener) {
        if (openListener != null) openListener.a(NOT_AVAILABLE, MSG);
    }

    /** Shows/hides the auth page's loading. */
    public void i(boolean visible) {
    }

    /** Removes the auth page's listeners. */
    public void f() {
    }

    /** Closes the auth page. */
    public void a() {
    }
}
