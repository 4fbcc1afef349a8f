/*
 * Helpers for blank checks and for extracting text between two delimiters.
 */
package com.velteno.libterms.utils;

public class StringUtils {
	public static boolean isBlank(String string) {
		// Null and empty count as blank; any other string is blank only if every char passes
		// Character.isWhitespace.
		if (string == null || string.length() == 0) {
			return true;
		}
		final int stringLength = string.length();
		for (int i = 0; i < stringLength; i++) {
			if (Character.isWhitespace(string.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(String string) {
		return !isBlank(string);
	}

	public static String substringBetween(String str, String open, String close) {
		if (str == null || open == null || close == null) {
			return null;
		}
		int start = str.indexOf(open);
		if (start != -1) {
			// Looks for close only after the first open, so ("a[b]c[d]", "[", "]") gives "b".
			int end = str.indexOf(close, start + open.length());
			if (end != -1) {
				return str.substring(start + open.length(), end);
			}
		}
		return null;
	}
}
