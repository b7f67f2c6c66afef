/*
 * Row action that unsubscribes each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionUnsubscribe implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.unsubscribe();
    }
}
