/*
 * Thin Gson wrappers that build a new Gson on each call: compact and pretty-printed serialization,
 * plus two identical deserializers that take a Type so generic targets, such as a TypeToken's
 * type, are supported.
 */
package com.daltato.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtils {





    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return new Gson().fromJson(json, typeOfT);
    }

    public static String toJson2(Object object) {
        // setPrettyPrinting adds line breaks and indentation to the output.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(object);
    }


    public static <T> T fromJson3(String json, Type typeOfT) {
        return new Gson().fromJson(json, typeOfT);
    }
}
