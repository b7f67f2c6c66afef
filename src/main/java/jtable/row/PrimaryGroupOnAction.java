package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the primary group on for each row it is given.
 */
final class PrimaryGroupOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enablePrimaryGroup();
    }
}
