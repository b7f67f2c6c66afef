package com.ib.chart.spreadanalyzer.gui;

import com.ib.jolt.ref.time.Expiry;

/**
 * Gives an expiry chooser the expiry it shows when none is selected and how it writes dates.
 */
interface ExpiryProvider {
    /** The expiry shown while none is selected, or null. */
    Expiry getDefaultExpiry();

    /** Whether dates are written compact, as month and year only. */
    boolean getDateStyle();
}
