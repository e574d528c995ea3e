/*
 * Parses a JSON string into the given Type, first through
 * com.daltato.utils.json.JsonUtils.fromJson3 and, if that throws, through fastjson's
 * JSON.parseObject; null is returned when both throw.
 */
package com.daltato.utils.system;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * Json解析工具类
 */
public class JsonUtils {

	/**
	 * json字符串转javaBean
	 * @param jsonStr json字符串
	 * @param type 类型
	 * @param <T> 返回类型
	 */
	@Nullable
	public static <T> T fromJson(String jsonStr, @NonNull Type type) {
		try {
			return com.daltato.utils.json.JsonUtils.fromJson3(jsonStr, type);
		}catch (Exception e) {
			try {
				return JSON.parseObject(jsonStr, type);
			}catch (Exception e1) {
				return null;
			}
		}
	}
}
