/*
 * Row action that sets each row's snapshot preference to NONE.
 */
package jtable.row;

import jclient.record.SnapshotPreference;
import jclient.ClientContext;
import jclient.RowAction;

final class RowActionNone implements RowAction {
    @Override
    public void apply(ClientContext row) {
        row.setSnapshotPreference( SnapshotPreference.NONE);
    }
}
