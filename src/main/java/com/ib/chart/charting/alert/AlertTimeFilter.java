/*
 * Alert filter that accepts only alerts whose timestamp in milliseconds equals the given time
 * exactly; for example, 1000 matches 1000 but not 1001.
 */
package com.ib.chart.charting.alert;

import trader.alert.data.Alert;
import trader.alert.data.AlertFilter;

class AlertTimeFilter implements AlertFilter {

    private final long time;

    AlertTimeFilter( long time) {
        super();
        this.time = time;
    }

    @Override
    public boolean accept( Alert alert) {
        long millis = alert.getTimestamp().getMillis();
        return millis == time;
    }

}
