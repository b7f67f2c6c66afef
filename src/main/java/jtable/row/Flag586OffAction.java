package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns flag 586 off for each row it is given.
 */
final class Flag586OffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableFlag586();
    }
}
