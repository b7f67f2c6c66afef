/*
 * Orders client contexts in ascending order by the amount of the next dividend payment that
 * AbstractDividendColumn.nextPayment finds for each.
 */
package jcolumn;

import feature.dividends.DividendPayment;

import java.util.Comparator;

import jclient.ClientContext;

final class DividendPaymentComparator implements Comparator<ClientContext> {
    @Override
    public int compare(ClientContext first, ClientContext second) {
        int result = Column.flowFlag;
        DividendPayment firstPayment = AbstractDividendColumn.nextPayment(first);
        DividendPayment secondPayment = AbstractDividendColumn.nextPayment(second);
        DividendPayment current = firstPayment;
        if (result == 0) {
            // References are compared, so two null payments compare as equal.
            if (current == secondPayment)
                return 0;
            current = firstPayment;
        }
        if (result == 0) {
            // A context without a payment sorts after any context that has one.
            if (current == null)
                return 1;
            current = secondPayment;
        }
        if (result == 0) {
            if (current == null)
                return -1;
            current = firstPayment;
        }
        // For example, amounts 0.25 and 0.40 give -1, so the first context comes earlier.
        return (Double.valueOf(current.amount())
                .compareTo(Double.valueOf(secondPayment.amount())));
    }
}
