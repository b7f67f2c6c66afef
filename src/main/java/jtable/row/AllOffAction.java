package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns volatility off for each row it is given.
 */
final class AllOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableVolatility();
    }
}
