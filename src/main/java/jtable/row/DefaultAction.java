package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Recalculates each row it is given.
 */
final class DefaultAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.recalculate();
    }
}
