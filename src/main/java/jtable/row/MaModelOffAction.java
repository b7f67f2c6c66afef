package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the MA model off for each row it is given.
 */
final class MaModelOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableMaModel();
    }
}
