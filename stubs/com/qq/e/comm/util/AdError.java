package com.qq.e.comm.util;

/** Stand-in for the GDT ad SDK (not served): an ad error. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The stand-in's only answer. */
    public static AdError noAd() {
        return new AdError(5004, "no ad (stand-in)");
    }
}
