package jclient;

import java.util.ArrayList;

/**
 * The entries of a column of tickers; the column shows while any entry is not blank.
 */
public class ArTickerEntry extends ArrayList<TickerEntry> {
    private static final long serialVersionUID = 1L;

    public boolean isVisible() {
        for (TickerEntry entry : this) {
            if (entry.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
