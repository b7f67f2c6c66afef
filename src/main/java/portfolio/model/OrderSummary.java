package portfolio.model;

import jclient.MarketDataContract;

/**
 * A planned order with the amount it was sized from and the mark price it was sized at.
 */
class OrderSummary extends OrderLine {
    OrderSummary(Object description, MarketDataContract contract, boolean roundUp, char side, int quantity, double amount,
            double mark) {
        super(description, contract, roundUp, side, quantity, mark, 1.0);
    }

}
