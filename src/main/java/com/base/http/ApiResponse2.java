/*
 * Serializable response envelope; isSuccess depends only on errorCode being 0, not on status.
 */
package com.base.http;

import java.io.Serializable;

public class ApiResponse2<T> implements Serializable {
    public boolean status;
    public String msg;
    public int errorCode;
    public T data;

    public String listmsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
