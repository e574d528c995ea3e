package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK (not served): privacy switches, unused. */
public class MobadsPermissionSettings {
    public static void setPermissionLocation(boolean allow) {
    }
}
