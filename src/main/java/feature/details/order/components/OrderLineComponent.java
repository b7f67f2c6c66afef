package feature.details.order.components;

import jclient.Quote;

/**
 * Writes the details of one kind of order into its one-line description.
 */
public enum OrderLineComponent {

    /** A single order: where it goes, then (long format) its reference and account. */
    ORDER {
        @Override
        public void appendTo(StringBuffer out, Quote order, OrderLineFormat format) {
            append(out, order.getExchange());
            if (format == OrderLineFormat.LONG) {
                append(out, order.getOrderRef());
                append(out, order.getAccountName());
            }
        }
    },

    /** A combo order: marked as such, then the details of a single order. */
    COMBO {
        @Override
        public void appendTo(StringBuffer out, Quote order, OrderLineFormat format) {
            append(out, "COMBO");
            ORDER.appendTo(out, order, format);
        }
    };

    public abstract void appendTo(StringBuffer out, Quote order, OrderLineFormat format);

    static void append(StringBuffer out, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        if (out.length() > 0) {
            out.append(' ');
        }
        out.append(text);
    }
}
