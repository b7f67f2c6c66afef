package jutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ints in the order added.
 */
public class IntList {
	private final List<Integer> values = new ArrayList<Integer>();

	public void add(int[] ints) {
		for (int i : ints) {
			values.add(i);
		}
	}

	/** Takes out every occurrence of the given ints. */
	public void exclude(int[] ints) {
		for (int i : ints) {
			while (values.remove(Integer.valueOf(i))) {
				// all occurrences
			}
		}
	}

	public int[] toArray() {
		int[] result = new int[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i);
		}
		return result;
	}
}
