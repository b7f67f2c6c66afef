package portfolio;

import jclient.MarketDataContract;

/**
 * A position row of a portfolio table.
 */
public class PositionRow extends HeldPosition {

    public PositionRow(MarketDataContract contract, double quantity) {
        super(contract, quantity);
    }
}
