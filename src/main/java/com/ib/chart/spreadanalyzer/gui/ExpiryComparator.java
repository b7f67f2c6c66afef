/*
 * Orders expiries by NullOrdering first; only when that finds them equal and o1 is non-null does
 * the year-month-day comparison decide.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.jolt.ref.time.Expiry;

import java.util.Comparator;

import jutils.NullOrdering;

final class ExpiryComparator implements Comparator<Expiry> {

    ExpiryComparator() {
    }

    @Override
    public int compare(final Expiry o1, final Expiry o2) {
        int result = NullOrdering.compare(o1, o2);
        
        if(result == 0 && o1 != null) {
            result = o1.compareYYYYMMDD(o2);
        }
        
        return result;
    }
}
