/*
 * Cuts strings to a maximum length for display, returning an empty string for null or empty input
 * or a non-positive limit.
 */
package com.daltato.workandaccount.widget.calendar.density;

import android.text.TextUtils;

public class TextTruncator {


    public static String emptyString() {
        return "";
    }

    public static String truncate(String src, int n) {

        if (TextUtils.isEmpty(src) || n <= 0) {
            return emptyString();
        }
        if (src.length() <= n) {
            return src;
        } else {
            return src.substring(0, n);
        }
    }


    public static String truncateWithEllipsis(String src, int n) {

        if (TextUtils.isEmpty(src) || n <= 0) {
            return emptyString();
        }
        if (src.length() <= (n)) {
            return src;
        } else {
            // For example "abcdef" with n 3 gives "abc...", so the result can be up to n plus
            // three characters long.
            return src.substring(0, n) + "...";
        }
    }
}
