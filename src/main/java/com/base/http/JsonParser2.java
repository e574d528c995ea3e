/*
 * Parses JSON into a given type by trying JsonUtils.fromJson2 first and fastjson second, and
 * returns null when both fail. The Class overload delegates to the Type version.
 */
package com.base.http;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.base.util.net.JsonUtils;

import java.lang.reflect.Type;

public class JsonParser2 {
    @Nullable
    public static <T> T parse(String json, Type type) {
        try {
            return JsonUtils.fromJson2(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A fastjson failure is swallowed, so a null result also covers unparsable input.
            return JSON.parseObject(json, type);
        } catch (Exception e) {
        }
        return null;
    }

    /** The same for a plain class, whose type the result takes. */
    @Nullable
    public static <T> T parse(String json, Class<T> clazz) {
        return parse(json, (Type) clazz);
    }
}
