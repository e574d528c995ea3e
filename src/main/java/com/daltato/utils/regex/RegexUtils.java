/*
 * Regex helpers that return false for null or empty input before calling Pattern.matches, which
 * requires the whole input to match.
 */
package com.daltato.utils.regex;

import java.util.regex.Pattern;

public final class RegexUtils {

	public static boolean matches(String regex, CharSequence input) {
		return input != null && input.length() > 0 && Pattern.matches(regex, input);
	}

	public static boolean matchesEmpty(CharSequence input) {
		return RegexUtils.matches("[a-zA-z]+://[^\\s]*", input);
	}
}
