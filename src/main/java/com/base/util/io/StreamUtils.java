/*
 * Reads an InputStream to its end into memory and decodes the bytes with the named charset. The
 * stream is closed whether reading succeeds or throws. readText and readString forward to
 * streamToString.
 */
package com.base.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream as text, then closes it.
 */
public final class StreamUtils {

    public static String streamToString(InputStream in, String charset) throws IOException {
        // try-with-resources closes the caller's stream on every exit path.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException.
            return out.toString(charset);
        }
    }

    public static String readText(InputStream in, String charset) throws IOException {
        return readString(in, charset);
    }

    public static String readString(InputStream in, String charset) throws IOException {
        return streamToString(in, charset);
    }
}
