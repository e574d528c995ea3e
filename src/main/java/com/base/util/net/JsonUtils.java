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

    /** fromJson under the name other callers use (a TypeToken's type). */
    public static <T> T fromJsonType(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    /** The same for a plain class, whose type the result takes. */
    public static <T> T fromJson2(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * Output uses line breaks and indentation.
     */
    public static String toPrettyJson(Object object) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(object);
    }
}
