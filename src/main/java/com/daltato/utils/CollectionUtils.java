/*
 * Static list helpers: a check for null or empty, and a builder that turns varargs into an
 * ArrayList presized with some slack.
 */
package com.daltato.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {
    public static int capacityFor(int size) {
        // Adds 5 plus a tenth of size in long arithmetic, so a large size can't overflow int: 100
        // gives 100+5+10 = 115. A total above Integer.MAX_VALUE is clamped to it.
        return clampToInt(size + 5L + (size / 10L));
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
    public static <E> ArrayList<E> asArrayList(E... elements) {
        int capacity = capacityFor(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }
    private static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) value;
        }
    }
}
