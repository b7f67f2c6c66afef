package jutils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The number of items of a series that may still grow.
 */
public class IndexCounter {
	private final AtomicInteger size;

	public IndexCounter(AtomicInteger size) {
		this.size = size;
	}

	public int size() {
		return size.get();
	}
}
