package com.chuanglan.shanyan_sdk.g;

import android.content.Context;
import android.view.View;

/** Stand-in for the one-key login SDK (not served): click listener of a custom view on the auth page. */
public interface i {
    void a(Context context, View view);
}
