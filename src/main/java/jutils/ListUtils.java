package jutils;

import java.util.List;

/**
 * Lists from arrays.
 */
public final class ListUtils {

	private ListUtils() {
	}

	@SafeVarargs
	public static <T> List<T> asList(T... values) {
		return ErrorLog.listOf(values);
	}
}
