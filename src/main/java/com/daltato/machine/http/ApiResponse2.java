/*
 * Generic server reply with content, code and msg; success means code equals the string "200", and
 * toJson() renders it through JsonUtils.toPrettyJson.
 */
package com.daltato.machine.http;

import com.base.util.net.JsonUtils;

import java.io.Serializable;

public class ApiResponse2<T> implements Serializable {

    public T content;

    public String code;
    public String msg;

    public boolean isSuccess() {
        return "200".equals(code);
    }

    public String toJson() {
        return JsonUtils.toPrettyJson(this);
    }

}
