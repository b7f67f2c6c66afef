/*
 * Row action that deactivates each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionDeactivate implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.deactivate();
    }

}
