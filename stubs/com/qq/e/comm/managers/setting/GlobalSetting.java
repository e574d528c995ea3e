package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT ad SDK (not served): privacy switches, unused. */
public class GlobalSetting {
    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setAllowLocation(boolean allow) {
    }
}
