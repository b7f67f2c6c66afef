package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns fundamentals off for each row it is given.
 */
final class FundamentalsOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableFundamentals();
    }
}
