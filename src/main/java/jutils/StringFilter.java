package jutils;

/**
 * Decides which texts pass. The test goes by two names; an implementation overrides one.
 */
public interface StringFilter {

	default boolean accept(String text) {
		return matchesPrefix(text);
	}

	default boolean matchesPrefix(String text) {
		return accept(text);
	}
}
