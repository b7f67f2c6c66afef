package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;
import jclient.Quote;

/**
 * Orders rows by the other price of their order, as a number; rows without an order or without
 * another price come last.
 */
final class OtherPriceComparator implements Comparator<ClientContext> {

    @Override
    public int compare(ClientContext first, ClientContext second) {
        double p1 = otherPrice(first);
        double p2 = otherPrice(second);
        return Double.compare(p1, p2);
    }

    /** The other price of the row's order; Double.MAX_VALUE when it has none. */
    private static double otherPrice(ClientContext row) {
        Quote quote = row == null ? null : row.getQuote();
        String text = Quote.isMissing(quote) ? null : quote.getOtherPrice();
        if (jutils.ErrorLog.isEmpty(text)) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
