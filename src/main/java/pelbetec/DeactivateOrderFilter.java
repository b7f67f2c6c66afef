package pelbetec;

import jclient.OrderSaveStrategy;
import jclient.Quote;

/**
 * Keeps the orders that are working, the ones a deactivation takes out of the market.
 */
final class DeactivateOrderFilter implements OrderSaveStrategy {

    @Override
    public boolean accept(Quote quote) {
        return quote != null && quote.isActive();
    }
}
