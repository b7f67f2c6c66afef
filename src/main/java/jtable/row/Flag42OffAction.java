package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns flag 42 off for each row it is given.
 */
final class Flag42OffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableFlag42();
    }
}
