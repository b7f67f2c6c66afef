package jclient;

import java.util.Comparator;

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
}
