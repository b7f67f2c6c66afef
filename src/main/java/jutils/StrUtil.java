package jutils;

import java.util.List;

/**
 * Text checks, as ErrorLog makes them.
 */
public final class StrUtil {

	private StrUtil() {
	}

	public static boolean isEmpty(String s) {
		return ErrorLog.isEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return ErrorLog.isNotEmpty(s);
	}

	public static boolean isBlank(String s) {
		return ErrorLog.isBlank(s);
	}

	public static boolean safeEquals(String a, String b) {
		return ErrorLog.areEqual(a, b);
	}

	@SafeVarargs
	public static <T> List<T> toList(T... values) {
		return ErrorLog.listOf(values);
	}
}
