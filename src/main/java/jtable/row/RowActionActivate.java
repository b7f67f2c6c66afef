/*
 * Row action that activates each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionActivate implements RowAction {

    @Override
    public void apply( final ClientContext row) {  
        row.activate();
    }

}
