/*
 * Row action that subscribes each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionSubscribe implements RowAction {

    @Override
    public void apply( final ClientContext row) {  
        row.subscribe();
    }
}
