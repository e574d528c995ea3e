/*
 * Debug logging helpers gated by the static debug flag. They include plain d and e wrappers, dumps
 * of maps, and object logging that pretty-prints any JSON found in the text with Gson. Formatted
 * text goes through printChunked or printChunkedWithTag, which split long messages into pieces of
 * at most maxLength characters before calling Log.e. Logcat entries have a size limit, so the
 * splitting keeps long responses from being cut off.
 */
package com.daltato.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogUtils {
    /**
     * When false, every public method here logs nothing, including the chunked JSON paths, which
     * are reached only through gated methods.
     */
    public static boolean debug = false;
    /** 线上日志开关（配置页连点打开） */
    public static boolean onLineLoggerEnable = false;
    /**
     * Chunk size, in characters, used by both chunked printers: 4096.
     */
    static int maxLength = 4 * 1024;

    private static void logJson(String str) {
        if (TextUtils.isEmpty(str)) {
            // "" + str turns a null into the text null, so null and empty input are still logged
            // once.
            Log.e("LOG:", "" + str);
            return;
        }
        String prefix = null;
        String jsonStr = str;
        // Text before the first brace is kept as a prefix and printed on its own line above the
        // formatted JSON: "resp:{\"a\":1}" gives the prefix "resp:" and the JSON "{\"a\":1}". A
        // brace at index 0 gives no prefix.
        if (str.indexOf("{") > 0) {
            prefix = str.substring(0, str.indexOf("{"));
            jsonStr = str.substring(str.indexOf("{"));
        }
        // Any text with a brace is tried as JSON. A parse failure falls back to printing the
        // original string unchanged, prefix included.
        if (str.indexOf("{") > -1) {
            try {
                String message = null;
                JsonParser parser = new JsonParser();
                JsonElement je = parser.parse(jsonStr);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                message = gson.toJson(je);
                if (!TextUtils.isEmpty(prefix)) {
                    message = prefix + "\n" + message;
                }
                printChunked(message);
            } catch (Exception e) {
                printChunked(str);
            }
        } else {
            printChunked(str);
        }
    }

    /**
     * 将字符串中的json用gson格式化后按tag打印
     *
     * @param str 要打印的内容
     */
    private static void logJsonWithTag(String Tag, String str) {
        if (TextUtils.isEmpty(str)) {
            Log.e("LOG." + Tag, "" + str);
            return;
        }
        String prefix = null;
        String jsonStr = str;
        if (str.indexOf("{") > 0) {
            prefix = str.substring(0, str.indexOf("{"));
            jsonStr = str.substring(str.indexOf("{"));
        }
        if (str.indexOf("{") > -1) {
            try {
                String message = null;
                JsonParser parser = new JsonParser();
                JsonElement je = parser.parse(jsonStr);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                message = gson.toJson(je);
                if (!TextUtils.isEmpty(prefix)) {
                    message = prefix + "\n" + message;
                }
                // The tag gets a LOG. prefix, so the tag "net" logs under "LOG.net".
                printChunkedWithTag("LOG." + Tag, message);
            } catch (Exception e) {
                printChunkedWithTag("LOG." + Tag, str);
            }
        } else {
            printChunkedWithTag("LOG." + Tag, str);
        }
    }

    /**
     * 打印对象，内容含json时用gson格式化
     *
     * @param obj 要打印的对象
     */
    public static void logObject(Object obj) {
        if (debug)
            logJson("" + obj);
    }

    public static void d(String tag, String msg) {
        if (debug)
            Log.d(tag, msg);
    }

    /** One-argument forms under the tag "LogUtils". */
    public static void d(String msg) {
        d("LogUtils", msg);
    }

    public static void log(String msg) {
        d("LogUtils", msg);
    }

    public static void e(String msg) {
        if (debug)
            Log.e("LogUtils", "" + msg);
    }

    public static void print(Object obj) {
        d("LogUtils", "" + obj);
    }

    public static void logObjectWithTag(String Tag, Object obj) {
        if (debug)
            logJsonWithTag(Tag, "" + obj);
    }

    public static void logMap(String TAG, Map<String, String> map) {
        if (debug) {
            // An empty map prints nothing, and the map itself must be non-null. TAG is repeated
            // inside each line, while the entry goes to Log.e under the fixed tag "LOG:".
            if (!map.isEmpty()) {
                Set<String> sets = map.keySet();
                StringBuilder builder = new StringBuilder();
                builder.append("{").append("\n");
                for (String key : sets) {
                    builder.append("   ").append(TAG).append("   ")
                            .append(key).append(": ").append(map.get(key))
                            .append("\n");
                }
                builder.append("}");
                Log.e("LOG:", builder.toString());
            }
        }
    }

    /**
     * Entries from all the maps are merged into one block with no separator between maps. The list
     * and its maps must be non-null.
     */
    public static void logMapList(List<Map<String, String>> list) {
        if (debug) {
            StringBuilder builder = new StringBuilder();
            builder.append("{").append("\n");
            for (Map<String, String> map : list) {
                Set<String> sets = map.keySet();
                for (String key : sets) {
                    builder.append("  body    ").append(key).append(": ")
                            .append(map.get(key)).append("\n");
                }
            }
            builder.append("}");
            Log.e("LOG:", builder.toString());
        }
    }

    private static void printChunked(String str) {
        // A string shorter than maxLength is logged in one call. Otherwise it is cut from the
        // start into pieces of maxLength, with a shorter last piece: 10000 characters give 4096,
        // 4096 and 1808. A string of exactly 4096 takes the loop and prints as a single piece.
        if (str.length() < maxLength) {
            Log.e("LOG", "" + str);
        } else {
            int i = 0;
            while (i < str.length()) {
                String resultStr = "";
                if (str.length() <= i + maxLength)
                    resultStr = str.substring(i);
                else
                    resultStr = str.substring(i, i + maxLength);
                i += maxLength;
                Log.e("LOG", resultStr);
            }
        }
    }

    /**
     * The same chunking as printChunked, but under the given tag.
     */
    private static void printChunkedWithTag(String Tag, String str) {
        if (str.length() < maxLength) {
            Log.e(Tag, "" + str);
        } else {
            int i = 0;
            while (i < str.length()) {
                String resultStr = "";
                if (str.length() <= i + maxLength)
                    resultStr = str.substring(i);
                else
                    resultStr = str.substring(i, i + maxLength);
                i += maxLength;
                Log.e(Tag, resultStr);
            }
        }
    }
}
