package jutils;

import java.util.List;

/**
 * Elements of lists.
 */
public final class Lists {

	private Lists() {
	}

	/** The first element, or the fallback for a null or empty list. */
	public static <T> T firstOr(List<? extends T> list, T fallback) {
		return list == null || list.isEmpty() ? fallback : list.get(0);
	}
}
