package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns flag 954 on for each row it is given.
 */
final class Flag954OnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableFlag954();
    }
}
