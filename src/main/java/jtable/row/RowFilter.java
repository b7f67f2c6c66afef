/*
 * Contract for accepting or rejecting a single ClientContext row, plus a shared constant filter
 * instance.
 */
package jtable.row;

import jclient.ClientContext;

public interface RowFilter {
    RowFilter ACCEPT_ALL = new RejectAllRowFilter();

    boolean accepts(ClientContext row);

}
