package feature.spreadscanner;

import java.awt.Component;

import feature.probabilitylab.model.VolatilityRow;

import jclient.MarketDataContract;
import jclient.Quote;

import pelbetec.selection.Context;

/**
 * Tells the tools that a spread was picked for an expiry row: the spread, and the row it was
 * picked under.
 */
public class SpreadEvent extends ScanResult<VolatilityRow> {

    private final Quote m_spread;

    public SpreadEvent(Component owner, VolatilityRow parentRow, MarketDataContract contract, Context context, int quantity, Quote spread) {
        super(owner, parentRow, contract, context, quantity);
        m_spread = spread;
    }

    public Quote getSpread() {
        return m_spread;
    }

    /** The expiry row the spread was picked under. */
    public VolatilityRow getParentRow() {
        return getPreset();
    }
}
