/*
 * Row filter whose accepts returns false for every row.
 */
package jtable.row;

import jclient.ClientContext;

final class RejectAllRowFilter implements RowFilter {
    @Override
    public boolean accepts(ClientContext row) {
        return false;
    }
}
