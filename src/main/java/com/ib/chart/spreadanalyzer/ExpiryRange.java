package com.ib.chart.spreadanalyzer;

import com.ib.chart.spreadanalyzer.gui.SpreadAnalyzerController;
import com.ib.jolt.ref.time.Expiry;

import java.util.GregorianCalendar;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The expiries that a spread analyzer may show.
 */
public final class ExpiryRange {
    private ExpiryRange() {
    }

    /**
     * The expiries of the controller's spreads from start to end, both included, that have not
     * passed by today; a null bound leaves that side open.
     */
    public static SortedSet<Expiry> expiriesBetween(Expiry start, Expiry end, SpreadAnalyzerController controller, GregorianCalendar today) {
        SortedSet<Expiry> expiries = new TreeSet<Expiry>();
        for (Expiry expiry : controller.getExpiries()) {
            if (start != null && expiry.compareTo(start) < 0 || end != null && expiry.compareTo(end) > 0) {
                continue;
            }
            if (Expiry.getDaysTillExpiry(today, expiry.cal()) >= 0) {
                expiries.add(expiry);
            }
        }
        return expiries;
    }
}
