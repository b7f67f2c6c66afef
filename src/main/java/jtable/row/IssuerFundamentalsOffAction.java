package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns issuer fundamentals off for each row it is given.
 */
final class IssuerFundamentalsOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableIssuerFundamentals();
    }
}
