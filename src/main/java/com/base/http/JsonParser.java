package com.base.http;

/**
 * The name some callers give JsonParser2.
 */
public class JsonParser extends JsonParser2 {
}
