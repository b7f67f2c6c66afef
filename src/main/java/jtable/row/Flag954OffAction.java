package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns flag 954 off for each row it is given.
 */
final class Flag954OffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableFlag954();
    }
}
