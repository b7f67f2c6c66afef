package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the model off for each row it is given.
 */
final class ModelOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableModel();
    }
}
