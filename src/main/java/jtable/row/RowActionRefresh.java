/*
 * Row action that refreshes each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionRefresh implements RowAction {

    @Override
    public void apply( final ClientContext row) {
        row.refresh();
    }
}
