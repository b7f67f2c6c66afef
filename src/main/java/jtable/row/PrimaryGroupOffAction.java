package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the primary group off for each row it is given.
 */
final class PrimaryGroupOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disablePrimaryGroup();
    }
}
