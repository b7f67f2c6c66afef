package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns fundamentals on for each row it is given.
 */
final class FundamentalsOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableFundamentals();
    }
}
