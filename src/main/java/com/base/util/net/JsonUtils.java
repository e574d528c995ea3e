package com.base.util.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * @description: JSON 工具类
 */
@Deprecated
public class JsonUtils {

    /**
     * Builds a new Gson on every call. Passing a Type allows generic targets such as a List of a
     * given class.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return new Gson().fromJson(json,typeOfT);
    }

    public static <T> T fromJson2(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    /**
     * Output uses line breaks and indentation.
     */
    public static String toPrettyJson(Object object) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(object);
    }
}
