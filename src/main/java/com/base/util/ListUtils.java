package com.base.util;

import java.util.List;
import java.util.function.BiPredicate;

/**
 * The name some callers give ListUtils2.
 */
public class ListUtils extends ListUtils2 {

    /** Index of the first item that matches key, or -1. */
    public static <T, K> int findIndex(List<T> list, BiPredicate<T, K> matcher, K key) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (matcher.test(list.get(i), key)) return i;
        }
        return -1;
    }
}
