package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns issuer fundamentals on for each row it is given.
 */
final class IssuerFundamentalsOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableIssuerFundamentals();
    }
}
