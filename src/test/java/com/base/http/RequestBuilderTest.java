/*
 * Checks how RequestBuilder stores request parts before anything is sent. Query params are
 * trimmed, and a null becomes an empty string that is still kept. Body params keep their spaces
 * and also turn null into an empty string. Empty list params and empty header values are left out,
 * and the image collection starts empty.
 */
package com.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RequestBuilderTest {

    @Test
    public void paramsAreTrimmedAndEmptyOnesStillSent() {
        // Each add method returns the builder, so every part is added in one chain before the
        // getters are read.
        RequestBuilder<String> b = RequestBuilder.<String>create()
                .addParam("name", "  张三 ")
                .addParam("city", null)
                .addBodyParam("note", " a ")
                .addBodyParam("none", null);
        // Both the leading and trailing spaces are removed from query values.
        assertEquals("张三", b.getParams().get("name"));
        assertEquals("", b.getParams().get("city"));
        // Body values are not trimmed, so " a " keeps both spaces, unlike query params.
        assertEquals(" a ", b.getBodyParams().get("note"));
        assertEquals("", b.getBodyParams().get("none"));
    }

    @Test
    public void emptyListParamsAndHeadersAreDropped() {
        RequestBuilder<String> b = RequestBuilder.<String>create()
                .addListParam("ids", Arrays.asList("1", "2"))
                .addListParam("empty", Collections.<String>emptyList())
                .addHeader("token", "t1")
                .addHeader("uid", "");
        assertEquals(Arrays.asList("1", "2"), b.getListParams().get("ids"));
        // An empty list is not stored at all, so a lookup for its key finds nothing.
        assertFalse(b.getListParams().containsKey("empty"));
        assertEquals("t1", b.getHeaders().get("token"));
        // An empty header value drops the header entirely, whereas an empty query param is kept.
        assertFalse(b.getHeaders().containsKey("uid"));
        assertTrue(b.getImages().isEmpty());
    }
}
