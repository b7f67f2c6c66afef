/*
 * Sort key for a column that carries an index, a label and a width, and is ordered only by its
 * index. toString looks up the label through Language.get. The instrument check runs from accepts
 * to matches to isEnabledFor, which by default enables every instrument, so subclasses can
 * override any one of them.
 */
package jcolumn;

import ji18n.Language;

import jfix.InstrumentDetails;

public class SortableColumnKey implements Comparable<SortableColumnKey> {
    protected final int index;
    protected final String label;
    protected final int width;

    public String label() {
        return label;
    }

    @Override
    public int compareTo(SortableColumnKey key) {
        return compareInts(index, key.index);
    }

    /**
     * Gives a three-way result; for example, indexes 3 and 5 give -1, 5 and 5 give 0, and 7 and 5
     * give 1.
     */
    private static int compareInts(int first, int second) {
        int result = Column.flowFlag;
        int left = first;
        int right = second;
        if (result == 0) {
            if (left < right)
                return -1;
            left = first;
            if (result == 0)
                right = second;
        }
        return left == right ? 0 : 1;
    }

    @Override
    public String toString() {
        return Language.get(this.label);
    }

    public boolean isEnabledFor(InstrumentDetails instrumentdetails) {
        return true;
    }

    /** As isEnabledFor; a key that filters instruments overrides this or matches. */
    public boolean accepts(InstrumentDetails instrumentdetails) {
        return matches(instrumentdetails);
    }

    /** As isEnabledFor. */
    public boolean matches(InstrumentDetails instrumentdetails) {
        return isEnabledFor(instrumentdetails);
    }

    public SortableColumnKey(int index, String label, int width) {
        this.index = index;
        this.label = label;
        this.width = width;
    }

    /**
     * A key built without a width gets a width of 0.
     */
    public SortableColumnKey(int index, String label) {
        this(index, label, 0);
    }
}
