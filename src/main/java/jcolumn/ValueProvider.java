package jcolumn;

import jclient.ClientContext;

/**
 * Supplies a numeric value for a client row; TickerValueSorter reads sort keys through it.
 */
public interface ValueProvider {

    double getValue(ClientContext cc);
}
