package com.qq.gdt.action;

import android.util.Log;

/** Stand-in for the GDT attribution SDK (not served): actions are only logged. */
public class ActionUtils {
    public static void onRegister(String method, boolean success) {
        Log.v("GDTAction", "stand-in: register " + method + " " + success);
    }
}
