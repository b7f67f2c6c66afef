/*
 * Row action that disables each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionDisable implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disable();
    }

}
