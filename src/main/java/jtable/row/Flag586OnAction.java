package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns flag 586 on for each row it is given.
 */
final class Flag586OnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableFlag586();
    }
}
