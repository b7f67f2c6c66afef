package jtable.row;

import jclient.AccessMarker;
import jclient.ClientContext;

/**
 * Applied to a row given as event source; asks that row to update itself.
 */
final class CommandSender implements AccessMarker {
    @Override
    public void apply(ClientContext eventSource) {
        eventSource.updateRow();
    }
}
