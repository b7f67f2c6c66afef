package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns flag 42 on for each row it is given.
 */
final class Flag42OnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableFlag42();
    }
}
