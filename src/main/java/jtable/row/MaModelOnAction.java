package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the MA model on for each row it is given.
 */
final class MaModelOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableMaModel();
    }
}
