/*
 * Orders tab entries by title with ErrorLog.compareStrings; reload uses it to sort the closed-tab
 * list.
 */
package feature.tabs;

import java.util.Comparator;

import jutils.ErrorLog;

class TabNameComparator implements Comparator<TabEntry> {
	final TabManager owner;

	TabNameComparator(TabManager owner) {
		this.owner = owner;
	}


	@Override
	public int compare(TabEntry o1, TabEntry o2) {
		return ErrorLog.compareStrings(o1.getTitle(), o2.getTitle());
	}
	
}
