package jclient;

import java.util.Comparator;

import jcolumn.sort.SortMode;

/**
 * The order that a page's rows are sorted in: the comparator of the sorted column, or none while
 * the page is unsorted.
 */
public class SortModel {
    private volatile Comparator<? super ClientContext> m_comparator;

    /** The comparator of the current sort, or null while the page is unsorted. */
    public Comparator<? super ClientContext> getComparator() {
        return m_comparator;
    }

    public void setComparator(Comparator<? super ClientContext> comparator) {
        m_comparator = comparator;
    }

    /**
     * Sets the mode of the page's sort. A special mode, such as the one that ignores the sort, ends
     * the current order: the rows stay as they are.
     */
    public void setMode(PageModel page, SortMode mode) {
        if (mode != null && mode.isSpecial()) {
            setComparator(null);
        }
    }
}
