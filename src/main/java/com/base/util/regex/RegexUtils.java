/*
 * Wraps java.util.regex to extract matches and to check whole strings, compiling the pattern again
 * on each call.
 */
package com.base.util.regex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供常用的正则工具。
 */
public final class RegexUtils {

    /**
     * 提取所有与正则表达式相匹配的字符串。
     *
     * @param regex 正则表达式
     * @param input 输入字符串
     * @return 匹配结果
     */
    public static List<String> findAll(String regex, CharSequence input) {
        // Null input gives null, while input with no match gives an empty list.
        if (input == null)
            return null;
        List<String> result = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }

    /**
     * 当且仅当字符串与所给出的正则表达式相匹配的时候，返回true。
     *
     * @param pattern 正则表达式
     * @param input   要查的字符串
     */
    public static boolean matchesPattern(String pattern, CharSequence input) {
        // Pattern.matches needs the whole input to match, and empty input is rejected even when
        // the pattern allows it.
        return input != null && input.length() > 0 && Pattern.matches(pattern, input);
    }

    /**
     * 当且仅当字符串为 URL 的时候，返回 true。
     */
    public static boolean isUrl(CharSequence input) {
        return matchesPattern("[a-zA-Z]+://[^\\s]*", input);
    }
}
