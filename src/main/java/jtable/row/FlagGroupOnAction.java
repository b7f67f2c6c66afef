package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the flag group on for each row it is given.
 */
final class FlagGroupOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableFlagGroup();
    }
}
