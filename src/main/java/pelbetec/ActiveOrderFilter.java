/*
 * Order save strategy that accepts a quote only while it is active.
 */
package pelbetec;

import jclient.Quote;
import jclient.OrderSaveStrategy;

final class ActiveOrderFilter implements OrderSaveStrategy
{
    @Override
    public boolean accept(final Quote quote) {
        return quote.isActive();
    }
}
