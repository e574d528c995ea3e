/*
 * Shows a message as a short Toast on the given context.
 */
package com.norretor.h5.sdk;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class JKToast {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
