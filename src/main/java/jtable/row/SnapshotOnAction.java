package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;
import jclient.record.SnapshotPreference;

/**
 * Makes each row it is given use snapshots.
 */
final class SnapshotOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.setSnapshotPreference(SnapshotPreference.SNAPSHOT);
    }
}
