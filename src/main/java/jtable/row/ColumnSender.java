package jtable.row;

import jclient.AccessMarker;
import jclient.ClientContext;

/**
 * Applied to a row given as event source; asks that row to reset itself.
 */
final class ColumnSender implements AccessMarker {
    @Override
    public void apply(ClientContext eventSource) {
        eventSource.resetRow();
    }
}
