package com.ib.risknav.gui;

import com.ib.jolt.util.JDK7;

import java.util.Comparator;

/**
 * Orders items by the list's comparator; ties are ordered by position in the full list.
 */
class VisibilityListComparator implements Comparator {

	final VisibilityList list;
	VisibilityListComparator(VisibilityList visibilityList) { this.list = visibilityList; }

	/**
	 * Items the list comparator calls equal fall back to their index in the full list, so they
	 * keep list order.
	 */
	public int compare(Object first, Object second) {
		int res = VisibilityList.compare(list.getListComparator(), first, second);
		if (res == 0)
			res = JDK7.compare(list.all.indexOf(first), list.all.indexOf(second));
		return res;
	}
}
