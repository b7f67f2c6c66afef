package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the model on for each row it is given.
 */
final class ModelOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableModel();
    }
}
