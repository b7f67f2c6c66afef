/*
 * Orders client contexts by the next dividend expiry that NextDividendDateColumn.nextExpiry finds
 * for each, using the natural order of Expiry.
 */
package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;

import optionmodel.Expiry;

final class NextDividendExpiryComparator implements Comparator<ClientContext> {
    @Override
    public int compare(ClientContext first, ClientContext second) {
        int result = Column.flowFlag;
        Expiry firstExpiry = NextDividendDateColumn.nextExpiry(first);
        Expiry secondExpiry = NextDividendDateColumn.nextExpiry(second);
        Expiry current = firstExpiry;
        if (result == 0) {
            // References are compared, so two null expiries compare as equal.
            if (current == secondExpiry)
                return 0;
            current = firstExpiry;
        }
        if (result == 0) {
            // A context without an expiry sorts after any context that has one.
            if (current == null)
                return 1;
            current = secondExpiry;
        }
        if (result == 0) {
            if (current == null)
                return -1;
            current = firstExpiry;
        }
        return current.compareTo(secondExpiry);
    }
}
