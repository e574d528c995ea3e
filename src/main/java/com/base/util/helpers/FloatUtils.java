/*
 * Compares two floats as equal when they differ by at most a fixed epsilon.
 */
package com.base.util.helpers;

/**
 * 浮点类工具。
 */
public class FloatUtils {

    /**
     * 判断两个浮点数是否相等。
     */
    public static boolean isEqual(float float1, float float2) {
        float epsilon = 1e-8F;
        return Math.abs(float1 - float2) <= epsilon;
    }
}
