package com.base.util;

/**
 * The name some callers give ListUtils2.
 */
public class ListUtils extends ListUtils2 {
}
