package jutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Work gathered to be handled together.
 */
public class Batch {
	private final List<Object> items = new ArrayList<Object>();

	private Batch() {
	}

	public static Batch create() {
		return new Batch();
	}

	public synchronized int size() {
		return items.size();
	}

	public synchronized void clear() {
		items.clear();
	}
}
