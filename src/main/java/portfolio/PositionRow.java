package portfolio;

import jclient.Contract2;

/**
 * A position row of a portfolio table.
 */
public class PositionRow extends HeldPosition {

    public PositionRow(Contract2 contract, double quantity) {
        super(contract, quantity);
    }
}
