package com.ib.risknav.gui;

import com.ib.jolt.util.DontObfuscate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The full, ordered list of items that a report layout can show, with the comparator that orders
 * them. Items that the comparator ranks equal keep their position in the full list.
 */
@DontObfuscate
public class VisibilityList<T> {

	final List<T>					all;
	private final Comparator<? super T>	listComparator;

	public VisibilityList(final List<? extends T> all, final Comparator<? super T> listComparator) {
		this.all = new ArrayList<>(all);
		this.listComparator = listComparator;
	}

	public List<T> getAll() {
		return all;
	}

	public Comparator<? super T> getListComparator() {
		return listComparator;
	}

	/**
	 * Sorts the given items by the list comparator, ties by their position in the full list.
	 */
	@SuppressWarnings("unchecked")
	public void sort(final List<? extends T> items) {
		Collections.sort(items, new VisibilityListComparator(this));
	}

	/**
	 * A null comparator ranks all items equal.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static int compare(final Comparator comparator, final Object obj1, final Object obj2) {
		return comparator == null ? 0 : comparator.compare(obj1, obj2);
	}
}
