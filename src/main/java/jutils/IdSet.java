package jutils;

import java.util.TreeSet;

/**
 * Ids, each once, in increasing order.
 */
public class IdSet extends TreeSet<Integer> {
	private static final long serialVersionUID = 1L;
}
