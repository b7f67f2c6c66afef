package jutils;

import java.util.LinkedHashSet;

/**
 * Contract ids, each once, in the order first added.
 */
public class ConidSet<T> extends LinkedHashSet<T> {
	private static final long serialVersionUID = 1L;
}
