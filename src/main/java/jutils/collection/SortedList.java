package jutils.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A list kept in the order of its comparator: add puts each element after the equal ones
 * already there.
 */
public class SortedList<T> extends ArrayList<T> {
	private final Comparator<? super T> m_comparator;

	public SortedList(Comparator<? super T> comparator) {
		m_comparator = comparator;
	}

	@Override
	public boolean add(T element) {
		int i = Collections.binarySearch(this, element, m_comparator);
		if (i < 0) {
			i = -i - 1;
		} else {
			while (i < size() && m_comparator.compare(get(i), element) == 0) {
				i++;
			}
		}
		super.add(i, element);
		return true;
	}
}
