/*
 * Row action that resubscribes each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionResubscribe implements RowAction {

    @Override
    public void apply( final ClientContext row) {  
        row.resubscribe();
    }

}
