package com.base.util;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The name some callers give ListUtils2.
 */
public class ListUtils extends ListUtils2 {

    /** The index of the first item the matcher accepts for the id; -1 when none (or no list). */
    public static <T> int findIndex(List<T> list, Function2<T, String, Boolean> matcher, String id) {
        if (list == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (matcher.invoke(list.get(i), id)) return i;
        }
        return -1;
    }
}
