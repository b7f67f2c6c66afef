package pelbetec;

import jclient.OrderSaveStrategy;
import jclient.Quote;

/**
 * Keeps the orders that can still be saved: the ones that are not done.
 */
final class DefaultOrderSaveStrategy implements OrderSaveStrategy {

    @Override
    public boolean accept(Quote quote) {
        return quote != null && !quote.isDone();
    }
}
