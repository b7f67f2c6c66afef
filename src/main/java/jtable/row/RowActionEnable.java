/*
 * Row action that enables each row given to apply.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class RowActionEnable implements RowAction {

    @Override
    public void apply( final ClientContext row) {
        row.enable();
    } 
}
