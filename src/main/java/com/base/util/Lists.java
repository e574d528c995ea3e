package com.base.util;

/**
 * The name some callers give ListUtils2.
 */
public class Lists extends ListUtils2 {
}
