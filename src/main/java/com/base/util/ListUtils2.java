/*
 * Makes fresh ArrayLists from nothing, from a count, from varargs, from arrays or from
 * collections, and joins a collection into one string. Most of the public methods are further
 * names that forward to newArrayList, asList or join. Items take part in a join through
 * AppendItem, and SelectedChildHolder adds selection calls on top of it.
 */
package com.base.util;

import com.base.widget.selection.SelectableNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List helpers. Every list made here is a new mutable ArrayList; joins put "," between the items
 * (an AppendItem gives its needAppend(), null items and lists give nothing).
 */
public class ListUtils2 {

    /** An item that names what a join writes for it. */
    public interface AppendItem {
        /**
         * join writes this string instead of toString(); a null return becomes the text "null".
         */
        String needAppend();
    }

    /** A node that keeps its selected child (by id) and the ids of its selected children. */
    public interface SelectedChildHolder extends AppendItem {
        long Pid();

        void addSelectedChild(long id);

        void cleanSelectList();

        SelectableNode getSelectedChild();

        long selectedChild();

        void setSelectedChild(long selectedChildId);

        String text();
    }

    public static boolean isEmpty(Collection<?> list) {
        // null and empty count the same, so callers can pass a list that may be null.
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    public static <E> ArrayList<E> newList() {
        return new ArrayList<>();
    }

    public static <E> ArrayList<E> emptyList() {
        return new ArrayList<>();
    }

    public static <E> ArrayList<E> createList() {
        return new ArrayList<>();
    }

    /** A list of count placeholder entries (empty strings): the score screens' ten rows. */
    public static ArrayList<String> createList(int count) {
        // nCopies gives a fixed list, and copying it lets callers set, add and remove rows. A
        // count of 0 gives an empty list, and a negative count throws IllegalArgumentException.
        return new ArrayList<>(java.util.Collections.nCopies(count, ""));
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... items) {
        // The copy matters because Arrays.asList alone is fixed-size and writes through to the
        // array. A null array throws NullPointerException.
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <E> ArrayList<E> asList(E... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <E> ArrayList<E> asList(Collection<? extends E> items) {
        // Only this overload accepts null, which gives an empty list; the varargs and array forms
        // throw on a null array.
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    @SafeVarargs
    public static <E> ArrayList<E> listOf(E... items) {
        return asList(items);
    }

    @SafeVarargs
    public static <E> ArrayList<E> toList(E... items) {
        return asList(items);
    }

    @SafeVarargs
    public static <E> ArrayList<E> toArrayList(E... items) {
        return asList(items);
    }

    public static <E> ArrayList<E> toArrayList(Collection<? extends E> items) {
        return asList(items);
    }

    public static <E> ArrayList<E> arrayToList(E[] items) {
        // A typed array resolves to the varargs asList, not the Collection overload, so a null
        // array throws here too.
        return asList(items);
    }

    public static <E> ArrayList<E> k(E[] items) {
        return asList(items);
    }

    public static String join(Collection<?> list) {
        return join(list, ",");
    }

    public static String join(Collection<?> list, String joiner) {
        // join never returns null: an empty or null collection yields an empty string.
        if (isEmpty(list)) return "";
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : list) {
            // The joiner goes before every item but the first, so ["a", null, "b"] gives "a,,b".
            if (!first) builder.append(joiner);
            first = false;
            // AppendItem is checked before null, and any other object is appended by its
            // toString().
            builder.append(item instanceof AppendItem ? ((AppendItem) item).needAppend() : item == null ? "" : item);
        }
        return builder.toString();
    }

    public static String appendStringByList(Collection<?> list) {
        return join(list);
    }

    public static String listToString(Collection<?> list) {
        return join(list);
    }

    public static String joinList(Collection<?> list) {
        return join(list);
    }

    public static String joinNames(Collection<?> list) {
        return join(list);
    }

    public static String joinStrings(Collection<?> list) {
        return join(list);
    }

    public static String joinWithComma(Collection<?> list) {
        return join(list);
    }

    public static String joinLabels(Collection<?> list) {
        return join(list);
    }

    public static String joinAreas(Collection<?> list) {
        return join(list);
    }

    public static String toText(Collection<?> list) {
        return join(list);
    }

    public static String toDisplayString(Collection<?> list) {
        return join(list);
    }
}
