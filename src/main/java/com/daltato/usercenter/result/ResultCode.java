/*
 * Holds one string result code, read through getValue, plus static success and failure code
 * strings.
 */
package com.daltato.usercenter.result;

public class ResultCode {

    public static String SUCCESS_CODE="0";
    public static String FAILURE_CODE="-2";
    private String value;

    public ResultCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
