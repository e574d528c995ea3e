package com.qq.gdt.action;

import android.util.Log;

/** Stand-in for the GDT attribution SDK (not served): actions are only logged. */
public class GDTAction {
    public static void logAction(String action) {
        Log.v("GDTAction", "stand-in: " + action);
    }
}
