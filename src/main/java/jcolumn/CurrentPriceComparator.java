package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;
import jclient.Quote;

/**
 * Orders rows by the price of their order; rows without an order come last.
 */
final class CurrentPriceComparator implements Comparator<ClientContext> {

    @Override
    public int compare(ClientContext first, ClientContext second) {
        Quote q1 = first == null ? null : first.getQuote();
        Quote q2 = second == null ? null : second.getQuote();
        boolean missing1 = Quote.isMissing(q1);
        boolean missing2 = Quote.isMissing(q2);
        if (missing1 || missing2) {
            return missing1 == missing2 ? 0 : missing1 ? 1 : -1;
        }
        return Double.compare(q1.getPrice(), q2.getPrice());
    }
}
