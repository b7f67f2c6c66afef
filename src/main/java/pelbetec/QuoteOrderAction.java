package pelbetec;

import jclient.Quote;

import trader.order.OrderRequest;

/**
 * Something that a hotkey does with an order and the request that placed it.
 */
interface QuoteOrderAction {

    /**
     * @return true if the action asks the user before it acts
     */
    boolean isInteractive();

    void apply(Quote quote, OrderRequest order);
}
