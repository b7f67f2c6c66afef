package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the flag group off for each row it is given.
 */
final class FlagGroupOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableFlagGroup();
    }
}
