/*
 * Checks ListUtils2's join variants and its list helpers on small fixed inputs.
 */
package com.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListUtils2Test {

    @Test
    public void joinPutsCommasBetweenItemsAndUsesAppendText() {
        // An AppendItem supplies its own text to join, here 7.
        ListUtils2.AppendItem tag = () -> "7";
        // A comma goes between items and a null item adds no text, which gives the trailing comma
        // here. A null list joins to an empty string.
        assertEquals("a,7,", ListUtils2.join(Arrays.asList("a", tag, null)));
        assertEquals("", ListUtils2.join(null));
        // The second argument replaces the comma as the separator.
        assertEquals("a|b", ListUtils2.join(Arrays.asList("a", "b"), "|"));
    }

    @Test
    public void madeListsAreMutableCopies() {
        List<String> source = Arrays.asList("x", "y");
        // asList returns a new mutable list, so adding to it leaves the fixed-size source at two
        // items.
        List<String> copy = ListUtils2.asList(source);
        copy.add("z");
        assertEquals(2, source.size());
        List<String> empty = ListUtils2.emptyList();
        // emptyList returns a list that accepts additions.
        empty.add("a");
        assertEquals(1, empty.size());
        assertTrue(ListUtils2.isNullOrEmpty(null));
    }
}
