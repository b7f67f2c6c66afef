package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;
import jclient.record.SnapshotPreference;

/**
 * Makes each row it is given refuse snapshots.
 */
final class SnapshotNoneAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.setSnapshotPreference(SnapshotPreference.NONE);
    }
}
